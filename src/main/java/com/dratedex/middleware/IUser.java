package com.dratedex.middleware;

import android.app.Activity;
import android.content.Intent;

/**
 * User plugin, built once from config type 1 in YW.initSDK. YW forwards a call only when it
 * loaded.
 */
public interface IUser {

    /**
     * 登入游戏
     *
     * @param loginCallBack 登入结果回调接口
     */
    void login(Response<String> loginCallBack);

    /**
     * 注销
     */
    void logOut();

    /**
     * 上传游戏数据信息
     *
     * @param playerInfo       用户玩家数据
     * @param subUserInfoBack 玩家数据提交结果回调
     */
    void subPlayerInfo(PlayerInfo playerInfo, Response<String> subUserInfoBack);

    /**
     * 切换账号
     */
    void switchAccount(Response<String> switchAccountCallBack);

    /**
     * 退出游戏
     *
     * @param base 上下文对象
     */
    void shutdown(Activity base);

    /**
     * 微信登录回调
     */
    void wxLoginCallBack(Intent intent);

    /**
     * 界面执行恢复
     */
    void onRestart();


    /**
     * Forwarded from the host activity's result and back-key handling.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();
}
