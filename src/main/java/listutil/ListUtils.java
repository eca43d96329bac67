package listutil;

import java.util.List;

/**
 * List helpers the collection code calls.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The list's first element; an empty list throws IndexOutOfBoundsException.
     */
    public static <T> T first(List<T> list) {
        return list.get(0);
    }
}
