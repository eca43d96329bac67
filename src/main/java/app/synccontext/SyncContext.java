package app.synccontext;

import app.content.sync.ContentRemoteApi;

/**
 * What a content synchronizer fetches with: the content backend and the content's user, the
 * language the content API is asked in (its first argument, as MinorVersionProviderImpl reads it).
 */
public final class SyncContext {
    /** The content's user: its id is the language tag the content is fetched in. */
    public interface Session {
        String getUserId();
    }

    public final ContentRemoteApi remoteApi;
    public final Session session;

    public SyncContext(ContentRemoteApi remoteApi, Session session) {
        this.remoteApi = remoteApi;
        this.session = session;
    }
}
