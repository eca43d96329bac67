// Stand-in for a shipped-build (obfuscated) merged-lambda class of the Facebook SDK's app events:
// kind 0 is the start-up step for a context (a) and logger (b), which has nothing to report in this
// build. Other kinds (e.g. 10, an upload controller's step) are not inferred and fail.
package com.facebook.appevents;

public final class j_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.a = first;
        this.b = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                return;
            default:
                throw new IllegalStateException("Unsupported kind " + kind);
        }
    }
}
