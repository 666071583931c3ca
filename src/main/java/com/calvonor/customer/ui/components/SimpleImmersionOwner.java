/*
 * Contract for screens that report whether immersive bar styling applies and then set it up.
 */
package com.calvonor.customer.ui.components;

public interface SimpleImmersionOwner {
    /**
     * 是否可以实现沉浸式，<b>true 表示可以实现沉浸式，控制状态栏和导航栏的颜色，false 表示不能</b>。
     */
    boolean immersionBarEnabled();

    /**
     * 初始化沉浸式
     */
    void initImmersionBar();
}
