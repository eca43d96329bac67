/*
 * Sync entry for one habit from the remote content source. It holds the habit's texts, color,
 * icons, voice and completion animation files, per-part-of-day order values and countdown
 * settings. The sync layer reads id, deleted flag and update time through RemoteEntry, and the
 * same update time also serves as the DatedItem date. getAssetList lists the files to download,
 * choosing the icon that matches the running platform.
 */
package co.sylavik.shared.feature.sync.content.entities.habit.data;

import co.sylavik.shared.data.DatedItem;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.Arrays;
import java.util.List;

import migration.AffectedUsersMigration;
import app.content.sync.RemoteEntry;
import org.joda.time.DateTime;

public class RemoteHabit implements RemoteEntry, DatedItem {
    private String objectId;
    private String color;
    private String name;
    private String subtitle;
    private String descriptionHtml;
    private RemoteFile iconUrl;
    private RemoteFile iosIconUrl;
    private RemoteFile voiceUrl;
    /**
     * These are boxed so that each part-of-day order can be absent; callers of the matching
     * getters must handle null.
     */
    private Integer orderMorning;
    private Integer orderAfternoon;
    private Integer orderEvening;
    private boolean deleted;
    private long createdAt;
    private long updatedAt;
    private boolean completionTimeEnabled;
    private int completionTimeValue;
    private String noteQuestion;
    private RemoteFile completionLottieUrl;
    /**
     * Read by isHidden, but no setter in this class writes it.
     */
    private boolean isHidden;

    /**
     * Calls ensureInitialized before reading isIos, then returns the iOS icon on iOS and the
     * default icon elsewhere.
     */
    private RemoteFile getCurrentPlatformIconFile() {
        AffectedUsersMigration.ensureInitialized();
        if (AffectedUsersMigration.isIos) {
            return iosIconUrl;
        } else {
            return iconUrl;
        }
    }

    /**
     * Always returns the default icon, whatever the running platform, unlike the choice made for
     * downloads.
     */
    public RemoteFile getAndroidIconFile() {
        return iconUrl;
    }

    @Override
    public List<RemoteFile> getAssetList() {
        // Fixed-size list of three, in the order icon, voice, completion animation. Any entry can
        // be null when the record lacks that file.
        return Arrays.asList(getCurrentPlatformIconFile(), getVoiceUrl(), getCompletionLottieUrl());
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

    /** What SortComparator 6 orders the fetched habits by: their last change, as the other content kinds sort. */
    @Override
    public DateTime getDate() {
        return new DateTime(updatedAt);
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        // Downloads on sync exactly the files listed by getAssetList.
        return getAssetList();
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return this.descriptionHtml;
    }

    public Integer getOrderMorning() {
        return orderMorning;
    }

    public Integer getOrderAfternoon() {
        return orderAfternoon;
    }

    public Integer getOrderEvening() {
        return orderEvening;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public RemoteFile getVoiceUrl() {
        return voiceUrl;
    }

    /**
     * Habits of this class are never custom; the value is constant.
     */
    public boolean isCustom() {
        return false;
    }

    public RemoteFile getIosIconFile() {
        return iosIconUrl;
    }

    /**
     * The countdown getters expose the completionTime fields under another name. getCountDownValue
     * is returned as stored, with no check that it is positive or that the countdown is enabled.
     */
    public boolean isCountDownEnabled() {
        return completionTimeEnabled;
    }

    public int getCountDownValue() {
        return completionTimeValue;
    }

    public String getNoteQuestion() {
        return noteQuestion;
    }

    public RemoteFile getCompletionLottieUrl() {
        return completionLottieUrl;
    }

    public boolean isHidden() {
        return isHidden;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setOrderMorning(Integer orderMorning) {
        this.orderMorning = orderMorning;
    }

    public void setOrderAfternoon(Integer orderAfternoon) {
        this.orderAfternoon = orderAfternoon;
    }

    public void setOrderEvening(Integer orderEvening) {
        this.orderEvening = orderEvening;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setVoiceUrl(RemoteFile voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setCompletionTimeEnabled(boolean completionTimeEnabled) {
        this.completionTimeEnabled = completionTimeEnabled;
    }

    public void setCompletionTimeValue(int completionTimeValue) {
        this.completionTimeValue = completionTimeValue;
    }

    public void setNoteQuestion(String noteQuestion) {
        this.noteQuestion = noteQuestion;
    }

    public void setCompletionLottieUrl(RemoteFile completionLottieUrl) {
        this.completionLottieUrl = completionLottieUrl;
    }
}
