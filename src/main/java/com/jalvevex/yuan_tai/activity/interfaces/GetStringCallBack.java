/*
 * Base OkHttp string callback that logs errors and ignores responses; subclasses override
 * onResponse and call super so the error logging is kept.
 */
package com.jalvevex.yuan_tai.activity.interfaces;

import com.jalvevex.yuan_tai.util.LogsUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 字符串请求回调, 子类覆写各方法时先调用super
 */
public class GetStringCallBack extends StringCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        LogsUtil.error("onError=" + e);
    }

    @Override
    public void onResponse(String response, int id) {
    }
}
