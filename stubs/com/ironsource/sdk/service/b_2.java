// Stand-in for the shipped build's obfuscated name of an ironSource SDK service helper: the device
// data lookup for a context. No ads service runs here, so the lookup collects nothing.
package com.ironsource.sdk.service;

import android.content.Context;

import org.json.JSONObject;

public final class b_2 {
    private b_2() {
    }

    public static JSONObject a(Context context) {
        return new JSONObject();
    }
}
