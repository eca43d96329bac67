/*
 * Holds one training step from the backend as plain fields behind getters: the training id it
 * carries, its position, texts, duration, three display flags, the tts value, and an image file
 * and a sound file.
 */
package co.sylavik.shared.data.source.remote.entities;

/**
 * A step of a training as the content backend sends it; times are epoch millis, the duration is in seconds.
 */
public class RemoteTrainingStep {
    private String objectId;
    private long createdAt;
    private long updatedAt;
    private boolean deleted;
    private String trainingId;
    /**
     * position is boxed and may be null, and unboxing it then throws NullPointerException;
     * duration and the three flags fall back to 0 and false when unset.
     */
    private Integer position;
    private String text;
    private String longDescription;
    private long duration;
    private boolean step;
    private boolean fullScreen;
    private boolean textWhite;
    private String tts;
    /**
     * Either file may be null, since nothing here checks or defaults it.
     */
    private RemoteFile imageFile;
    private RemoteFile soundFile;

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

    public String getTrainingId() {
        return trainingId;
    }

    public Integer getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isStep() {
        return step;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isTextWhite() {
        return textWhite;
    }

    public String getTts() {
        return tts;
    }

    public RemoteFile getImageFile() {
        return imageFile;
    }

    public RemoteFile getSoundFile() {
        return soundFile;
    }
}
