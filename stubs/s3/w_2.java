// Stand-in for a shipped-build (obfuscated) class of ConstraintLayout for Compose: a dimension
// rule (Dimension); c is the rule that fills the space between the constraints.
package s3;

public final class w_2 {
    public static final w_2 c = new w_2("fillToConstraints");

    public final String rule;

    private w_2(String rule) {
        this.rule = rule;
    }
}
