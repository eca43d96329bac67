package app.lists;

import java.util.List;

/**
 * Matches a key against a loaded list (app.content4.TaskContinuation 1 wraps the answer in a
 * completed task).
 */
public final class ListMatcher {
    private ListMatcher() {
    }

    /** Whether the list holds the key; a missing list holds nothing. */
    public static boolean match(String key, List list) {
        return list != null && list.contains(key);
    }
}
