package app.sphere;

import app.repository.RitualRepository;
import app.sync.SyncManager;

/**
 * Built by app.coaching2.ServiceProvider (with id 15) from the two dependencies it keeps.
 */
public final class SphereInteractor {
    public final RitualRepository ritualRepository;
    public final SyncManager syncManager;

    public SphereInteractor(RitualRepository ritualRepository, SyncManager syncManager) {
        this.ritualRepository = ritualRepository;
        this.syncManager = syncManager;
    }
}
