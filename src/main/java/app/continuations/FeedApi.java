package app.continuations;

/**
 * Built by app.factories.DataProviderFactory with the dependencies it keeps.
 */
public class FeedApi {
    public final android.content.Context context;
    public final co.sylavik.app.data.source.remote.feed.FeedBackendService feedService;
    /** Sends a post's photo to the upload URL the backend gave for it. */
    public final app.photoupload.PhotoUploadApi fileUploader;

    public FeedApi(android.content.Context context, co.sylavik.app.data.source.remote.feed.FeedBackendService feedBackendService, app.photoupload.PhotoUploadApi photoUploadApi) {
        this.context = context;
        this.feedService = feedBackendService;
        this.fileUploader = photoUploadApi;
    }
}
