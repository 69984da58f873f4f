package com.dratedex.middleware;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application adapter, built from config type 0 when YWApplication attaches its base context.
 */
public interface IApplication {

    /**
     * Application创建
     */
    void onProxyCreate();

    /**
     * 绑定上下文
     *
     * @param base 上下文对象
     */
    void onProxyAttachBaseContext(Context base);

    /**
     * 配置改变
     *
     * @param newConfig 新的配置
     */
    void onProxyConfigurationChanged(Configuration newConfig);
}
