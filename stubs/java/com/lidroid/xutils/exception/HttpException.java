package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2 (not served; README "stubs/"): a failed request of HttpUtils. The message
 * says what failed (the HTTP status, or the I/O error).
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
