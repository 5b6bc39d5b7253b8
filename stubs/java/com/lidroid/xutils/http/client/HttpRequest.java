package com.lidroid.xutils.http.client;

/**
 * Stand-in for xUtils 2 (not served; README "stubs/"): the request methods HttpUtils.send takes.
 */
public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
