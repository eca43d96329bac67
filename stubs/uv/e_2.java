// Stand-in for a shipped-build merged-lambda class, built at crash-reporting start-up on the analytics
// proxy (a) with its kind (b) to serve as the breadcrumb source; nothing calls into it here.
package uv;

public final class e_2 {
    public final Object a;
    public final int b;

    public e_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }
}
