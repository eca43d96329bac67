// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's app events: one logged
// event, its name and parameters. Nothing is sent anywhere.
package com.facebook.appevents;

import android.os.Bundle;

public final class c_2 {
    public final String name;
    public final Bundle parameters;

    public c_2(String name, Bundle parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
