package com.lorlarix.hzx.aw2.channel;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.dratedex.middleware.IApplication;

/**
 * Stand-in for the channel SDK's Application adapter (config type 0): it only logs each call.
 */
public class ChannelApplication implements IApplication {

    private static final String TAG = "ChannelApplication";

    @Override
    public void onProxyCreate() {
        Log.d(TAG, "onProxyCreate");
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        Log.d(TAG, "onProxyAttachBaseContext");
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onProxyConfigurationChanged");
    }
}
