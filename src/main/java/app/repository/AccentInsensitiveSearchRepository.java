/*
 * Provides accent- and case-insensitive matching and highlighting for search, with an item cache
 * that observer notifications clear. notifyChanged and refresh both reset the cache to null under
 * the shared lock. observeQuery takes a snapshot of the cache under that lock and hands it, with
 * the repository state, to a background Task2. The results are then highlighted by
 * SearchHighlightAction.
 */
package app.repository;

import app.task.Task2;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.HabitSearchResult;
import co.sylavik.shared.data.SearchResults;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Accent-insensitive search backed by an in-memory cache.
 */
public final class AccentInsensitiveSearchRepository implements ItemObserver {

    /**
     * A null value means nothing is cached. It is only read or reset while holding lock, so a
     * reader never sees a half-finished invalidation.
     */
    public ArrayList cache = null;

    public final Object lock = new Object();

    public final Pattern diacriticPattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]");

    @Override
    public void notifyChanged() {
        synchronized (lock) {
            cache = null;
        }
    }

    @Override
    public void refresh() {
        notifyChanged();
    }

    public String removeDiacritics(String string) {
        // The string is lowercased before NFD decomposition, so for example "É" becomes "é", which
        // splits into "e" plus a combining acute accent that the pattern below strips.
        String normalize = Normalizer.normalize(string.toLowerCase(), Normalizer.Form.NFD);
        return diacriticPattern.matcher(normalize).replaceAll("");
    }

    /**
     * Wraps the first accent-insensitive occurrence of the cleaned query in the given tags.
     */
    public String highlightMatch(String startTag, String stopTag, String string, String cleanCallback) {
        String normalizedString = removeDiacritics(string);
        // The query must already be lowercased and stripped of marks, because it is searched in
        // the normalized text. The resulting index is then applied to the original string. If the
        // query does not occur, indexOf returns -1 and the substring call throws
        // StringIndexOutOfBoundsException.
        int matchIndex = normalizedString.indexOf(cleanCallback);
        String matchString = string.substring(matchIndex, matchIndex + cleanCallback.length());
        return new StringBuilder()
                .append(string.substring(0, matchIndex))
                .append(startTag)
                .append(matchString)
                .append(stopTag)
                .append(string.substring(matchIndex + cleanCallback.length()))
                .toString();
    }

    @Override
    public Task2<SearchResults<HabitSearchResult>> observeQuery(final ItemRepository state, final String startTag, final String stopTag, final String callback) {
        ArrayList cachedItems;
        synchronized (lock) {
            // Only the reference is copied under the lock. The task works with this snapshot even
            // if notifyChanged clears the field afterwards.
            cachedItems = cache;
        }
        return Task2.call(new TaskCallable(0, this, cachedItems, state))
                .onSuccess(new SearchHighlightAction(this, startTag, stopTag, callback, 0));
    }
}
