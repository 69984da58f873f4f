/*
 * Base splash screen Activity. When opened from the launcher, it plays the animation drawable
 * named yuwan_flash_anim, then after 1.5 seconds calls the subclass hook onsplashStop and
 * finishes. Without the launcher category it just finishes; without the drawable it calls
 * onsplashStop and finishes at once. Every incoming Intent is also passed to YW for WeChat login
 * handling.
 */
package com.dratedex.middleware;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public abstract class FlashActivity extends Activity {

    private ImageView flashView;
    private int flash_id;
    private boolean fromLauncher = false;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Forwarded before the category check so any launch Intent reaches YW; it does nothing
        // until YW has a user plugin.
        YW.getInstance().wxLoginCallBack(getIntent());
        Intent intent = getIntent();
        Set<String> set = intent.getCategories();
        if (set != null) {
            for (String category : set) {
                if (category == Intent.CATEGORY_LAUNCHER) {
                    fromLauncher = true;
                }
                System.out.println("FlashActivity category = " + category);
            }

            if (fromLauncher) {
                if (isExistResources()) {
                    flashView = new ImageView(this);
                    setContentView(flashView);

                    // 1.5秒后关闭当前activity
                    finishActivity();

                    // 播放闪屏
                    startFlash();
                } else {
                    onsplashStop();
                    finish();
                }
            } else {
                // Opened without the launcher category: finishes without calling onsplashStop.
                finish();
            }
        } else {
            // An Intent with no categories at all is treated the same way.
            finish();
        }
    }

    /**
     * 闪屏结束时回调，由子类实现
     */
    public abstract void onsplashStop();

    private void finishActivity() {
        // Kept in a field so onDestroy can cancel it. It is scheduled before the animation starts,
        // so the 1500 ms count from screen creation.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 回主线程操作ui
                FlashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onsplashStop();
                        finish();
                    }
                });
            }
        }, 1500);
    }

    private boolean isExistResources() {
        Resources resources = getResources();
        // getIdentifier returns 0 when no drawable of that name exists in this package.
        flash_id = resources.getIdentifier("yuwan_flash_anim", "drawable", getPackageName());
        if (flash_id == 0) {
            // 不存在
            return false;
        } else {
            // 存在，播放动画
            return true;
        }
    }

    private void startFlash() {
        // The drawable must be an animation list; any other drawable type fails this cast with
        // ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) getResources().getDrawable(flash_id);
        if (anim == null) {
            Log.d("FlashActivity_MSG", "未发现闪屏的资源");
            onsplashStop();
            finish();
            return;
        }
        flashView.setBackgroundDrawable(anim);
        // start animation
        anim.start();
    }

    /**
     * 将新的Intent交给微信登录回调
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YW.getInstance().wxLoginCallBack(intent);
    }

    @Override
    protected void onDestroy() {
        // Ends the timer's thread, and a splash closed early does not go on to onsplashStop.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
