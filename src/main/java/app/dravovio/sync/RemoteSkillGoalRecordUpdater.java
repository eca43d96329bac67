/*
 * Maps one remote skill goal onto a local SkillGoal row for the generic ContentUpdater. A missing
 * local record is created with the remote object id and creation time. After that, every other
 * field is overwritten from the remote entry on each merge, so local changes to those fields do
 * not survive.
 */
package app.dravovio.sync;

import androidx.compose.ui.platform.b2_2;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;

import app.repository.SkillGoalRepository;
import app.repository.Syncable;

import app.storage2.FileStorage;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.SkillGoalType;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkillGoal;

import org.joda.time.DateTime;

import app.sync.ContentUpdater;

public final class RemoteSkillGoalRecordUpdater extends ContentUpdater<RemoteSkillGoal, SkillGoal> {
    public RemoteSkillGoalRecordUpdater(FileStorage fileStore, ContentRemoteApi repository, SkillGoalRepository database) {
        super(database, fileStore, repository);
    }

    @Override
    public final Syncable mergeEntity(Syncable record, RemoteEntry remoteEntry) {
        RemoteSkillGoal goal = (RemoteSkillGoal) remoteEntry;
        SkillGoal skillGoal = (SkillGoal) record;
        if (skillGoal == null) {
            skillGoal = new SkillGoal();
            String objectId = goal.getObjectId();
            skillGoal.set(SkillGoal.idColumn, objectId);
            // Set only for new records, so an existing row keeps its first creation time.
            Long createdAt = new DateTime(goal.getCreatedAt()).getMillis();
            skillGoal.set(SkillGoal.createdAtColumn, createdAt);
        }
        Long updatedAt = new DateTime(goal.getUpdatedAt()).getMillis();
        skillGoal.set(SkillGoal.updatedAtColumn, updatedAt);
        String description = goal.getDescription();
        skillGoal.set(SkillGoal.descriptionColumn, description);
        String title = goal.getTitle();
        skillGoal.set(SkillGoal.titleColumn, title);
        Integer value = goal.getValue();
        skillGoal.set(SkillGoal.valueColumn, value);
        Integer completionRateGoal = goal.getCompletionRateGoal();
        skillGoal.set(SkillGoal.completionRateGoalColumn, completionRateGoal);
        Boolean removePreviousGoalHabits = goal.shouldRemovePreviousGoalHabits();
        skillGoal.set(SkillGoal.removePreviousGoalHabitsColumn, removePreviousGoalHabits);
        // getType() must name a SkillGoalType constant, because Enum.valueOf throws for a null or
        // unknown name rather than returning null.
        SkillGoalType type = Enum.valueOf(SkillGoalType.class, goal.getType());
        String typeName = type == null ? null : type.name();
        skillGoal.set(SkillGoal.typeColumn, typeName);
        // The ritual type is optional: a null remote value stores null, while a non-null value
        // must still match a RitualType constant.
        RitualType ritualType = goal.getRitualType() == null ? null : Enum.valueOf(RitualType.class, goal.getRitualType());
        String ritualTypeName = ritualType != null ? ritualType.name() : null;
        skillGoal.set(SkillGoal.ritualTypeColumn, ritualTypeName);
        // habitIds is written as the single string b2_2.D0 returns for the separator "," and the
        // remote habit ids.
        String habitIds = b2_2.D0(",", goal.getHabitIds());
        skillGoal.set(SkillGoal.habitIdsColumn, habitIds);
        String shareImageUrl = goal.getShareImageUrl();
        skillGoal.set(SkillGoal.shareImageUrlColumn, shareImageUrl);
        return skillGoal;
    }
}
