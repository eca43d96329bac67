// Stand-in for a shipped-build (obfuscated) class of ConstraintLayout for Compose: a layout
// reference (ConstrainedLayoutReference) with its four sides b (start), c (top), d (end) and
// e (bottom), which constrain scopes link to.
package s3;

public class g_2 {
    public final Object id;
    public final ConstraintAnchor b;
    public final ConstraintAnchor c;
    public final ConstraintAnchor d;
    public final ConstraintAnchor e;

    public g_2(Object id) {
        this.id = id;
        this.b = new ConstraintAnchor(this, "start");
        this.c = new ConstraintAnchor(this, "top");
        this.d = new ConstraintAnchor(this, "end");
        this.e = new ConstraintAnchor(this, "bottom");
    }
}
