package co.sylavik.shared.data.source.remote.entities;

import app.content.sync.RemoteEntry;

import java.util.Arrays;
import java.util.List;

/**
 * A training category as the content backend sends it: its name, colour, position, the habits
 * and trainings it groups, and its images; times are epoch millis.
 */
public class RemoteTrainingCategory implements RemoteEntry {
    private String objectId;
    private long createdAt;
    private long updatedAt;
    private boolean deleted;
    private Integer position;
    private String name;
    private String color;
    private List<String> habitIds;
    private List<String> trainingIds;
    private String imageCropType;
    private RemoteFile imageFile;
    private RemoteFile bigImageFile;

    @Override
    public String getObjectId() {
        return objectId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    public Integer getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public List<String> getHabitIds() {
        return habitIds;
    }

    public List<String> getTrainingIds() {
        return trainingIds;
    }

    /** The name of an ImageCropType constant. */
    public String getImageCropType() {
        return imageCropType;
    }

    public RemoteFile getImageFile() {
        return imageFile;
    }

    public RemoteFile getBigImageFile() {
        return bigImageFile;
    }

    /** The two images; either may be null. */
    @Override
    public List<RemoteFile> getAssetList() {
        return Arrays.asList(imageFile, bigImageFile);
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        return getAssetList();
    }
}
