// Stand-in for a shipped-build merged-lambda class used by crash-reporting start-up as the settings
// call's request factory, with its kind (a); this build sends no settings request.
package sh0;

public final class f0_2 {
    public final int a;

    public f0_2(int kind) {
        this.a = kind;
    }
}
