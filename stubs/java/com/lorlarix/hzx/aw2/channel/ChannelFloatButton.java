package com.lorlarix.hzx.aw2.channel;

import android.app.Activity;
import android.util.Log;

import com.dratedex.middleware.IFloatButton;

/**
 * Stand-in for the channel SDK's floating button (config type 3): shows nothing, logs show and
 * hide.
 */
public class ChannelFloatButton implements IFloatButton {

    private static final String TAG = "ChannelFloatButton";

    public ChannelFloatButton(Activity activity) {
    }

    @Override
    public void hideFloat(Activity base) {
        Log.d(TAG, "hideFloat " + this);
    }

    @Override
    public void showFloat(Activity base) {
        Log.d(TAG, "showFloat " + this);
    }
}
