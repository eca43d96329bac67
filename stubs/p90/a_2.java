// Stand-in for the shipped build's obfuscated name of Crashlytics' app data: the values the app's
// start-up gathers for crash reports, in the order it passes them (a the Google app id, b the
// mapping file id, c the native build ids (e_2), d the installer package, e the package, f the
// version code, g the version name, h the development platform provider).
package p90;

import java.util.List;

public final class a_2 {
    public final String a;
    public final String b;
    public final List<e_2> c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final m90.d_2 h;

    public a_2(String googleAppId, String mappingFileId, List<e_2> buildIds, String installerPackageName,
               String packageName, String versionCode, String versionName, m90.d_2 developmentPlatform) {
        this.a = googleAppId;
        this.b = mappingFileId;
        this.c = buildIds;
        this.d = installerPackageName;
        this.e = packageName;
        this.f = versionCode;
        this.g = versionName;
        this.h = developmentPlatform;
    }
}
