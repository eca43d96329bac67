// Stand-in for a shipped-build (obfuscated) name in the Facebook SDK's internal package: a_2 is a
// callback type that app.today2.MultiActionCallback implements. Which of its methods the SDK calls
// does not show from the app's code, so it declares none.
package com.facebook.internal;

public final class y_2 {
    private y_2() {
    }

    public interface a_2 {
    }
}
