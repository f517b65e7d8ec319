// Stand-in for okhttputils (com.zhy.http.okhttp): GET request builder producing an okhttp3 Request wrapped in a RequestCall.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {
    private String mUrl;
    private int mId;

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public GetBuilder id(int id) {
        mId = id;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(mUrl).get().build(), mId);
    }
}
