/*
 * Holds a synced skill level read from the backend's JSON and exposes it to content sync as a
 * RemoteEntry. The level refers to its skill and to its goal by id and carries an optional
 * position. Its asset lists gather whichever of its four media files are set, and each of them is
 * downloaded during sync.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.ArrayList;
import java.util.List;

import app.content.sync.RemoteEntry;

/**
 * Synced level of a skill, read from the backend's JSON: its texts, type, goal and media files.
 */
public class RemoteSkillLevel implements RemoteEntry {

    private String objectId;
    /**
     * Ids of the owning skill and of the level's goal, kept as plain strings rather than as the
     * entries themselves.
     */
    private String skillId;
    private String skillGoalId;
    private String type;
    private String headline;
    private String contentTitle;
    private String contentReadingTime;
    private String zenteTor;
    /**
     * Boxed, so the position can be null; getPosition returns it unchanged, and callers must
     * handle null before unboxing it.
     */
    private Integer position;
    private boolean deleted;
    private long createdAt;
    private long updatedAt;
    private RemoteFile headlineImage;
    private RemoteFile content;
    private RemoteFile audio;
    private RemoteFile video;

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
     * The headline image, content, audio and video files that are present.
     */
    @Override
    public List<RemoteFile> getAssetList() {
        // Checks headline image, content, audio and video in that order and drops nulls. A level
        // with only content and video gives a two-element list of those two.
        List<RemoteFile> files = new ArrayList<>();
        for (RemoteFile file : new RemoteFile[]{headlineImage, content, audio, video}) {
            if (file != null) {
                files.add(file);
            }
        }
        return files;
    }

    /**
     * The same list as getAssetList, so no file of a level is left to be fetched later.
     */
    @Override
    public List getDownloadOnSyncAssetList() {
        return getAssetList();
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Integer getPosition() {
        return position;
    }

    public String getHeadline() {
        return headline;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentReadingTime() {
        return contentReadingTime;
    }

    public String getType() {
        return type;
    }

    public String getSkillId() {
        return skillId;
    }

    public String getSkillGoalId() {
        return skillGoalId;
    }

    public String getZenteTor() {
        return zenteTor;
    }

    public RemoteFile getHeadlineImageFile() {
        return headlineImage;
    }

    public RemoteFile getContentFile() {
        return content;
    }

    public RemoteFile getAudioFile() {
        return audio;
    }

    public RemoteFile getVideoFile() {
        return video;
    }
}
