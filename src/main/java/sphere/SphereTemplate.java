package sphere;

/**
 * A sphere page template: its content with {{key}} placeholders, and whether its keys are
 * resolved strictly (SubscriptionTask 0 reads both when it fills the keys).
 */
public final class SphereTemplate {
    public final String content;
    public final boolean strict;

    public SphereTemplate(String content, boolean strict) {
        this.content = content;
        this.strict = strict;
    }
}
