// Stand-in for the Facebook SDK's holder of the application context (a renamed package of the
// shipped build). The SDK is never initialized in this build, so it hands on to h20.o_2, the
// FacebookSdk stand-in, which fails as the SDK does when used before its initialization.
package sdk;

import android.content.Context;

public final class SdkContext {
    private SdkContext() {
    }

    public static Context getApplicationContext() {
        return h20.o_2.a();
    }
}
