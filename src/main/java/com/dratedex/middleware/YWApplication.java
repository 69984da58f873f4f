/*
 * Application that hands its lifecycle to a proxy object whose class is configured as plugin type
 * 0. attachBaseContext runs before onCreate, so the config is loaded and the proxy is built there.
 */
package com.dratedex.middleware;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class YWApplication extends Application {

    private IApplication listener;


    @Override
    public void onCreate() {
        super.onCreate();
        // With no proxy configured, only a message is printed.
        if (listener == null) {
            System.out.println("没有拿到Application的适配对象！！！");
        } else {
            listener.onProxyCreate();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The base context is enough here, because only assets are read.
        ComponentFactory.getInstance().init(base);
        listener = YW.getInstance().initApplication();
        if (listener != null) {
            listener.onProxyAttachBaseContext(base);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (listener != null) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }
}
