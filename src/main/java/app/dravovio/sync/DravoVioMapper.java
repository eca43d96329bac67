/*
 * Turns a remote track into a stored local track record and decides whether a stored record needs
 * the remote copy applied. Both methods cast their generic arguments to the track types, so other
 * entry types throw ClassCastException. Copies flagged as coming from a track list request are
 * handled apart. In mergeEntity they never change an existing record's counts or blueprint. In
 * isUpToDate they skip the count and blueprint comparison.
 */
package app.dravovio.sync;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;
import app.features.FeatureFlags;
import app.repository.ChallengeRepository;
import app.repository.Syncable;
import app.storage2.FileStorage;
import app.sync.ContentUpdater;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;
import co.sylavik.shared.util.RuntimeAssert;

import org.joda.time.DateTime;

/**
 * This is responsible to convert remote {@link RemoteDravoVio} into local {@link Dravovio}.
 * Also it checks if current {@link Dravovio} should be updated
 */
public final class DravoVioMapper extends ContentUpdater<RemoteDravoVio, Dravovio> {
    public final FeatureFlags featureFlags;

    public DravoVioMapper(FileStorage downloader, ContentRemoteApi contentDownload, ChallengeRepository store, FeatureFlags featureFlags) {
        super(store, downloader, contentDownload);
        this.featureFlags = featureFlags;
    }


    @Override
    public final boolean isUpToDate(Syncable entity, RemoteEntry versionEntity) {
        RemoteDravoVio remoteDravoVio = (RemoteDravoVio) versionEntity;
        Dravovio localDravoVio = (Dravovio) entity;
        if (super.isUpToDate(localDravoVio, remoteDravoVio)) {
            return true;
        }
        if (localDravoVio == null) {
            return true;
        }

        boolean skillCountChanged = false;
        // Counts and blueprint are only compared for tracks not loaded from a skill track list request.
        if (!remoteDravoVio.isComingFromDravoVioListRequest()) {
            Integer remoteSkillCount = remoteDravoVio.getSkillCount();
            Integer remoteSkillLevelCount = remoteDravoVio.getSkillLevelCount();
            // If either remote count is null, the counts compare as equal. For example, remote 5
            // skills and 12 levels against local 5 and 12 gives true, while a local count of 4
            // skills gives false.
            boolean sameSkillCount = remoteSkillCount == null
                    || remoteSkillLevelCount == null
                    || (remoteSkillCount.equals(localDravoVio.get(Dravovio.skillCountColumn))
                    && remoteSkillLevelCount.equals(localDravoVio.get(Dravovio.skillLevelCountColumn)));

            boolean blueprintMissingLocally = localDravoVio.get(Dravovio.blueprintIdColumn) ==
                    null && remoteDravoVio.getBlueprintId() != null;

            // For example, equal counts with a null local blueprint and a set remote blueprint
            // give true. Equal counts with both blueprints set give false, and that false is the
            // value returned.
            skillCountChanged = !sameSkillCount || blueprintMissingLocally;
        }

        return skillCountChanged;
    }

