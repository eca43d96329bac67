// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's state assertion:
// k fails with IllegalStateException when the state does not hold. The crash reporter's start-up
// also makes one under this name as its time provider (a shipped name shared by two classes).
// ConstraintLayout for Compose ships w under this name too: it links a constrain scope's
// horizontal side (top or bottom) to a reference's side (linkTo with defaults: mask bit 2 set means
// the margin was left out, so it is 0 dp).
package y80;

public final class b_2 {
    public b_2() {
    }

    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void w(s3.ConstraintAnchor anchor, s3.ConstraintAnchor target, float margin, int mask) {
        anchor.linkTo(target, (mask & 2) != 0 ? 0f : margin);
    }

    public static void w(s3.ConstraintAnchor anchor, s3.ConstraintAnchor target, int margin, int mask) {
        w(anchor, target, (float) margin, mask);
    }
}
