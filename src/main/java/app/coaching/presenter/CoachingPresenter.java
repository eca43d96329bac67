/*
 * Declares the abstract presenter contract for coaching screens, bound through BasePresenter to
 * CoachingView, which receives its results. Implementations must supply every operation: opening
 * coaching, playing or starting sessions, loading a series or a single entry, showing completion,
 * scheduling reminders, turning notifications off or asking to, reporting completion and exit, and
 * saving a habit into a ritual. Calls that start playback carry an EntryPoint, so the source of
 * the request travels with them.
 */
package app.coaching.presenter;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;

import presenter.BasePresenter;

public abstract class CoachingPresenter extends BasePresenter<CoachingView> {

    public abstract void openCoaching(EntryPoint entryPoint, CoachingContext coachingContext);

    public abstract void playEntry(DailyCoachingType dailyCoachingType, EntryPoint entryPoint, CoachingContext coachingContext);
    public abstract void loadSeries(DailyCoachingType dailyCoachingType);

    public abstract void loadEntry(String str);

    public abstract void showCompletion(int i, int i2, DailyCoachingType dailyCoachingType);

    public abstract void startSession(String str, DailyCoachingType dailyCoachingType, EntryPoint entryPoint, CoachingContext coachingContext, boolean z);

    public abstract void scheduleReminder(DailyCoachingType dailyCoachingType, Integer num);

    public abstract void disableNotifications(DailyCoachingType coachingType, Integer integer);

    public abstract void onCoachingCompleted(String coachingUid, String stepUid, DailyCoachingType coachingType, EntryPoint entryPoint);

    public abstract void onCoachingExit(String coachingUid, String stepUid, DailyCoachingType coachingType, EntryPoint entryPoint);

    public abstract void requestDisableNotifications(DailyCoachingType coachingType, Integer integer);

    public abstract void saveHabitRitual(int i, int i2, Habit habit, Ritual ritual);

    /**
     * Each constant carries a fixed display label, e.g. AUTO_PLAY gives "Auto Play";
     * CoachingView.showEntryType also takes an EntryPoint.
     */
    public enum EntryPoint {
        PLAY_RITUAL("Play Ritual"),
        DEEPLINK("Deeplink"),
        BUTTON_TAP("Button Tap"),
        AUTO_PLAY("Auto Play");
        
        public final String label;

        EntryPoint(String str) {
            this.label = str;
        }
    }
}
