package app.render;

/**
 * Something drawn on demand. invalidate marks it as needing a redraw; whoever draws it reads
 * invalid and clears it once drawn.
 */
public class RenderTarget {
    public volatile boolean invalid;

    public static void invalidate(RenderTarget target) {
        target.invalid = true;
    }
}
