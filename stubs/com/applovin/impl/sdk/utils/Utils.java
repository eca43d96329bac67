// Stand-in for the AppLovin ads SDK's Utils, of which the app calls logJava8MethodReference (the
// SDK's diagnostic note that a Java 8 method reference ran); ads show nothing and nothing is logged
// here.
package com.applovin.impl.sdk.utils;

public final class Utils {
    private Utils() {
    }

    public static void logJava8MethodReference() {
    }
}
