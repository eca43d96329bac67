package contentsource;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class ContentSource {
    private final Object contentStore;

    public ContentSource(Object contentStore) {
        this.contentStore = contentStore;
    }
}

