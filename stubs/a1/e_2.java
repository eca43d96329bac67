// Stand-in for a shipped-build (obfuscated) class of ConstraintLayout for Compose: P links a
// constrain scope's vertical side (start or end) to a reference's side (linkTo with defaults:
// mask bit 2 set means the margin was left out, so it is 0 dp).
package a1;

import s3.ConstraintAnchor;

public final class e_2 {
    private e_2() {
    }

    public static void P(ConstraintAnchor anchor, ConstraintAnchor target, float margin, int mask) {
        anchor.linkTo(target, (mask & 2) != 0 ? 0f : margin);
    }

    public static void P(ConstraintAnchor anchor, ConstraintAnchor target, int margin, int mask) {
        P(anchor, target, (float) margin, mask);
    }
}
