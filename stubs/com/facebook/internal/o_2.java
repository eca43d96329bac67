// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's FetchedAppGateKeepersManager:
// c loads the gatekeepers and then runs the waiting step. Nothing is fetched: the step runs at once.
package com.facebook.internal;

public final class o_2 {
    private o_2() {
    }

    public static void c(n_2 step) {
        step.a();
    }
}
