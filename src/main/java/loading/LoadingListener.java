package loading;

/**
 * A post list's loading row: it reached the screen (the next page is wanted) or left it.
 */
public interface LoadingListener {
    void onLoadingStarted();

    void onLoadingStopped();
}
