// Stand-in for the Facebook SDK's settings under the app's name: the app id (none in this build) and
// the application context, which the SDK's start-up provider would hand in; here it is the running
// application (ActivityThread.currentApplication).
package facebook;

import android.content.Context;

public final class SdkSettings {
    private SdkSettings() {
    }

    public static String getApplicationId() {
        return null;
    }

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
