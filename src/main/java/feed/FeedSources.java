package feed;

/** The feed source of each skill track (app.editorial2.EditorialCardResolver.feedSources). */
public final class FeedSources {

    public FeedSource forDravoVio(String dravoVioId) {
        return new FeedSource(dravoVioId);
    }
}
