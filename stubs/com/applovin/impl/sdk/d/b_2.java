// Stand-in for a shipped-build (obfuscated) class of the AppLovin SDK: a named event with a value
// (a makes one). No ad SDK runs here; the event is only held.
package com.applovin.impl.sdk.d;

public final class b_2 {
    public final String name;
    public final Long value;

    private b_2(String name, Long value) {
        this.name = name;
        this.value = value;
    }

    public static b_2 a(String name, Long value) {
        return new b_2(name, value);
    }
}
