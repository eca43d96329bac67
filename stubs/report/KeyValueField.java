// Stand-in for the bug reporter's key-value field (shipped build's renamed package): one named
// value of a feedback report.
package report;

public final class KeyValueField implements ReportField {
    public final String key;
    public final Object value;

    public KeyValueField(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
