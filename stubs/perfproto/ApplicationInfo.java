// Stand-in for Firebase Performance's ApplicationInfo message (a renamed package of the shipped
// build): the Firebase app id and the Android app's own info.
package perfproto;

import com.google.protobuf.r_2;

public final class ApplicationInfo extends r_2 {
    public String googleAppId;
    public AndroidApplicationInfo androidAppInfo;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setGoogleAppId(ApplicationInfo info, String googleAppId) {
        info.googleAppId = googleAppId;
    }

    public static void setAndroidAppInfo(ApplicationInfo info, AndroidApplicationInfo androidAppInfo) {
        info.androidAppInfo = androidAppInfo;
    }

    public static final class Builder extends r_2.a_2<ApplicationInfo> {
        Builder() {
            super(new ApplicationInfo());
        }
    }
}
