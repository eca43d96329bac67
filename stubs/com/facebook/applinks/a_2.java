// Stand-in for a shipped-build (obfuscated) task of the Facebook SDK that looks up an install's
// deferred app link for an app id. There is no Facebook service here, so it finds none and tells
// the handler so (null).
package com.facebook.applinks;

import android.content.Context;

public final class a_2 implements Runnable {
    private final b_2.a_2 handler;

    public a_2(Context context, String applicationId, b_2.a_2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.a(null);
    }
}
