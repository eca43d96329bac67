/*
 * Holds the serializable session state of one lorviTro run: which ritual it is, why it started,
 * the current habit and that habit's timer, pause, quit-view and navigation flags. Instances are
 * built only from a RitualBuilder, whose public fields the constructor copies. The timing fields
 * start at fixed defaults instead: start time -1, habit start and visit timestamps 0, countdown
 * -1, not paused. The ritual's identity is kept in three legacy fields (long id, tag, type).
 * RitualBuilder.applyRitualIdentifier fills them from a RitualIdentifier, and getRitualIdentifier
 * rebuilds one from them by checking the id first, then the type, then the tag.
 */
package co.sylavik.shared.mvp.lorvitro.domain.model;

import app.param.EnumParam;
import app.param.LongParam;
import app.param.RitualIdentifier;
import app.param.StringParam;
import app.lorvitro.SnoozeMode;

import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.util.RuntimeAssert;

import java.io.Serializable;

public class LorviTroState implements Serializable {

    /**
     * Sentinel meaning no countdown value has been stored yet; the constructor writes it and
     * isHabitTimerCountDownValueDefault tests for it.
     */
    private static final long HABIT_TIMER_COUNT_DOWN_VALUE_DEFAULT = -1;
    /**
     * Sentinel for "no long id"; the builder starts from it, and getRitualIdentifier falls through
     * to the type and tag while ritualId still equals it.
     */
    private static final long DEFAULT_RITUAL_ID = -1L;
    /**
     * Fixed serialization version; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1385529105572235394L;

    private long ritualId;
    private String ritualTag;
    private RitualType ritualType;
    /**
     * Indicates the reason lorviTro was invoked
     */
    private SnoozeMode lorviTroStartMode;
    private long startTime;
    /**
     * habit color
     */
    private String firstHabitColor;
    /**
     * current habit id.
     */
    private String currentHabitId;
    /**
     * The habit start time.
     */
    private long habitStartTime;
    /**
     * The timestamp on which the current habit has been visited last time
     */
    private long lastHabitVisitTimestamp;
    /**
     * Countdown state
     */
    private long habitTimerCountDownValue;
    /**
     * indicates if the quit view should be disabled.
     */
    private boolean disableQuitView;

    private boolean shouldNavigateToHome;

    /**
     * indicates if the timer is paused on habit
     */
    private boolean habitTimerPaused;

    private boolean resumeFromStorage;

    public SnoozeMode getLorviTroStartMode() {
        return lorviTroStartMode;
    }

