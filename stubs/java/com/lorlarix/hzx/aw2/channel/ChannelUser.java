/*
 * Answers login with "channel_" plus YW's appkey and switch and player data with success texts,
 * finishes the activity on shutdown, and only logs the other calls.
 */
package com.lorlarix.hzx.aw2.channel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dratedex.middleware.IUser;
import com.dratedex.middleware.PlayerInfo;
import com.dratedex.middleware.Response;
import com.dratedex.middleware.YW;
import com.dratedex.middleware.YWConstant;

/**
 * Stand-in for the channel SDK's sign-in (config type 1): no account service is reached; login
 * answers with an account of its own, the rest answer success or log.
 */
public class ChannelUser implements IUser {

    private static final String TAG = "ChannelUser";

    public ChannelUser(Activity activity) {
        Log.d(TAG, "created for " + activity);
    }

    @Override
    public void login(Response<String> loginCallBack) {
        loginCallBack.onSuccess("channel_" + YW.getInstance().getAppkey());
    }

    @Override
    public void logOut() {
        Log.d(TAG, "logOut");
    }

    @Override
    public void subPlayerInfo(PlayerInfo playerInfo, Response<String> subUserInfoBack) {
        subUserInfoBack.onSuccess(YWConstant.SUB_USERINFO_SUCCESS);
    }

    @Override
    public void switchAccount(Response<String> switchAccountCallBack) {
        switchAccountCallBack.onSuccess(YWConstant.SWITSH_SUCCESS);
    }

    @Override
    public void shutdown(Activity base) {
        base.finish();
    }

    @Override
    public void wxLoginCallBack(Intent intent) {
        Log.d(TAG, "wxLoginCallBack " + intent);
    }

    @Override
    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode);
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }
}
