// Stand-in for the shipped build's obfuscated name of Google Play services' TelemetryLoggingOptions:
// the options of the client telemetry API; a is the API name logged for (none), d the default
// options.
package com.google.android.gms.common.internal;

public final class t_2 {
    public final String a;

    public t_2(String api) {
        this.a = api;
    }

    public static final t_2 d = new t_2(null);
}
