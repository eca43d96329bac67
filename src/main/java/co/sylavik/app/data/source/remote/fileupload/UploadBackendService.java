package co.sylavik.app.data.source.remote.fileupload;

/**
 * A type that app.factories.DataProviderFactory uses; no line of the program calls a member of it yet.
 */
public class UploadBackendService {
}
