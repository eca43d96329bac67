// Stand-in for ironSource's IronLog (the SDK ships as an AAR): its log channels, writing to android.util.Log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API, CALLBACK, ADAPTER_API, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT;

    public void warning(String message) {
        Log.w("IronSource", name() + ": " + message);
    }

    public void verbose(String message) {
        Log.v("IronSource", name() + ": " + message);
    }
}
