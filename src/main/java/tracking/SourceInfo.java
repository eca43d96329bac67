package tracking;

/**
 * Where a screen or an action was opened from, as tracked with its events (ResultMapper 25 reads the
 * source).
 */
public final class SourceInfo {
    public final String source;

    public SourceInfo(String source) {
        this.source = source;
    }
}
