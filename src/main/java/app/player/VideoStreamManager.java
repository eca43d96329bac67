/*
 * Keeps a context, a network status watcher and a signed video stream provider, each fixed at
 * construction in a private final field; the class reads none of them after that.
 */
package app.player;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class VideoStreamManager {
    private final android.content.Context context;
    private final app.language.NetworkStatusWatcher networkStatusWatcher;
    private final app.video.SignedVideoStreamProvider signedVideoStreamProvider;

    /**
     * Each argument is stored as passed, with no null check.
     */
    public VideoStreamManager(android.content.Context context, app.language.NetworkStatusWatcher networkStatusWatcher, app.video.SignedVideoStreamProvider signedVideoStreamProvider) {
        this.context = context;
        this.networkStatusWatcher = networkStatusWatcher;
        this.signedVideoStreamProvider = signedVideoStreamProvider;
    }
}
