// Stand-in for the shipped build's obfuscated name of Crashlytics' build id info: one native
// library's name (a), its architecture (b) and build id (c).
package p90;

public final class e_2 {
    public final String a;
    public final String b;
    public final String c;

    public e_2(String libraryName, String arch, String buildId) {
        this.a = libraryName;
        this.b = arch;
        this.c = buildId;
    }
}
