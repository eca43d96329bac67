package app.suggestionsort;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The owner of the suggestion ordering (SortKeyComparator kind 9), under whose name its failures
 * go to CrashShield; enabled tells whether suggestions are sorted.
 */
public final class SuggestionSorter {
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    private SuggestionSorter() {
    }
}
