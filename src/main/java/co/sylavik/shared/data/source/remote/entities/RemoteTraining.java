/*
 * Carries one training from the content backend as plain fields behind read-only getters: its
 * ordering, texts, colours, flags, habit ids, step count, total file size and three RemoteFile
 * assets.
 */
package co.sylavik.shared.data.source.remote.entities;

import java.util.List;

/**
 * A training as the content backend sends it; times are epoch millis.
 */
public class RemoteTraining {
    private String objectId;
    private long createdAt;
    private long updatedAt;
    private boolean deleted;
    /**
     * position and trainingStepCount are boxed and read as null when unset, while primitive fields
     * such as premium or totalFileSizes read as false or 0, so for them an absent value and zero
     * look the same.
     */
    private Integer position;
    private String name;
    private String subtitle;
    private String color;
    private String placeholderColor;
    private boolean soundTrackLoop;
    private boolean availableOffline;
    /**
     * getHabitIds returns this list itself, not a copy, so a caller's changes show up here; it may
     * be null.
     */
    private List<String> habitIds;
    private boolean premium;
    private Integer trainingStepCount;
    private boolean allowSkip;
    private long totalFileSizes;
    /**
     * Any of the three files may be null, as nothing here checks or defaults them.
     */
    private RemoteFile imageFile;
    private RemoteFile bigImageFile;
    private RemoteFile soundTrackFile;

    public String getObjectId() {
        return objectId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public Integer getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getColor() {
        return color;
    }

    public String getPlaceholderColor() {
        return placeholderColor;
    }

    public boolean isSoundTrackLoop() {
        return soundTrackLoop;
    }

    public boolean isAvailableOffline() {
        return availableOffline;
    }

    public List<String> getHabitIds() {
        return habitIds;
    }

    public boolean isPremium() {
        return premium;
    }

    public Integer getTrainingStepCount() {
        return trainingStepCount;
    }

    public boolean isAllowSkip() {
        return allowSkip;
    }

    public long getTotalFileSizes() {
        return totalFileSizes;
    }

    public RemoteFile getImageFile() {
        return imageFile;
    }

    public RemoteFile getBigImageFile() {
        return bigImageFile;
    }

    public RemoteFile getSoundTrackFile() {
        return soundTrackFile;
    }
}
