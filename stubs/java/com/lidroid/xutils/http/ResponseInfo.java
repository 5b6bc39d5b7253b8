package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils 2 (not served; README "stubs/"): what a successful request gives its
 * callback, the body as text for send, the saved file for download.
 */
public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
