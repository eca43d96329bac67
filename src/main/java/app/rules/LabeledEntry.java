/*
 * Immutable Entry implementation pairing a tag string with a label string.
 */
package app.rules;

public final class LabeledEntry implements Entry {
    public final String tag;
    public final String label;

    public LabeledEntry(String tag, String label) {
        this.tag = tag;
        this.label = label;
    }

}
