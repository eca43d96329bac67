/*
 * Acts as a function over a list of GarviDexEntry with two behaviors, selected by kind. Kind 0
 * finds one entry, deletes its downloaded assets, records in valueSupplier whether any entry in
 * the list still matches a DownloadPredicate, and returns a rebuilt item. Kind 1 records whether
 * all entries match a DownloadPredicate and returns the presenter's entry for the id. Only the
 * order of constructor arguments decides the kind.
 */
package coaching2;

import app.camera.impl.Strings;
import app.download2.GarviDexDownloadManager;
import app.functional.ThrowingFunction;
import app.purchase.KeyMatchPredicate;
import app.task.Capture;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDexEntry;

import app.predicates.DownloadPredicate;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

public final class EntryDownloadAction implements ThrowingFunction {

    /**
     * Set to 0 when entryId comes before valueSupplier in the constructor call, and to 1 when it
     * comes after; swapping the argument order changes the behavior.
     */
    public final int kind;
    public final GarviDexPresenter presenter;
    public final String entryId;
    public final Capture valueSupplier;

    public EntryDownloadAction(GarviDexPresenter presenter,
                               String entryId,
                               Capture valueSupplier) {
        this.kind = 0;
        this.presenter = presenter;
        this.entryId = entryId;
        this.valueSupplier = valueSupplier;
    }

    @Override
    public final Object apply3(final Object result) {
        // Both branches expect result to be a List of GarviDexEntry; any kind other than 0 takes
        // the default branch.
        switch (kind) {
            case 0: {
                // Deletes the downloaded assets of the entry
                Collection entries = (List) result;
                // Uses the first entry whose key matches entryId, so later duplicates are ignored.
                // If no entry matches, the method throws before any file is deleted.
                Optional entry = entries.stream().filter(new KeyMatchPredicate(entryId, 5)).findFirst();
                if (!entry.isPresent()) {
                    throw new IllegalArgumentException(Strings.concat("No GarviDexEntry with id=", entryId));
                }
                GarviDexEntry seriesEntry = (GarviDexEntry) entry.get();
                GarviDexDownloadManager downloadManager = presenter.coachingManager;
                Ln.d("GarviDexEntryDownloadManager", "Delete download garviDexEntry: %s", seriesEntry.getUid());
                // All three downloaded asset paths are deleted together: content, audio and video
                // (the ones GarviDexDownloadManager.isDownloaded checks).
                ArrayList<String> files = new ArrayList<>();
                files.add(seriesEntry.getContentAsset());
                files.add(seriesEntry.getAudioAsset());
                files.add(seriesEntry.getVideoAsset());
                downloadManager.fileStorage.deleteAll(files);
                // Runs after deleteAll, so the check sees storage without this entry's files.
                boolean hasAssets = entries.stream().anyMatch(new DownloadPredicate(downloadManager, 22));
                valueSupplier.setValue(hasAssets);
                // The item is rebuilt with null and false for the last two arguments.
                return presenter.buildEntryItem(seriesEntry, null, false);
            }
            default: {
                Collection entries = (List) result;
                GarviDexDownloadManager downloadManager = presenter.coachingManager;
                // allMatch returns true for an empty list, so with no entries valueSupplier
                // receives true.
                valueSupplier.setValue(entries.stream().allMatch(new DownloadPredicate(downloadManager, 10)));
                // The downloaded entry itself goes on; SeriesLoadCallbacks 2 builds its item.
                return presenter.getEntry(entryId);
            }
        }
    }

    public EntryDownloadAction(GarviDexPresenter presenter,
                               Capture valueSupplier,
                               String entryId) {
        this.kind = 1;
        this.presenter = presenter;
        this.valueSupplier = valueSupplier;
        this.entryId = entryId;
    }

}
