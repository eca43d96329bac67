package app.skill;

import app.repository.EntityStore;

import co.sylavik.shared.data.Dravovio;

/**
 * Resets a skill track before it is started again (app.dailycheck.DeferredTask 10, the settings'
 * restart-journey action): the track is read from and saved to its store, the challenge
 * repository (an EntityStore of the tracks).
 */
public class DravoVioResetter {
    public final EntityStore<Dravovio> storage;

    public DravoVioResetter(EntityStore<Dravovio> storage) {
        this.storage = storage;
    }

    /** Takes the track back to not started (the flag DravoVioCleaner.markStarted sets) and saves it. */
    public void resetDravoVio(Dravovio dravovio) {
        dravovio.set(Dravovio.startedColumn, Boolean.FALSE);
        storage.isStored(dravovio);
    }
}
