package app.state;

/**
 * Holds a label to display, with flags for visibility and enabled state.
 */
public final class LabelledEntry {
    public final String label;
    /**
     * False by default.
     */
    public boolean visible;
    /**
     * False by default.
     */
    public boolean enabled;

    public final int count;

    /**
     * Both flags start false, and only label and count are fixed at construction.
     */
    public LabelledEntry(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
