/*
 * Holds one daily coaching entry from the backend as plain fields, each read through a getter,
 * with no setters and no logic.
 */
package co.sylavik.shared.data.source.remote.entities;

import co.sylavik.shared.data.enums.DailyCoachingType;

/**
 * A daily coaching as the content backend sends it; times are epoch millis.
 */
public class RemoteDailyCoaching {
    /**
     * No constructor or setter here assigns these fields, so they keep Java defaults (null, 0,
     * false) unless they are filled from outside, for example by reflection.
     */
    private String objectId;
    private long createdAt;
    private long updatedAt;
    private boolean deleted;
    private DailyCoachingType coachingType;
    /**
     * dayOfWeek and position are boxed, so they can be null; unboxing either into an int then
     * throws NullPointerException.
     */
    private Integer dayOfWeek;
    private Integer position;
    private String subtitle;
    private String deeplink;
    private RemoteFile audio;
    private RemoteFile content;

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

    public DailyCoachingType getCoachingType() {
        return coachingType;
    }

    public Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public Integer getPosition() {
        return position;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public RemoteFile getAudio() {
        return audio;
    }

    public RemoteFile getContent() {
        return content;
    }
}
