/*
 * Sync entry for one skill from the remote content source, linked to a DravoVio and a goal and
 * carrying its levels. The sync layer reads its id, deleted flag and update time through
 * RemoteEntry. It takes the files to download from getAssetList, which picks the icon for the
 * running platform and adds the image.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import migration.AffectedUsersMigration;
import app.content.sync.RemoteEntry;

public class RemoteSkill implements RemoteEntry {

    private String objectId;
    private String color;
    private String goalId;
    private String dravoVioId;
    private String title;
    private int position;
    private boolean deleted;
    private long createdAt;
    private long updatedAt;
    private RemoteFile iconUrl;
    private RemoteFile iosIconUrl;
    private RemoteFile imageUrl;
    private List<RemoteSkillLevel> skillLevels;
    private RemoteSkillGoal goal;

    /**
     * AffectedUsersMigration is initialized before its isIos flag is read. On iOS the iOS icon is
     * used; otherwise the default icon is used.
     */
    private RemoteFile getIconFile() {
        AffectedUsersMigration.ensureInitialized();
        return AffectedUsersMigration.isIos ? iosIconUrl : iconUrl;
    }

    @Override
    public List<RemoteFile> getAssetList() {
        // Arrays.asList gives a fixed-size list of exactly two entries, icon then image, and
        // either entry can be null when the record has no such file.
        return Arrays.asList(getIconFile(), getImageFile());
    }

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

    /**
     * Downloads on sync the same two files that getAssetList lists.
     */
    @Override
    public List getDownloadOnSyncAssetList() {
        return getAssetList();
    }

    public String getColor() {
        return color;
    }

    public String getGoalId() {
        return goalId;
    }

    public String getDravoVioId() {
        return dravoVioId;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public RemoteFile getIconUrl() {
        return iconUrl;
    }

    public RemoteFile getIosIconUrl() {
        return iosIconUrl;
    }

    public RemoteFile getImageFile() {
        return imageUrl;
    }

    public List<RemoteSkillLevel> getSkillLevels() {
        // A missing level list comes back empty, so callers can iterate without a null check.
        return skillLevels == null ? Collections.<RemoteSkillLevel>emptyList() : skillLevels;
    }

    public RemoteSkillGoal getGoal() {
        return goal;
    }

    @Override
    public String toString() {
        // Levels and goal are left out of this text; only the scalar fields and the three file
        // references appear.
        return "RemoteSkill{" +
                "objectId='" + objectId + '\'' +
                ", color='" + color + '\'' +
                ", goalId='" + goalId + '\'' +
                ", dravoVioId='" + dravoVioId + '\'' +
                ", title='" + title + '\'' +
                ", position=" + position +
                ", deleted=" + deleted +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", iconUrl=" + iconUrl +
                ", iosIconUrl=" + iosIconUrl +
                ", imageUrl=" + imageUrl +
                '}';
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    public void setDravoVioId(String dravoVioId) {
        this.dravoVioId = dravoVioId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Writes the imageUrl field that getImageFile returns. The icon files, levels and goal have no
     * setters in this class.
     */
    public void setImageFile(RemoteFile imageUrl) {
        this.imageUrl = imageUrl;
    }
}
