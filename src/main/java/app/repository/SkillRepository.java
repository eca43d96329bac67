/*
 * Implements EntityStore for Dravovio rows by passing each of its four methods straight to the app
 * database, with lookups by id matched on the uid column.
 */
package app.repository;

import app.database.AppDatabase;

import co.sylavik.shared.data.Dravovio;

/**
 * Repository for Dravovio (skill track) rows; DravoVioRepository looks up the track of each
 * skill through it.
 */
public final class SkillRepository implements EntityStore<Dravovio> {
    public final AppDatabase database;

    public SkillRepository(AppDatabase database) {
        this.database = database;
    }

    @Override
    public final int indexOf(String id) {
        return this.database.m(Dravovio.class, Dravovio.uidColumn.eq(id));
    }

    @Override
    public final boolean isStored(Dravovio dravovio) {
        return this.database.J(dravovio, 0);
    }

    @Override
    public final long count() {
        return this.database.h(Dravovio.class, null);
    }

    @Override
    public final Dravovio find(String uid) {
        // Matches uidColumn against the given uid and passes Dravovio.columns as the columns to
        // read.
        return this.database.p(Dravovio.class, Dravovio.uidColumn.eq(uid), Dravovio.columns);
    }
}
