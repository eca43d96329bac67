/*
 * Holds a content source, a content loader and a content cache, each set once by the constructor
 * into a final field; the class declares no other member that reads them.
 */
package app.contentmanager;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class ContentManager {
    private final app.content.ContentSource contentSource;
    private final app.loading.ContentLoader contentLoader;
    private final app.contentmanager.ContentCache contentCache;

    /**
     * No argument is checked for null, so a null dependency is stored as given.
     */
    public ContentManager(app.content.ContentSource contentSource, app.loading.ContentLoader contentLoader, app.contentmanager.ContentCache contentCache) {
        this.contentSource = contentSource;
        this.contentLoader = contentLoader;
        this.contentCache = contentCache;
    }
}
