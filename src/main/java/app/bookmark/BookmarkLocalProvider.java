/*
 * Holds three dependencies as public final fields set once in the constructor: a goal repository,
 * a JSON mapper and a remote data source. The class has no behaviour of its own.
 */
package app.bookmark;

/**
 * Built by app.factories.DomainProviderFactory with the dependencies it keeps.
 */
public class BookmarkLocalProvider {
    public final app.repository.GoalRepository goalRepository;
    public final co.sylavik.shared.util.JsonMapper jsonMapper;
    public final app.remotedata.RemoteDataSource remoteDataSource;

    /**
     * Each argument is stored as given with no checks, so a null argument stays null.
     */
    public BookmarkLocalProvider(app.repository.GoalRepository goalRepository, co.sylavik.shared.util.JsonMapper jsonMapper, app.remotedata.RemoteDataSource remoteDataSource) {
        this.goalRepository = goalRepository;
        this.jsonMapper = jsonMapper;
        this.remoteDataSource = remoteDataSource;
    }
}
