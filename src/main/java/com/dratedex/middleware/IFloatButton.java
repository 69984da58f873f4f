/*
 * Plugin contract for hiding or showing a floating button on an Activity.
 */
package com.dratedex.middleware;

import android.app.Activity;

public interface IFloatButton {

    /**
     * 隐藏关闭浮标
     */
    void hideFloat(Activity base);

    /**
     * 展示关闭浮标
     */
    void showFloat(Activity base);
}
