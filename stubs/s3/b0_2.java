// Stand-in for a shipped-build (obfuscated) class of ConstraintLayout for Compose: the width or
// height a constrain scope is given (a DimensionDescription wrapping a w_2 rule).
package s3;

public final class b0_2 {
    public final w_2 dimension;

    public b0_2(w_2 dimension) {
        this.dimension = dimension;
    }
}
