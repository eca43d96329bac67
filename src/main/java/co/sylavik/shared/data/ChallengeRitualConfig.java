/*
 * Describes a ritual tied to a challenge: alarm hour and minute, a day mask, a name, an image and
 * an alarm file name. The constructor rejects null strings. The two create factories differ only
 * in taking either a ready mask or a list of day names, which convertToMask turns into a mask.
 * ritualId starts null, is set later through setRitualId, and takes part in equals and hashCode.
 */
package co.sylavik.shared.data;

import java.util.List;
import java.util.Objects;

import validation.Preconditions;

public class ChallengeRitualConfig {

    private String challengeId;
    private int ritualAlarmHourOfDay;
    private int ritualAlarmMinute;
    private int ritualDays;
    private String ritualName;
    private String ritualImage;
    private String alarmFileName;
    private Long ritualId;

    /**
     * Hour, minute and ritualDays are stored unchecked, so an out-of-range time or a mask of 0
     * passes.
     */
    public ChallengeRitualConfig(String challengeId, int hour, int minute, int ritualDays, String ritualName, String ritualImage, String alarmFileName) {
        Preconditions.checkNotNull(challengeId, "challengeId==null");
        Preconditions.checkNotNull(ritualName, "ritualName==null");
        Preconditions.checkNotNull(ritualImage, "ritualImage==null");
        Preconditions.checkNotNull(alarmFileName, "alarmFileName==null");

        this.challengeId = challengeId;
        this.ritualAlarmHourOfDay = hour;
        this.ritualAlarmMinute = minute;
        this.ritualDays = ritualDays;
        this.ritualName = ritualName;
        this.ritualImage = ritualImage;
        this.alarmFileName = alarmFileName;
    }

    /**
     * Leaves every field at null or zero and runs none of the constructor's checks.
     */
    public ChallengeRitualConfig() {

    }

    // One bit per hex digit, Monday lowest; an empty list means every day.
    public static int convertToMask(List<String> listCsvDays) {
        // Starts as all seven days so the empty case can return at once; a non-empty list resets
        // it to 0 before day bits are added.
        int mask = 0x1111111;

        if (listCsvDays.isEmpty()) {
            return mask;
        } else {
            mask = 0;
        }

        // contains compares with equals, so names must match exactly. "monday" or "Mon" adds
        // nothing, a list of only unknown names gives 0 rather than every day, and repeated names
        // change nothing.
        if (listCsvDays.contains("Monday")) {
            mask = mask | 0x1;
        }
        if (listCsvDays.contains("Tuesday")) {
            mask = mask | 0x10;
        }
        if (listCsvDays.contains("Wednesday")) {
            mask = mask | 0x100;
        }
        if (listCsvDays.contains("Thursday")) {
            mask = mask | 0x1000;
        }
        if (listCsvDays.contains("Friday")) {
            mask = mask | 0x10000;
        }
        if (listCsvDays.contains("Saturday")) {
            mask = mask | 0x100000;
        }
        if (listCsvDays.contains("Sunday")) {
            mask = mask | 0x1000000;
        }
        // For example, ["Monday", "Wednesday"] gives 0x1 | 0x100 = 0x101, while all seven names
        // give 0x1111111, the same value as an empty list.
        return mask;
    }

    /**
     * Passes ritualDays through unchanged as an already-built mask.
     */
    public static ChallengeRitualConfig create(String challengeId, int hour, int minute, int ritualDays, String ritualName, String ritualImage, String alarmFileName) {
        return new ChallengeRitualConfig(challengeId, hour,
                minute,
                ritualDays,
                ritualName,
                ritualImage,
                alarmFileName);
    }

    /**
     * Converts the day names first. A null list throws inside convertToMask before the
     * constructor's null checks run.
     */
    public static ChallengeRitualConfig create(String challengeId, int hour, int minute, List<String> listCsvDays, String ritualName, String ritualImage, String alarmFileName) {
        return new ChallengeRitualConfig(challengeId, hour,
                minute,
                convertToMask(listCsvDays),
                ritualName,
                ritualImage,
                alarmFileName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChallengeRitualConfig challengeRitual = (ChallengeRitualConfig) o;

        // Compares all eight fields, ritualId included. Two configs for the same ritual are
        // therefore unequal once only one of them has an id. hashCode below hashes the same eight
        // fields, which keeps the two consistent.
        return ritualAlarmHourOfDay == challengeRitual.ritualAlarmHourOfDay &&
                ritualAlarmMinute == challengeRitual.ritualAlarmMinute &&
                ritualDays == challengeRitual.ritualDays &&
                challengeId.equals(challengeRitual.challengeId) &&
                ritualName.equals(challengeRitual.ritualName) &&
                ritualImage.equals(challengeRitual.ritualImage) &&
                alarmFileName.equals(challengeRitual.alarmFileName) &&
                Objects.equals(ritualId, challengeRitual.ritualId);
    }

    public String getAlarmFileName() {
        return alarmFileName;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public int getRitualAlarmHourOfDay() {
        return ritualAlarmHourOfDay;
    }

    public int getRitualAlarmMinute() {
        return ritualAlarmMinute;
    }

    public int getRitualDays() {
        return ritualDays;
    }

    public Long getRitualId() {
        return ritualId;
    }

    public String getRitualImage() {
        return ritualImage;
    }

    public String getRitualName() {
        return ritualName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(challengeId, ritualAlarmHourOfDay, ritualAlarmMinute, ritualDays, ritualName, ritualImage, alarmFileName, ritualId);
    }

    /**
     * ritualId feeds equals and hashCode, so setting it on an object already used as a hash key or
     * set element changes its hash.
     */
    public void setRitualId(Long ritualId) {
        this.ritualId = ritualId;
    }

    @Override
    public String toString() {
        return "ChallengeRitualConfig{" +
                "challengeId=" + challengeId +
                ", ritualAlarmHourOfDay=" + ritualAlarmHourOfDay +
                ", ritualAlarmMinute=" + ritualAlarmMinute +
                ", ritualDays=" + ritualDays +
                ", ritualName=" + ritualName +
                ", ritualImage=" + ritualImage +
                ", alarmFileName=" + alarmFileName +
                ", ritualId=" + (ritualId == null ? "null" : ritualId) +
                '}';
    }
}