    /**
     * Indicates the reason lorviTro was invoked
     */
    public void setLorviTroStartMode(SnoozeMode lorviTroStartMode) {
        this.lorviTroStartMode = lorviTroStartMode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getFirstHabitColor() {
        return firstHabitColor;
    }

    public void setFirstHabitColor(String firstHabitColor) {
        this.firstHabitColor = firstHabitColor;
    }

    public String getCurrentHabitId() {
        return currentHabitId;
    }

    public void setCurrentHabitId(String currentHabitId) {
        this.currentHabitId = currentHabitId;
    }

    public long getHabitStartTime() {
        return habitStartTime;
    }

    public void setHabitStartTime(long habitStartTime) {
        this.habitStartTime = habitStartTime;
    }

    public long getHabitTimerCountDownValue() {
        return habitTimerCountDownValue;
    }

    /**
     * True right after construction and stays true until a value other than -1 is set.
     */
    public boolean isHabitTimerCountDownValueDefault() {
        return (habitTimerCountDownValue == HABIT_TIMER_COUNT_DOWN_VALUE_DEFAULT);
    }

    public void setHabitTimerCountDownValue(long habitTimerCountDownValue) {
        this.habitTimerCountDownValue = habitTimerCountDownValue;
    }

    public boolean isDisableQuitView() {
        return disableQuitView;
    }

    public void setDisableQuitView(boolean disableQuitView) {
        this.disableQuitView = disableQuitView;
    }

    public boolean isShouldNavigateToHome() {
        return shouldNavigateToHome;
    }

    public void setShouldNavigateToHome(boolean shouldNavigateToHome) {
        this.shouldNavigateToHome = shouldNavigateToHome;
    }

    /**
     * Identity, start mode, colour, habit id and flags come from the builder, while the timing
     * fields always start fresh, so no timer progress carries over through the builder.
     */
    public LorviTroState(RitualBuilder ritualBuilder) {
        setRitualId(ritualBuilder.ritualId);
        setRitualTag(ritualBuilder.ritualTag);
        setRitualType(ritualBuilder.ritualType);
        setLorviTroStartMode(ritualBuilder.lorviTroStartMode);
        setStartTime(-1);
        setFirstHabitColor(ritualBuilder.firstHabitColor);
        setCurrentHabitId(ritualBuilder.currentHabitId);
        setHabitStartTime(0);
        setLastHabitVisitTimestamp(0);
        setHabitTimerCountDownValue(HABIT_TIMER_COUNT_DOWN_VALUE_DEFAULT);
        setDisableQuitView(ritualBuilder.disableQuitView);
        setShouldNavigateToHome(ritualBuilder.shouldNavigateToHome);
        setHabitTimerPaused(false); //Default Value
        setResumeFromStorage(ritualBuilder.resumeFromStorage);
    }

    public boolean isHabitTimerPaused() {
        return habitTimerPaused;
    }

    public void setHabitTimerPaused(boolean habitTimerPaused) {
        this.habitTimerPaused = habitTimerPaused;
    }

    public long getLastHabitVisitTimestamp() {
        return lastHabitVisitTimestamp;
    }

    public void setLastHabitVisitTimestamp(long lastHabitVisitTimestamp) {
        this.lastHabitVisitTimestamp = lastHabitVisitTimestamp;
    }

    public boolean isResumeFromStorage() {
        return resumeFromStorage;
    }

    public void setResumeFromStorage(boolean value) {
        this.resumeFromStorage = value;
    }

    /**
     * @deprecated Use {@link #getRitualIdentifier()} instead.
     */
    @Deprecated
    public long getRitualId() {
        return ritualId;
    }

    public void setRitualId(long ritualId) {
        this.ritualId = ritualId;
    }

    /**
     *
     * @deprecated Use {@link #getRitualIdentifier()} instead.
     */
    @Deprecated
    public String getRitualTag() {
        return ritualTag;
    }

    public void setRitualTag(String ritualTag) {
        this.ritualTag = ritualTag;
    }

    /**
     * @deprecated Use {@link #getRitualIdentifier()} instead.
     */
    @Deprecated
    public RitualType getRitualType() {
        return ritualType;
    }

    public void setRitualType(RitualType ritualType) {
        this.ritualType = ritualType;
    }

    /**
     * Version of {@link #getRitualId()} that supports both old style ritual ids
     * which were longs and new style ritual ids which are either strings or enums.
     */
    public RitualIdentifier getRitualIdentifier() {
        // Order decides the result: a real long id wins even if type and tag are also set, e.g. id
        // 5 with type CUSTOM yields LongParam(5).
        if (ritualId != DEFAULT_RITUAL_ID) {
            return new LongParam(ritualId);
        }
        if (ritualType != RitualType.CUSTOM) {
            return new EnumParam(ritualType);
        }
        // Reached only when there is no long id and the type is CUSTOM, which is what
        // applyRitualIdentifier sets for a StringParam.
        return new StringParam(ritualTag);
    }

    /**
     * Mutable carrier filled field by field before it is passed to the LorviTroState constructor;
     * unset fields default to id -1, start mode NONE, false flags and null references.
     */
    public static final class RitualBuilder {
        public long ritualId = DEFAULT_RITUAL_ID;
        public String ritualTag;
        public RitualType ritualType;
        public SnoozeMode lorviTroStartMode = SnoozeMode.NONE;
        public String firstHabitColor;
        public String currentHabitId;
        public boolean disableQuitView;
        public boolean shouldNavigateToHome;
        public boolean resumeFromStorage;

        public RitualBuilder() {
            //empty
        }

        /**
         * Each identifier kind writes only its own fields, so it mirrors getRitualIdentifier:
         * StringParam("x") sets type CUSTOM and tag "x", and with the id still -1 the state
         * returns StringParam("x") again. Fields set by an earlier call are not cleared, and a
         * LongParam always takes priority when read back.
         */
        public final void applyRitualIdentifier(RitualIdentifier param) {
            if (param instanceof LongParam) {
                this.ritualId = ((LongParam) param).value;
            } else if (param instanceof EnumParam) {
                this.ritualType = ((EnumParam) param).value;
            } else if (param instanceof StringParam) {
                this.ritualType = RitualType.CUSTOM;
                this.ritualTag = ((StringParam) param).value;
            } else {
                // A null or unrecognised identifier changes no field and is only reported through
                // RuntimeAssert.crashInDebug.
                RuntimeAssert.crashInDebug("unknown type of RitualIdentifier: " + param);
            }
        }
    }
}
