/*
 * Generic callback that delivers a parsed result object together with its integer request type.
 */
package com.jalvevex.yuan_tai.activity.interfaces;

/**
 * 返回对象的请求回调
 */
public interface GetBeanCallBack<T> {
    void getResult(T bean, int type);
}
