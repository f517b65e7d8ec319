/*
 * Callback a hosted page uses to tell its activity which tab is current and how many items it
 * holds.
 */
package com.jalvevex.yuan_tai.activity.interfaces;

/**
 * 子页面向宿主Activity报告当前页签及其条数
 */
public interface FragmentChangeListener {
    void onCurrentposition(int tab, int count);
}
