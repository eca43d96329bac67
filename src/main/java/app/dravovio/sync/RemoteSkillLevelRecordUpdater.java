/*
 * Maps a remote skill level onto a local SkillLevel row for the generic ContentUpdater. It creates
 * the row with its object id and creation time when none exists and overwrites the other fields on
 * each merge. Besides copying values, it may block on caching the zenteTor content through
 * ZenteTorMediaCacher before the file fields are converted.
 */
package app.dravovio.sync;

import androidx.compose.ui.platform.b2_2;

import migration.AffectedUsersMigration;

import app.content.cache.ZenteTorMediaCacher;
import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;

import app.repository.GoalRepository;
import app.repository.Syncable;

import app.storage2.FileStorage;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkillLevel;
import co.sylavik.shared.util.CollectionUtils;

import org.joda.time.DateTime;

import app.sync.ContentUpdater;

public final class RemoteSkillLevelRecordUpdater extends ContentUpdater<RemoteSkillLevel, SkillLevel> {
    public final ZenteTorMediaCacher zenteTorCache;

    public RemoteSkillLevelRecordUpdater(FileStorage fileStore, ContentRemoteApi repository, GoalRepository database, ZenteTorMediaCacher zenteTorCache) {
        super(database, fileStore, repository);
        this.zenteTorCache = zenteTorCache;
    }

    @Override
    public final Syncable mergeEntity(Syncable record, RemoteEntry remoteEntry) {
        RemoteSkillLevel level = (RemoteSkillLevel) remoteEntry;
        SkillLevel skillLevel = (SkillLevel) record;
        if (skillLevel == null) {
            skillLevel = new SkillLevel();
            String objectId = level.getObjectId();
            skillLevel.set(SkillLevel.uidProperty, objectId);
            Long createdAt = new DateTime(level.getCreatedAt()).getMillis();
            skillLevel.set(SkillLevel.createdAtProperty, createdAt);
        }
        Long updatedAt = new DateTime(level.getUpdatedAt()).getMillis();
        skillLevel.set(SkillLevel.updatedAtProperty, updatedAt);
        Integer position = level.getPosition();
        skillLevel.set(SkillLevel.positionProperty, position);
        String headline = level.getHeadline();
        skillLevel.set(SkillLevel.headlineProperty, headline);
        String contentTitle = level.getContentTitle();
        skillLevel.set(SkillLevel.contentTitleProperty, contentTitle);
        String contentReadingTime = level.getContentReadingTime();
        skillLevel.set(SkillLevel.contentReadingTimeProperty, contentReadingTime);
        // getType() must name a GoalType constant, because Enum.valueOf throws on a null or
        // unknown name.
        GoalType type = Enum.valueOf(GoalType.class, level.getType());
        String typeName = type == null ? null : type.name();
        skillLevel.set(SkillLevel.typeProperty, typeName);
        String skillId = level.getSkillId();
        skillLevel.set(SkillLevel.skillIdProperty, skillId);
        // The goal id is written only when the check on getSkillGoalId passes. Otherwise an
        // existing row keeps its previous goal id and a new row has none.
        if (!b2_2.v0(level.getSkillGoalId())) {
            String skillGoalId = level.getSkillGoalId();
            skillLevel.set(SkillLevel.goalIdProperty, skillGoalId);
        }
        String zenteTor = level.getZenteTor();
        // The zenteTor value is stored before caching, so it is saved even when caching fails.
        skillLevel.set(SkillLevel.zenteTorProperty, zenteTor);
        // Caching happens only while AffectedUsersMigration is disabled and a value exists.
        // awaitResult makes the merge wait for the cache task on the current thread.
        if (!AffectedUsersMigration.isEnabled() && zenteTor != null) {
            try {
                CollectionUtils.awaitResult(zenteTorCache.cacheZenteTor(zenteTor));
            } catch (Exception e) {
                Ln.d("SkillLevelRecordUpdater", "Failed to cached paged content media");
            }
        }
        // Every file field is stored as the URL returned by toFileUrl.
        String headlineImage = ContentUpdater.toFileUrl(level.getHeadlineImageFile());
        skillLevel.set(SkillLevel.headlineImageProperty, headlineImage);
        String content = ContentUpdater.toFileUrl(level.getContentFile());
        skillLevel.set(SkillLevel.contentProperty, content);
        String audio = ContentUpdater.toFileUrl(level.getAudioFile());
        skillLevel.set(SkillLevel.audioProperty, audio);
        String video = ContentUpdater.toFileUrl(level.getVideoFile());
        skillLevel.set(SkillLevel.videoProperty, video);
        return skillLevel;
    }
}
