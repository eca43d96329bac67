/*
 * Holds a remote config, a JSON mapper and a content repository, each set once by the constructor
 * in a public final field; the class has no methods of its own.
 */
package app.loading;

/**
 * Built by app.factories.TripleSwitchProvider with the dependencies it keeps.
 */
public class RemoteContentLoader {
    public final remoteconfig.RemoteConfig remoteConfig;
    public final co.sylavik.shared.util.JsonMapper jsonMapper;
    public final content.ContentRepository contentRepository;

    /**
     * Stores each argument as given, with no null check.
     */
    public RemoteContentLoader(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper, content.ContentRepository contentRepository) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper;
        this.contentRepository = contentRepository;
    }
}
