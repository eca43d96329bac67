package co.sylavik.shared.data;

import java.util.List;

/**
 * What a search hands back: the matching entries, best first.
 */
public final class SearchResults<T> {
    public final List<T> results;

    public SearchResults(List<T> results) {
        this.results = results;
    }

    public List<T> getResults() {
        return results;
    }
}
