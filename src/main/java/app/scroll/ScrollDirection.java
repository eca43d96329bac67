package app.scroll;

/**
 * The way a finished scroll gesture moved the content (ObservableScrollView's ScrollState without
 * its STOP).
 */
public enum ScrollDirection {
    UP, DOWN
}
