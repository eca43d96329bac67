package scroll;

/**
 * A request to scroll the Today list to a row: its adapter position (0 or below: the top, after
 * the next layout) and the delay in milliseconds before scrolling (0 or below: at once).
 */
public final class ScrollRequest {
    public final int position;
    public final long delay;

    public ScrollRequest(int position, long delay) {
        this.position = position;
        this.delay = delay;
    }
}
