package app.contentstore;

import app.content.sync.ContentRemoteApi;

/**
 * Where the habit content synchronizer fetches the habits from: the content API (the all-habits
 * fetch of coaching2.CoachingTask kind 1 reads its remoteApi).
 */
public final class ContentStore {
    public final ContentRemoteApi remoteApi;

    public ContentStore(ContentRemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }
}
