package app.loading;

/**
 * A type that app.factories.ManagerFactory uses; app.factories.PairSwitchProvider builds it with the
 * dependencies it keeps. No line of the program calls a member of it yet.
 */
public class ContentLoader {
    public final co.sylavik.shared.util.JsonMapper jsonMapper;
    public final content.ContentRepository contentRepository;

    public ContentLoader(co.sylavik.shared.util.JsonMapper jsonMapper, content.ContentRepository contentRepository) {
        this.jsonMapper = jsonMapper;
        this.contentRepository = contentRepository;
    }
}
