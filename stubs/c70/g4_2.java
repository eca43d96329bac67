// Stand-in for a shipped-build (obfuscated) class of Firebase Analytics' measurement service: the
// service object, with its custom log tag (d, empty when unset) and its logger (k). g checks that
// a component was created before it is used. No measurement service runs here.
package c70;

public final class g4_2 {
    public String d;
    public c3_2 k;

    public g4_2(String logTag, c3_2 logger) {
        this.d = logTag;
        this.k = logger;
    }

    public static void g(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
