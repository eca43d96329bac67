package app.util;

/**
 * Maps a 1-based int constant (such as the deletion checker's 1, 2 or 3) to its 0-based position,
 * so callers can switch over it; 0 stands for no value and throws.
 */
public final class DiskCache {

    private DiskCache() {
    }

    public static int ordinal(int constant) {
        if (constant == 0) {
            throw new NullPointerException("no constant");
        }
        return constant - 1;
    }
}
