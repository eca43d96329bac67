/*
 * Holds a synced skill track read from the backend's JSON and exposes it to content sync as a
 * RemoteEntry. The sync reads its id, deleted flag and update time. It also reads its asset lists,
 * which collect whichever of the four media files are set. Getters expose the remaining fields
 * unchanged, except that skills fall back to an empty list. There are no setters, so the fields
 * are only filled when the JSON is read.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data;

import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.content.sync.RemoteEntry;

/**
 * Synced skill track (journey, challenge or sphere), read from the backend's JSON with its skills.
 * A track from the track list request is
 * marked so, and its skill counts are taken as given.
 */
public class RemoteDravoVio implements RemoteEntry {

    private String objectId;
    private String trackingId;
    private String blueprintId;
    private String title;
    private String subtitle;
    private String description;
    private String endText;
    private String endTextBis;
    private String infoText;
    private String color;
    private String ctaColor;
    private DravoVioType type;
    /**
     * Boxed like skillCount and skillLevelCount, so unlike the primitive fields it can be null;
     * callers of the three getters must allow for that before unboxing.
     */
    private Integer chapter;
    private Integer skillCount;
    private Integer skillLevelCount;
    private boolean includeInTotalProgress;
    private boolean deleted;
    private long createdAt;
    private long updatedAt;
    private RemoteFile image;
    private RemoteFile topDecoImage;
    private RemoteFile bigImage;
    private RemoteFile sound;
    private List<RemoteSkill> skills;
    /**
     * A boolean field defaults to false, so this is true only when the JSON sets it.
     */
    private boolean comingFromDravoVioListRequest;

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
     * The track's image, top decoration, big image and sound files that are present.
     */
    @Override
    public List<RemoteFile> getAssetList() {
        // Checks the four files in a fixed order (image, top decoration, big image, sound) and
        // skips nulls. A track with only a sound file gives a one-element list, and one with none
        // gives an empty list.
        List<RemoteFile> files = new ArrayList<>();
        for (RemoteFile file : new RemoteFile[]{image, topDecoImage, bigImage, sound}) {
            if (file != null) {
                files.add(file);
            }
        }
        return files;
    }

    /**
     * Every asset is fetched during sync, since the download list is the full asset list.
     */
    @Override
    public List getDownloadOnSyncAssetList() {
        return getAssetList();
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getBlueprintId() {
        return blueprintId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getEndText() {
        return endText;
    }

    public String getEndTextBis() {
        return endTextBis;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getColor() {
        return color;
    }

    public String getCtaColor() {
        return ctaColor;
    }

    public DravoVioType getType() {
        return type;
    }

    public Integer getChapter() {
        return chapter;
    }

    public Integer getSkillCount() {
        return skillCount;
    }

    public Integer getSkillLevelCount() {
        return skillLevelCount;
    }

    public boolean isIncludeInTotalProgress() {
        return includeInTotalProgress;
    }

    public RemoteFile getImageFile() {
        return image;
    }

    public RemoteFile getTopDecoImageFile() {
        return topDecoImage;
    }

    public RemoteFile getBigImageFile() {
        return bigImage;
    }

    public RemoteFile getSoundFile() {
        return sound;
    }

    /**
     * Never null; a track without skills gives an empty list.
     */
    public List<RemoteSkill> getSkills() {
        // A set list is returned itself, not copied, so a caller's changes reach this track; the
        // empty fallback is immutable and rejects additions.
        return skills == null ? Collections.<RemoteSkill>emptyList() : skills;
    }

    public boolean isComingFromDravoVioListRequest() {
        return comingFromDravoVioListRequest;
    }
}
