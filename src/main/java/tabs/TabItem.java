package tabs;

/**
 * A tab entry that carries one value; app.editorial.ValueExtractor reads it with getValue().
 */
public final class TabItem {
    public final String value;

    public TabItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
