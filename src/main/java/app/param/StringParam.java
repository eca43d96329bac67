/*
 * Identifies a ritual by a string value.
 */
package app.param;

public final class StringParam implements RitualIdentifier {
    public final String value;

    public StringParam(String value) {
        this.value = value;
    }
}
