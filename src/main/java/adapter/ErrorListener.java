package adapter;

/**
 * A tap on the retry button of a post list's error row.
 */
public interface ErrorListener {
    void onRetryClicked();
}
