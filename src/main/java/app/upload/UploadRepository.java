/*
 * Keeps a file storage, an upload remote source and an upload backend service as private final
 * fields, each set once by the constructor and reachable only from within this class.
 */
package app.upload;

/**
 * Built by app.factories.DataProviderFactory with the dependencies it keeps.
 */
public class UploadRepository {
    private final app.storage2.FileStorage fileStorage;
    private final app.remote.UploadRemoteSource uploadRemoteSource;
    private final co.sylavik.app.data.source.remote.fileupload.UploadBackendService uploadBackendService;

    /**
     * The arguments are stored as given, with no null check.
     */
    public UploadRepository(app.storage2.FileStorage fileStorage, app.remote.UploadRemoteSource uploadRemoteSource, co.sylavik.app.data.source.remote.fileupload.UploadBackendService uploadBackendService) {
        this.fileStorage = fileStorage;
        this.uploadRemoteSource = uploadRemoteSource;
        this.uploadBackendService = uploadBackendService;
    }
}
