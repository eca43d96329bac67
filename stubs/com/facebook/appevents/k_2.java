// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's app events logger, made for a
// context and app id: c (also b()) the executor its work runs on; d(parameters, name) logs an event,
// which goes nowhere in this build (no Facebook app is set up).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class k_2 {
    public static final ScheduledThreadPoolExecutor c = new ScheduledThreadPoolExecutor(1);

    public final Context a;
    public final String b;

    public k_2(Context context, String applicationId) {
        this.a = context;
        this.b = applicationId;
    }

    public static ScheduledThreadPoolExecutor b() {
        return c;
    }

    public void d(Bundle parameters, String eventName) {
    }
}
