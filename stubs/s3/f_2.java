// Stand-in for a shipped-build (obfuscated) class of ConstraintLayout for Compose: the constrain
// scope (ConstrainScope) a reference's constraints are written in. c is the parent reference;
// d (start), e (top), f (end) and g (bottom) are this element's sides; a sets the height and b
// the width. The stand-in records them; nothing is laid out.
package s3;

public class f_2 {
    public final Object id;
    public final g_2 c;
    public final ConstraintAnchor d;
    public final ConstraintAnchor e;
    public final ConstraintAnchor f;
    public final ConstraintAnchor g;
    public b0_2 width;
    public b0_2 height;

    public f_2(Object id, g_2 parent) {
        this.id = id;
        this.c = parent;
        this.d = new ConstraintAnchor(this, "start");
        this.e = new ConstraintAnchor(this, "top");
        this.f = new ConstraintAnchor(this, "end");
        this.g = new ConstraintAnchor(this, "bottom");
    }

    public final void a(b0_2 height) {
        this.height = height;
    }

    public final void b(b0_2 width) {
        this.width = width;
    }
}
