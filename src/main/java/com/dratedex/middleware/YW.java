/*
 * Single shared entry point a game calls. It holds the game's Activity and app key, and forwards
 * user, payment and floating button calls to plugin objects that ComponentFactory builds from
 * plugin types 1, 2 and 3. initSDK must run first, since it loads the config and creates the user
 * plugin that most methods depend on. Calls whose plugin is missing are skipped silently, except
 * login and pay, which show a toast.
 */
package com.dratedex.middleware;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

public class YW {

    /**
     * The Activity passed to initSDK; ComponentFactory hands it to each plugin constructor.
     */
    private Activity mContext;

    /**
     * Created once in initSDK and reused; null if type 1 is not configured or cannot be built.
     */
    private IUser mUserComponent;

    /**
     * Replaced on every pay call.
     */
    private IPay mPayComponent;

    /**
     * Set only by showFloat, so hideFloat has nothing to act on before the first showFloat.
     */
    private IFloatButton mFloatComponent;

    private String gameAppkey;

    private static YW instance;

    private YW() {

    }

    public static YW getInstance() {
        if (instance == null) {
            instance = new YW();
        }

        return instance;
    }

    public Activity getContext() {
        return mContext;
    }

    public String getAppkey() {
        return gameAppkey;
    }

    /**
     * 设置调试模式
     */
    public void setDebug(boolean bool) {
        YWLog.debug = bool;
    }

    /*
     * 初始化SDK
     *
     * @param context 上下文
     * @param appkey   游戏id
     */

    public void initSDK(Activity context, String appkey) {
        mContext = context;
        gameAppkey = appkey;
        // 1.初始化路劲配置文件
        ComponentFactory.getInstance().init(context);

        // 2.初始化用户插件
        initUser();

    }

    /*
     * 初始化Application
     */
    public IApplication initApplication() {
        // The type 0 class must implement IApplication, or this cast throws ClassCastException; a
        // null result passes through the cast.
        return (IApplication) ComponentFactory.getInstance().initApplication();
    }

    /*
     * 初始化接入的SDK,
     */
    private void initUser() {
        mUserComponent = (IUser) ComponentFactory.getInstance().initPlugin(1);
    }

    /**
     * 登入游戏
     *
     * @param loginCallBack 登入结果回调接口
     */
    public void login(Response<String> loginCallBack) {
        if (mUserComponent == null) {
            Toast.makeText(mContext, "未找到登录相关的插件", Toast.LENGTH_LONG).show();
            return;
        }
        mUserComponent.login(loginCallBack);
    }

    /**
     * 登出游戏
     */
    public void logOut() {
        if (mUserComponent != null) {
            mUserComponent.logOut();
        }
    }

    private void initPay() {
        mPayComponent = (IPay) ComponentFactory.getInstance().initPlugin(2);
    }

    /**
     * 支付接口
     *
     * @param order       订单
     * @param payCallBack 支付结果回调接口
     */
    public void pay(Order order, Response<Null> payCallBack) {
        // A new pay plugin is built for each payment, so each payment gets a fresh instance.
        initPay();
        if (mPayComponent == null) {
            Toast.makeText(mContext, "未找到支付相关的插件", Toast.LENGTH_LONG).show();
            return;
        }
        mPayComponent.pay(order, payCallBack);
    }

    // ################################################################################支付结束

    private void initFloatButton() {
        mFloatComponent = (IFloatButton) ComponentFactory.getInstance().initPlugin(3);
    }

    /**
     * 隐藏关闭悬浮球
     *
     * @param activity 上下文
     */
    public void hideFloat(Activity activity) {
        if (mFloatComponent != null) {
            mFloatComponent.hideFloat(activity);
        }
    }

    /**
     * 显示关闭悬浮球
     *
     * @param activity 上下文
     */
    public void showFloat(Activity activity) {
        // Builds a new float plugin each time; hideFloat later uses the most recently built one.
        initFloatButton();
        if (mFloatComponent != null) {
            mFloatComponent.showFloat(activity);
        }
    }


    /**
     * 上传游戏数据信息
     *
     * @param playerInfo        角色数据
     * @param subUserInfoBack 角色数据提交结果回调
     */
    public void subPlayerInfo(PlayerInfo playerInfo, Response<String> subUserInfoBack) {
        if (mUserComponent != null) {
            mUserComponent.subPlayerInfo(playerInfo, subUserInfoBack);
        }
    }

    /**
     * 切换其他账号
     *
     * @param switchAccountCallBack 切换账号结果回调
     */
    public void switchAccount(Response<String> switchAccountCallBack) {
        if (mUserComponent != null) {
            mUserComponent.switchAccount(switchAccountCallBack);
        }
    }


    /**
     * 退出
     */
    public void shutdown(Activity activity) {
        if (mUserComponent != null) {
            mUserComponent.shutdown(activity);
        }
    }

    /**
     * 回调微信登录
     */
    public void wxLoginCallBack(Intent intent) {
        if (mUserComponent != null) {
            mUserComponent.wxLoginCallBack(intent);
        }
    }

    /**
     * 恢复
     */
    public void onRestart() {
        if (mUserComponent != null) {
            mUserComponent.onRestart();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (mUserComponent != null) {
            mUserComponent.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * 返回键响应
     */
    public void onBackPressed(){
        if (mUserComponent != null){
            mUserComponent.onBackPressed();
        }
    }

}
