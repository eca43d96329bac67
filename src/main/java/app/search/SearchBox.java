package app.search;

/**
 * A search field; its listener receives each query typed into it.
 */
public final class SearchBox {
    private SearchBox() {
    }

    public interface QueryListener {
        void onQuery(String query);
    }
}
