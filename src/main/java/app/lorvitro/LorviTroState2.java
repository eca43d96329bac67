package app.lorvitro;

/**
 * One step of a ritual being played: the habit's context, whether the habit's actions and the
 * streak show under it, and whether a video background may play.
 */
public final class LorviTroState2 {
    public final RitualContext2 ritualContext;
    public final boolean showActions;
    public final boolean showStreak;
    public final boolean videoAllowed;

    public LorviTroState2(RitualContext2 ritualContext, boolean showActions, boolean showStreak, boolean videoAllowed) {
        this.ritualContext = ritualContext;
        this.showActions = showActions;
        this.showStreak = showStreak;
        this.videoAllowed = videoAllowed;
    }

    public RitualContext2 getRitualContext() {
        return ritualContext;
    }

    public boolean getShowActions() {
        return showActions;
    }

    public boolean getShowStreak() {
        return showStreak;
    }

    public boolean isVideoAllowed() {
        return videoAllowed;
    }
}
