// Stand-in for Firebase Performance's AndroidApplicationInfo message (a renamed package of the
// shipped build): the app's package, version name and the monitoring SDK's version.
package perfproto;

import com.google.protobuf.r_2;

public final class AndroidApplicationInfo extends r_2 {
    /** The version this stand-in reports for the monitoring SDK. */
    public static final String SDK_VERSION = "stand-in";

    public String packageName;
    public String sdkVersion;
    public String versionName;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setPackageName(AndroidApplicationInfo info, String packageName) {
        info.packageName = packageName;
    }

    public static void setSdkVersion(AndroidApplicationInfo info) {
        info.sdkVersion = SDK_VERSION;
    }

    public static void setVersionName(AndroidApplicationInfo info, String versionName) {
        info.versionName = versionName;
    }

    public static final class Builder extends r_2.a_2<AndroidApplicationInfo> {
        Builder() {
            super(new AndroidApplicationInfo());
        }
    }
}
