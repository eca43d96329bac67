// Stand-in for the anchors of ConstraintLayout for Compose (shipped under obfuscated names in
// package s3): one side (start, top, end or bottom) of a layout reference or of a constrain scope.
// A scope's side records the side it is linked to and the margin in dp; nothing is laid out.
package s3;

public final class ConstraintAnchor {
    public final Object owner;
    public final String side;
    public ConstraintAnchor linkedTo;
    public float margin;

    public ConstraintAnchor(Object owner, String side) {
        this.owner = owner;
        this.side = side;
    }

    public void linkTo(ConstraintAnchor target, float margin) {
        this.linkedTo = target;
        this.margin = margin;
    }
}
