/*
 * Keeps the uid entity repository, file storage and content remote API it is built with, each in a
 * final field set once.
 */
package app.syncsource;

/**
 * Built by app.factories.DataProviderFactory with the dependencies it keeps.
 */
public class SyncSource {
    private final app.repository.UidEntityRepository uidEntityRepository;
    private final app.storage2.FileStorage fileStorage;
    private final app.content.sync.ContentRemoteApi contentRemoteApi;

    /**
     * Each argument is stored as given, with no null check.
     */
    public SyncSource(app.repository.UidEntityRepository uidEntityRepository, app.storage2.FileStorage fileStorage, app.content.sync.ContentRemoteApi contentRemoteApi) {
        this.uidEntityRepository = uidEntityRepository;
        this.fileStorage = fileStorage;
        this.contentRemoteApi = contentRemoteApi;
    }
}
