package remotecontent;

import app.content.sync.ContentRemoteApi;

/**
 * The remote content a quiz or paged-content provider reads from: the content API it is built
 * with (app.congrat.scenes.ComponentProvider builds it; RemoteZenteTorProvider keeps it).
 */
public final class RemoteContentSource {
    public final ContentRemoteApi remoteApi;

    public RemoteContentSource(ContentRemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }
}
