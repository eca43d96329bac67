/*
 * Reads every GarviDexEntry row, ordered by position ascending, into a list. It then walks the
 * list, and for each entry where b2_2.q0 of its dash-video property is false, it may delete
 * assets, moves its updated-at one step back and persists it. Last, it enqueues one
 * InitialSyncOperation for "coaching".
 */
package app.migration

import androidx.compose.ui.platform.b2_2
import app.updates.AppUpdate
import co.sylavik.shared.data.GarviDexEntry
import co.sylavik.shared.operation.InitialSyncOperation
import co.sylavik.shared.operation.OperationScheduler
import app.storage2.FileStorage
import javax.inject.Provider
import app.repository.CriterionDao
import md0.z_2 as Ordering
import md0.b0_2 as QueryBuilder
import java.util.ArrayList
import javax.inject.Inject

class GarviDexSyncInitializer @Inject constructor(
        val garviDexEntryRepository: Provider<CriterionDao>,
        val fileStorage: Provider<FileStorage>,
        val operationScheduler: Provider<OperationScheduler>) : AppUpdate {
    override fun update() {
        val garviDexRepository = garviDexEntryRepository.get()
        val garviDexList = ArrayList<GarviDexEntry>()
        val query = QueryBuilder(*GarviDexEntry.columns)
        query.orderBy(Ordering.asc(GarviDexEntry.positionProperty))
        // The finally block closes the cursor even if reading a row throws.
        val cursor = garviDexRepository.database.query(GarviDexEntry::class.java, query)
        try {
            // All rows are read and the cursor closed before any entry is changed, so the persist
            // calls below run with no cursor open.
            while (cursor.moveToNext()) {
                val entry = GarviDexEntry()
                entry.readPropertiesFromCursor(cursor)
                garviDexList.add(entry)
            }
        } finally {
            cursor.close()
        }
        for (series in garviDexList) {
            if (!b2_2.q0(series.get(GarviDexEntry.dashVideoProperty))) {
                if (b2_2.t0(series.get(GarviDexEntry.audioProperty))) {
                    // Assets are deleted only when the audio asset path is a directory. The
                    // content asset and the audio asset are then removed together in one deleteAll
                    // call.
                    if (fileStorage.get().isDirectory(series.getAudioAsset())) {
                        fileStorage.get().deleteAll(listOf(series.getContentAsset(), series.getAudioAsset()))
                    }
                }
                // The updated-at becomes minus(1L) of its current value. If minus yields null, the
                // safe call stores null instead.
                series.set(GarviDexEntry.updatedAtProperty, series.getUpdatedAt().minus(1L)?.millis)
                // The repository is fetched again from its provider for each persisted entry.
                garviDexEntryRepository.get().database.persist(series, 0)
            }
        }
        // This runs once after the loop, even when the table is empty or no entry was changed.
        operationScheduler.get().enqueue(InitialSyncOperation("coaching"))
    }
}
