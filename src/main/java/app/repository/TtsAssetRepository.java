/*
 * Stores TtsAsset rows through AppDatabase for the generic EntityStore: find and indexOf match on
 * uidColumn, isStored hands the asset to database.J, and count reads updatedAt newest first.
 */
package app.repository;

import co.sylavik.shared.data.TtsAsset;

import app.database.AppDatabase;

import md0.b0_2;

public final class TtsAssetRepository implements EntityStore {
    public final AppDatabase database;
    public TtsAssetRepository(AppDatabase database) {
        this.database = database;
    }
    @Override
    public int indexOf(String uid) {
        return database.m(TtsAsset.class, TtsAsset.uidColumn.eq(uid));
    }
    @Override
    public boolean isStored(Syncable entity) {
        // Any Syncable that is not a TtsAsset throws ClassCastException here.
        TtsAsset TTS = (TtsAsset) entity;
        return database.J(TTS, 0);
    }
    @Override
    public long count() {
        // Returns -1 when database.h reports no assets. Otherwise it returns database.S for the
        // updatedAt query.
        if (database.h(TtsAsset.class, null) > 0) {
            b0_2 query = new b0_2(TtsAsset.updatedAtColumn);
            query.orderBy(TtsAsset.updatedAtColumn.desc());
            query.from(TtsAsset.table);
            return database.S(query);
        }
        return -1L;
    }
    @Override
    public Syncable find(String id) {
        return database.p(TtsAsset.class, TtsAsset.uidColumn.eq(id), TtsAsset.columns);
    }
}
