/*
 * Holds the Intent extra key under which CitySelectActivity returns the chosen city name.
 */
package com.jalvevex.yuan_tai.activity.base;

/**
 * Intent 传值的键
 */
public class IntentBundleKey {
    public static final String LOCCITY = "loccity";// 选择的城市
}
