// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's FetchedAppSettings: h is
// whether in-app purchases are logged automatically (off: no settings are fetched here), b the session
// timeout in seconds.
package com.facebook.internal;

public class p_2 {
    public boolean h;
    /** The session timeout in seconds. */
    public int b;
}
