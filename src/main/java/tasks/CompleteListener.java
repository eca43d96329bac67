package tasks;

/**
 * Told when a {@link PlayTask} completes, whether it succeeded or failed.
 */
public interface CompleteListener {
    void onReviewTaskComplete(PlayTask task);
}
