package sync;

import app.sync3.SyncAllContentUseCase;
import remoteconfig.RemoteConfig;

/**
 * The content sync scheduler: app.injection.ActivityComponentImpl (syncScheduler) binds it and
 * app.wiring3.ServiceFactory (case 14) builds it from the sync-all use case and the remote config;
 * no line of the program calls a member of it yet.
 */
public class SyncScheduler {
    public final SyncAllContentUseCase syncAllContentUseCase;
    public final RemoteConfig remoteConfig;

    public SyncScheduler(SyncAllContentUseCase syncAllContentUseCase, RemoteConfig remoteConfig) {
        this.syncAllContentUseCase = syncAllContentUseCase;
        this.remoteConfig = remoteConfig;
    }
}
