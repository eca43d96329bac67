/*
 * Every get() resolves the single provider and either returns the value directly or wraps it,
 * depending on the int fixed at construction.
 */
package app.factories;

import javax.inject.Provider;
import solnezo.LiveDravoVioManager;
import app.migration.BackupSchedulerInitializer;
import app.work.scheduling.BackupWorkScheduler;

public final class ProxyFactory implements dagger.internal.Provider {
    public final int $switching_field;
    public final Provider provider;

    public final Object module;

    /**
     * The Object argument is stored in module and the provider in provider. Only the int decides
     * the result type, so one instance always yields the same kind of object.
     */
    public ProxyFactory(int i, Object tmp, Provider tmp2) {
        this.$switching_field = i;
        this.module = tmp;
        this.provider = tmp2;
    }

    @Override
    public final Object get() {
        Object objectTmp;
        int serviceEndpointForBranch = this.$switching_field;
        Provider presence = this.provider;
        // Index 0 returns the resolved LiveDravoVioManager unchanged; every other index wraps
        // the resolved BackupWorkScheduler in a new initializer.
        switch (serviceEndpointForBranch) {
            case 0:
                objectTmp = (LiveDravoVioManager) presence.get();
                break;
            default:
                objectTmp = new BackupSchedulerInitializer((BackupWorkScheduler) presence.get());
                break;
        }
        return objectTmp;
    }
}