    @Override
    public final Syncable mergeEntity(Syncable entity, RemoteEntry versionEntity) {
        RemoteDravoVio remoteDravoVio = (RemoteDravoVio) versionEntity;
        Dravovio localDravoVio = (Dravovio) entity;

        boolean isNewDravoVio = localDravoVio == null;
        // A new record gets its uid and creation time once, and an existing record keeps its own.
        // The blueprint starts null so that the branch below can store the first remote id.
        // lastSeenAt is written as null only when the "dravoVio" flag is on.
        if (isNewDravoVio) {
            localDravoVio = new Dravovio();
            localDravoVio.set(Dravovio.uidColumn, remoteDravoVio.getObjectId());
            localDravoVio.set(Dravovio.createdAtColumn, new DateTime(remoteDravoVio.getCreatedAt()).getMillis());
            localDravoVio.set(Dravovio.blueprintIdColumn, null);
            if (featureFlags.isEnabled("dravoVio")) {
                localDravoVio.set(Dravovio.lastSeenAtColumn, null);
            }
        }

        localDravoVio.set(Dravovio.updatedAtColumn, new DateTime(remoteDravoVio.getUpdatedAt()).getMillis());
        localDravoVio.set(Dravovio.trackingIdColumn, remoteDravoVio.getTrackingId());
        localDravoVio.set(Dravovio.titleColumn, remoteDravoVio.getTitle());
        localDravoVio.set(Dravovio.subtitleColumn, remoteDravoVio.getSubtitle());
        localDravoVio.set(Dravovio.descriptionColumn, remoteDravoVio.getDescription());
        localDravoVio.set(Dravovio.endTextBisColumn, remoteDravoVio.getEndTextBis());
        localDravoVio.set(Dravovio.endTextColumn, remoteDravoVio.getEndText());
        localDravoVio.set(Dravovio.colorColumn, remoteDravoVio.getColor());
        localDravoVio.set(Dravovio.ctaColorColumn, remoteDravoVio.getCtaColor());

        boolean isComingFromDravoVioListRequest = remoteDravoVio.isComingFromDravoVioListRequest();
        // A list-request copy writes the counts only into a new record and leaves an existing
        // record's counts as they are. Any other copy always overwrites both counts.
        if (isComingFromDravoVioListRequest) {
            if (isNewDravoVio) {
                localDravoVio.set(Dravovio.skillLevelCountColumn, remoteDravoVio.getSkillLevelCount());
                localDravoVio.set(Dravovio.skillCountColumn, remoteDravoVio.getSkillCount());
            }
        } else {
            localDravoVio.set(Dravovio.skillLevelCountColumn, remoteDravoVio.getSkillLevelCount());
            localDravoVio.set(Dravovio.skillCountColumn, remoteDravoVio.getSkillCount());
        }

        // A list-request copy leaves the blueprint alone. Otherwise there are three cases. A null
        // remote id with a saved id crashes in debug and clears the saved id. A different non-null
        // remote id crashes in debug and keeps the saved id. Any other non-null remote id is
        // stored, which covers a new record and an unchanged id.
        if (!isComingFromDravoVioListRequest) {
            String savedBlueprintId = localDravoVio.get(Dravovio.blueprintIdColumn);
            String newBlueprintId = remoteDravoVio.getBlueprintId();
            if (newBlueprintId == null && savedBlueprintId != null) {
                RuntimeAssert.crashInDebug("Blueprint ID %s disappeared for journey %s", savedBlueprintId, remoteDravoVio.getObjectId());
                localDravoVio.set(Dravovio.blueprintIdColumn, null);
            } else if (newBlueprintId != null && savedBlueprintId != null && !newBlueprintId.equals(savedBlueprintId)) {
                RuntimeAssert.crashInDebug("Blueprint ID changed from %s to %s for journey %s", savedBlueprintId, newBlueprintId, remoteDravoVio.getObjectId());
            } else if (newBlueprintId != null) {
                localDravoVio.set(Dravovio.blueprintIdColumn, newBlueprintId);
            }
        }

        localDravoVio.set(Dravovio.infoTextColumn, remoteDravoVio.getInfoText());
        // The type is stored by its enum name, or as null when the remote copy has none.
        localDravoVio.set(Dravovio.typeColumn, remoteDravoVio.getType() != null ? remoteDravoVio.getType().name() : null);
        localDravoVio.set(Dravovio.chapterColumn, remoteDravoVio.getChapter());
        localDravoVio.set(Dravovio.includeInTotalProgressColumn, remoteDravoVio.isIncludeInTotalProgress());

        // Each file field goes through the inherited toFileUrl before it is stored.
        localDravoVio.set(Dravovio.imageColumn, toFileUrl(remoteDravoVio.getImageFile()));
        localDravoVio.set(Dravovio.topDecoImageColumn, toFileUrl(remoteDravoVio.getTopDecoImageFile()));
        localDravoVio.set(Dravovio.bigImageColumn, toFileUrl(remoteDravoVio.getBigImageFile()));
        localDravoVio.set(Dravovio.soundColumn, toFileUrl(remoteDravoVio.getSoundFile()));

        return localDravoVio;
    }
}
