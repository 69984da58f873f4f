/*
 * Runs the app under Robolectric as the manifest declares it and checks, through log lines, what
 * reaches the channel classes. The Application is already attached and created when a test starts.
 * The launcher test waits for the splash to end before reading YW's state.
 */
package com.lorlarix.hzx.aw2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.dratedex.middleware.YW;
import com.dratedex.middleware.YWApplication;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app as Android starts it: the Application from the manifest, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void applicationForwardsLifecycleToTypeZeroAdapter() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof YWApplication);
        // Attach and create were forwarded before the test began; this copy of the current
        // configuration adds the third call.
        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        assertEquals(Arrays.asList("onProxyAttachBaseContext", "onProxyCreate", "onProxyConfigurationChanged"),
                logs("ChannelApplication"));
    }

    @Test
    public void launcherStartShowsSplashThenInitsSdkAndLogsIn() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash is the content view's first child, with an animated background, and the
        // activity stays open while it runs.
        assertTrue(content.getChildAt(0).getBackground() instanceof AnimationDrawable);
        assertFalse(activity.isFinishing());
        // Up to 50 rounds of 100 ms, about five seconds, running what the main looper has queued
        // after each pause.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // onsplashStop has run: initSDK took this activity as context, and login answered
        // channel_aw2 from APPKEY aw2.
        assertSame(activity, YW.getInstance().getContext());
        assertEquals(Arrays.asList("登录成功 channel_aw2"), logs("MainActivity"));
    }

    @Test
    public void otherStartFinishesWithoutSplashStop() {
        // With an intent that is not the launcher one, create already finishes the activity and
        // onsplashStop is not reached.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).create().get();
        assertTrue(activity.isFinishing());
        assertTrue(logs("MainActivity").isEmpty());
    }
}
