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

    /**
     * The items of the feed named by feedId, from the list the previous fetch returned: that list
     * in its order, or an empty one when the fetch gave none.
     */
    public static java.util.List buildFeedItems(String feedId, java.util.List fetched) {
        return fetched == null ? java.util.Collections.emptyList() : new java.util.ArrayList(fetched);
    }
}
