package app.synccontext;

import app.content.sync.ContentRemoteApi;
import app.storage.UserStorage;

/**
 * What a content synchronizer fetches with: the content backend and the signed-in user's session.
 */
public final class SyncContext {
    public final ContentRemoteApi remoteApi;
    public final UserStorage session;

    public SyncContext(ContentRemoteApi remoteApi, UserStorage session) {
        this.remoteApi = remoteApi;
        this.session = session;
    }
}
