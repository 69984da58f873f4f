/*
 * Drives YW against the plugin classes named in the shipped config and checks three things: what
 * reaches a recording Response, the toast shown when a plugin is absent, and what the channel
 * classes log. Most tests first call initSDK, which builds the user plugin with the given
 * activity. Reflection on ComponentFactory's private fields lets a test put a class name into the
 * plugin map, and the @After step clears the singleton so those edits do not reach later tests.
 */
package com.dratedex.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorlarix.hzx.aw2.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * YW's calls through the plugins that ComponentFactory builds from the shipped plugin_config.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class YWTest {

    /**
     * A class name that the tests expect the factory to fail to build, leaving that plugin null
     * under type 0 or 1.
     */
    private static final String MISSING = "com.lorlarix.hzx.aw2.channel.Missing";

    /**
     * Callback answers in arrival order, as "ok <result>" or "failed <msg>"; JUnit 4 makes a new
     * test instance per test, so the list starts empty each time.
     */
    private final List<String> answers = new ArrayList<>();

    private <T> Response<T> answer() {
        return new Response<T>() {
            @Override
            public void onSuccess(T result) {
                answers.add("ok " + result);
            }

            @Override
            public void onFailed(String msg) {
                answers.add("failed " + msg);
            }
        };
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * A bare Activity, taken through create, start and resume, is enough for initSDK; it becomes
     * YW's context and the user plugin's constructor argument.
     */
    private static Activity initSdk(String appkey) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YW.getInstance().initSDK(activity, appkey);
        return activity;
    }

    /** The factory's map, to put entries in ahead of the config, as an earlier entry would be. */
    @SuppressWarnings("unchecked")
    private static Map<Integer, String> plugins() throws Exception {
        // Gives the live map, not a copy, so a put changes what later lookups see.
        Field field = ComponentFactory.class.getDeclaredField("plugins");
        field.setAccessible(true);
        return (Map<Integer, String>) field.get(ComponentFactory.getInstance());
    }

    /** The singleton outlives the test: the next one starts from a factory that reads the config anew. */
    @After
    public void resetFactory() throws Exception {
        Field field = ComponentFactory.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void initSdkBuildsUserPluginWithActivity() {
        Activity activity = initSdk("key");
        assertSame(activity, YW.getInstance().getContext());
        assertEquals("key", YW.getInstance().getAppkey());
        assertEquals(Arrays.asList("created for " + activity), logs("ChannelUser"));
    }

    @Test
    public void setDebugSwitchesLogOutput() {
        YW.getInstance().setDebug(true);
        // Type 9 gives null both times; only the call made with debug on writes under
        // Com_initPlugin, hence one log line.
        assertNull(ComponentFactory.getInstance().initPlugin(9));
        YW.getInstance().setDebug(false);
        assertNull(ComponentFactory.getInstance().initPlugin(9));
        assertEquals(1, logs("Com_initPlugin").size());
    }

    @Test
    public void loginAnswersOrToastsWithoutUserPlugin() throws Exception {
        initSdk("key");
        // The shipped user plugin answers "channel_" plus the appkey, so "key" yields channel_key.
        YW.getInstance().login(answer());
        assertEquals(Arrays.asList("ok channel_key"), answers);

        // Type 1 now names an unbuildable class; after the second initSDK, login calls back
        // nothing and shows a toast, so answers keeps its single entry.
        plugins().put(1, MISSING);
        initSdk("key");
        YW.getInstance().login(answer());
        assertEquals(1, answers.size());
        assertEquals("未找到登录相关的插件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountCallsReachUserPlugin() {
        Activity activity = initSdk("key");
        // Switch and submit answer success with YWConstant texts; logOut only logs, and shutdown
        // finishes the given activity.
        YW.getInstance().switchAccount(answer());
        YW.getInstance().subPlayerInfo(new PlayerInfo(), answer());
        YW.getInstance().logOut();
        YW.getInstance().shutdown(activity);
        assertEquals(Arrays.asList("ok " + YWConstant.SWITSH_SUCCESS, "ok " + YWConstant.SUB_USERINFO_SUCCESS), answers);
        assertTrue(logs("ChannelUser").contains("logOut"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payAnswersUnpaidOrToastsWithoutPayPlugin() throws Exception {
        initSdk("key");
        YW.getInstance().pay(new Order(), answer());
        assertEquals(Arrays.asList("failed " + YWConstant.PAY_FAILED), answers);

        // No initSDK follows this empty class name, yet the next pay already finds no plugin, so
        // the pay plugin is looked up at each call.
        plugins().put(2, "");
        YW.getInstance().pay(new Order(), answer());
        assertEquals(1, answers.size());
        assertEquals("未找到支付相关的插件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hideFloatActsOnLastShown() {
        Activity activity = initSdk("key");
        // Two shows log two distinct instances, so each showFloat builds a new button and
        // hideFloat acts on the second; substring(10) drops the "showFloat " prefix.
        YW.getInstance().showFloat(activity);
        YW.getInstance().showFloat(activity);
        YW.getInstance().hideFloat(activity);
        List<String> logs = logs("ChannelFloatButton");
        assertEquals(3, logs.size());
        assertNotEquals(logs.get(0).substring(10), logs.get(1).substring(10));
        assertEquals("hideFloat " + logs.get(1).substring(10), logs.get(2));
    }

    @Test
    public void hostCallsReachUserPlugin() {
        initSdk("key");
        Intent start = new Intent("start");
        Intent next = new Intent("next");
        // Both the intent MainActivity is created with and the one given through newIntent reach
        // wxLoginCallBack, in that order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).create();
        controller.newIntent(next);
        YW.getInstance().onRestart();
        YW.getInstance().onActivityResult(7, Activity.RESULT_OK, null);
        YW.getInstance().onBackPressed();
        // The first line is the "created for" entry that initSdk wrote when it built the plugin.
        List<String> logs = logs("ChannelUser");
        assertEquals(Arrays.asList("wxLoginCallBack " + start, "wxLoginCallBack " + next, "onRestart",
                "onActivityResult 7", "onBackPressed"), logs.subList(1, logs.size()));
    }

    @Test
    public void configKeepsFirstEntryAndGivesNullWhenClassCannotBeBuilt() throws Exception {
        // Both entries go in before init reads the config. Afterwards type 0 still holds MISSING,
        // so the config does not replace an entry already present. Type 3 holds
        // ChannelApplication, which initPlugin cannot build as that type.
        plugins().put(0, MISSING);
        plugins().put(3, "com.lorlarix.hzx.aw2.channel.ChannelApplication");
        ComponentFactory.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(MISSING, plugins().get(0));
        assertNull(YW.getInstance().initApplication());
        assertNull(ComponentFactory.getInstance().initPlugin(3));

        // No assertion follows: the test passes only if attachBaseContext and onCreate run without
        // throwing while type 0 gives no adapter.
        YWApplication app = new YWApplication();
        app.attachBaseContext(RuntimeEnvironment.getApplication());
        app.onCreate();
    }
}
