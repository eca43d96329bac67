// Stand-in for the Facebook SDK's FacebookException, the error of a Facebook sign-in or SDK call
// (sign-in is not rebuilt here); c is a static value that the SDK's instrumentation reads and
// drops.
package com.facebook;

public class FacebookException extends RuntimeException {
    public static final int c = 0;

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }

    public FacebookException(Throwable cause) {
        super(cause);
    }
}
