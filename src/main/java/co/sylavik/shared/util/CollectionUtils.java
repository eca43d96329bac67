package co.sylavik.shared.util;

import app.task.Task;
import validation.DeepLinkValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class CollectionUtils {

    /**
     * Order matters, and elements are compared with equals. A null element in lhs throws
     * NullPointerException.
     */
    public static boolean listsEqual(List lhs, List rhs) {
        if ((lhs == null) && (rhs == null)) {
            return true;
        }
        //there is no case that both of them are null, since
        //above case covers them
        if ((lhs == null) ^ (rhs == null)) {
            return false;
        }
        //now we know both lists are not null
        if (lhs.size() != rhs.size()) {
            return false;
        }
        for (int i = 0; i < lhs.size(); i++) {
            if (!lhs.get(i).equals(rhs.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotEmpty(List collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * Whether every element of items appears in order, each at a later position than the one
     * before it. An element that order does not hold gives false.
     */
    public static <T> boolean isInOrder(List<T> items, List<T> order) {
        int last = -1;
        for (T item : items) {
            int index = order.indexOf(item);
            if (index <= last) {
                return false;
            }
            last = index;
        }
        return true;
    }

    /**
     * items must not be null. The result is always a new list, possibly empty.
     */
    public static <T> ArrayList<T> filter(Collection<T> items, DeepLinkValidator<T> predicate) {
        ArrayList<T> returned = new ArrayList<>();
        for (T item : items) {
            if (predicate.apply(item)) {
                returned.add(item);
            }
        }
        return returned;
    }

    /**
     * Returns the first match, or null when none matches. A matching null item also yields null.
     */
    public static <T> T find(Collection<T> items, DeepLinkValidator<T> predicate) {
        for (T item : items) {
            if (predicate.apply(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * @return the part of path after last `/` character.
     */
    public static String fileName(String filepath) {
        // With no '/', lastIndexOf gives -1 and the whole string is returned. Examples:
        // "a/b/c.txt" gives "c.txt", and "a/b/" gives "".
        return filepath.substring(filepath.lastIndexOf('/') + 1);
    }

    /**
     * Blocks the calling thread until the task ends. A task error is rethrown as it is;
     * cancellation is wrapped in a RuntimeException.
     */
    public static <T> T awaitResult(Task<T> task) throws Exception {
        task.waitForCompletion();
        if (task.isFaulted()) {
            throw task.getError();
        } else if (task.isCancelled()) {
            throw new RuntimeException(new CancellationException());
        } else {
            return task.getResult();
        }
    }

    /**
     * @param x   the value to be clamped
     * @param min the minimum acceptable value
     * @param max the maximum acceptable value
     * @return if {@code x < min} return {@code min}, if {@code x > max} return {@code max}, else
     * return {@code x}
     */
    public static float clamp(float x, float min, float max) {
        // If min > max, min wins: clamp(5, 10, 0) returns 10. A NaN x is returned as NaN.
        return Math.max(min, Math.min(x, max));
    }

    public static boolean hasFlag(int value) {
        // Tests only bit 1 (value 2). Example: 6 gives true, 5 gives false.
        return (value & 2) == 2;
    }
}
