// Stand-in for a shipped-build (obfuscated) class of ConstraintLayout for Compose (its tooling
// helpers): a sets a layout's design info provider (its Measurer, s3.h0_2) on a semantics receiver.
package s3;

public final class j0_2 {
    /** The semantics key the design info provider is written under. */
    public static final String DESIGN_INFO_PROVIDER = "DesignInfoProvider";

    private j0_2() {
    }

    public static void a(x2.b0_2 receiver, h0_2 measurer) {
        receiver.properties.put(DESIGN_INFO_PROVIDER, measurer);
    }
}
