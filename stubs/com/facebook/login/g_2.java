// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's LoginFragment: n is its
// request-code constant, v6 the step its spinner-cancel runs (no login is shown from this build).
package com.facebook.login;

public class g_2 {
    public static final int n = 0;
    public boolean cancelled;

    public void v6() {
        cancelled = true;
    }
}
