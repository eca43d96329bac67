package app.journal;

/**
 * A named value of the app that app.content4.ValueMapper 7 maps to its value; it holds the value it
 * was given.
 */
public final class AppInfo {
    public final String value;

    public AppInfo(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
