package com.dratedex.middleware;

import android.util.Log;

/**
 * Log output of the middleware, on only while debug is set through YW.setDebug.
 */
public class YWLog {

    public static boolean debug = false;

    /**
     * 调试日志
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
