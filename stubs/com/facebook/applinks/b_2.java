// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's AppLinkData: the deferred
// app link data of an install, with d a state flag read by the app (0 here) and a_2 the handler
// told of the data (a, null when there is none). The SDK is not initialized in this build.
package com.facebook.applinks;

import android.net.Uri;

public final class b_2 {
    public static int d;

    public final Uri targetUri;

    public b_2(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public interface a_2 {
        default void a(b_2 appLinkData) {
        }
    }
}
