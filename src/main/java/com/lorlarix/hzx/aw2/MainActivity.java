package com.lorlarix.hzx.aw2;

import android.util.Log;

import com.dratedex.middleware.FlashActivity;
import com.dratedex.middleware.Response;
import com.dratedex.middleware.YW;

/**
 * Launcher activity of the app: once the splash ends it initialises the SDK and logs in.
 */
public class MainActivity extends FlashActivity {

    private static final String APPKEY = "aw2";

    @Override
    public void onsplashStop() {
        YW.getInstance().initSDK(this, APPKEY);
        YW.getInstance().login(new Response<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("MainActivity", "登录成功 " + result);
            }

            @Override
            public void onFailed(String msg) {
                Log.d("MainActivity", "登录失败 " + msg);
            }
        });
    }
}
