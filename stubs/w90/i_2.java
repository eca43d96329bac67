// Stand-in for the shipped build's obfuscated name of Crashlytics' settings request: the values the
// start-up gathers in the order it passes them (f the instance id).
package w90;

public final class i_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final p90.j0_2 e;
    public final String f;
    public final String g;
    public final String h;
    public final int i;

    public i_2(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
               p90.j0_2 idManager, String instanceId, String versionName, String versionCode, int deliveryMechanism) {
        this.a = googleAppId;
        this.b = deviceModel;
        this.c = osBuildVersion;
        this.d = osDisplayVersion;
        this.e = idManager;
        this.f = instanceId;
        this.g = versionName;
        this.h = versionCode;
        this.i = deliveryMechanism;
    }
}
