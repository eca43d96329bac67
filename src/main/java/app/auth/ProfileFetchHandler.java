/*
 * Handles a failed profile fetch made before log-in, logging it by kind: HTTP 401, HTTP 403, or
 * any other error. Timeouts are dropped silently. As a function, it turns a string into a task by
 * retrying anonymous sign-up with it.
 */
package app.auth;

import app.functional.Callback;
import app.functional.ThrowingFunction;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;

import java.net.SocketTimeoutException;

public final class ProfileFetchHandler implements Callback, ThrowingFunction {

    public final UserAuthManager userAuthManager;

    public ProfileFetchHandler(UserAuthManager userAuthManager) {
        this.userAuthManager = userAuthManager;
    }

    @Override
    public final void accept(Object obj) {
        Exception exc = (Exception) obj;
        boolean z = exc instanceof ApiException;
        boolean z2 = false;
        // 401 is checked first and gets its own message; 403 is checked only when the status is
        // not 401.
        boolean z3 = z && ((ApiException) exc).statusCode == 401;
        if (!z3) {
            if (z && ((ApiException) exc).statusCode == 403) {
                z2 = true;
            }
            if (z2) {
                Ln.e("UserAuthManager", "Profile setup invalid: got HTTP 403 while fetching user profile before log in.", exc);
                return;
            } else if (!(exc.getCause() instanceof SocketTimeoutException)) {
                Ln.e("UserAuthManager", "Profile setup invalid: got unexpected error while fetching user profile before log in.", exc);
                return;
            } else {
                return;
            }
        }
        Ln.e("UserAuthManager", "Profile setup invalid: got HTTP 401 while fetching user profile before log in.", exc);
    }

    @Override
    public final Object apply3(Object obj) {
        // The argument must be a String and is passed unchanged to retryAnonymousSignUp.
        return this.userAuthManager.retryAnonymousSignUp((String) obj);
    }
}
