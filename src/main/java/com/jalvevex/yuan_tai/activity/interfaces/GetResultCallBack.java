/*
 * Callback that receives a raw response string and the type code telling which request produced
 * it.
 */
package com.jalvevex.yuan_tai.activity.interfaces;

/**
 * AppClient 请求结果回调, type 为请求标识
 */
public interface GetResultCallBack {
    void getResult(String result, int type);
}
