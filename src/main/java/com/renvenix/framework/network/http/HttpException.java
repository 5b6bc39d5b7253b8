/*
 * Carries a failure state along with a failed call, so AsyncTaskManager passes that state to
 * onFailure instead of its generic error state.
 */
package com.renvenix.framework.network.http;

/**
 * A failed web-service call. The state is what AsyncTaskManager hands to onFailure: -200 for a
 * network or server error unless the thrower names another (-300: the session is no longer valid).
 */
public class HttpException extends Exception {

    public static final int STATE_ERROR = -200;
    public static final int STATE_SESSION_INVALID = -300;

    private final int state;

    public HttpException(String message) {
        this(STATE_ERROR, message);
    }

    /**
     * Wraps a lower-level failure with the -200 state; the message is taken from the cause.
     */
    public HttpException(Throwable cause) {
        super(cause);
        this.state = STATE_ERROR;
    }

    public HttpException(int state, String message) {
        super(message);
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
