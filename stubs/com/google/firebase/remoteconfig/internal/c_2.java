// Stand-in for a shipped-build (obfuscated) name of Firebase Remote Config's ConfigMetadataClient:
// a the preferences the fetch status and time are kept in, b the lock every status write holds.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class c_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public c_2(SharedPreferences metadata) {
        this.a = metadata;
    }
}
