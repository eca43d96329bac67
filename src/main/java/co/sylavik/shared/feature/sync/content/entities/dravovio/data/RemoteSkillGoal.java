/*
 * Holds a synced skill goal read from the backend's JSON and exposes it to content sync as a
 * RemoteEntry with no files to fetch. Getters expose its texts, types, numbers and habit ids as
 * read.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.Collections;
import java.util.List;

import app.content.sync.RemoteEntry;

/**
 * Synced goal of a skill, read from the backend's JSON; it carries no assets of its own.
 */
public class RemoteSkillGoal implements RemoteEntry {

    private String objectId;
    private String title;
    private String description;
    private String type;
    private String ritualType;
    /**
     * Boxed like completionRateGoal and removePreviousGoalHabits, so each can be null where the
     * primitive fields cannot.
     */
    private Integer value;
    private Integer completionRateGoal;
    private Boolean removePreviousGoalHabits;
    private String[] habitIds;
    private String shareImageUrl;
    private boolean deleted;
    private long createdAt;
    private long updatedAt;

    @Override
    public String getObjectId() {
        return objectId;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public List<RemoteFile> getAssetList() {
        // An immutable empty list, so a sync has nothing to download for a goal and callers must
        // not add to it.
        return Collections.emptyList();
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        return getAssetList();
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getRitualType() {
        return ritualType;
    }

    public Integer getValue() {
        return value;
    }

    public Integer getCompletionRateGoal() {
        return completionRateGoal;
    }

    /**
     * Returns the boxed field, so a caller that uses it as a plain boolean gets a
     * NullPointerException when it is null.
     */
    public Boolean shouldRemovePreviousGoalHabits() {
        return removePreviousGoalHabits;
    }

    /**
     * Never null: a goal without habits gives an empty array.
     */
    public String[] getHabitIds() {
        // Makes a new empty array on each call when the field is null. A set array is returned
        // itself, so writes into it change this goal.
        return habitIds == null ? new String[0] : habitIds;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }
}
