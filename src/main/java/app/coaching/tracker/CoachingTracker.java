package app.coaching.tracker;

import app.analytics.AnalyticsEvent;
import app.coaching.presenter.CoachingPresenter;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;

/**
 * Sends a daily coaching's analytics events: how far a session got, and its exit or completion
 * (action 2 or 3), or its opening (action 1). A completion is the "Daily Coaching Listened" event
 * the analytics config counts.
 */
public class CoachingTracker {
    public static final int ACTION_OPEN = 1;
    public static final int ACTION_EXIT = 2;
    public static final int ACTION_COMPLETE = 3;

    public void logProgress(int remainingSteps, int totalSteps, DailyCoachingType coachingType,
            CoachingPresenter.EntryPoint entryPoint, CoachingContext coachingContext, String coachingUid,
            String stepUid) {
        AnalyticsEvent.track("Daily Coaching Progress", new AnalyticsEvent.EventParams(
                "Id", coachingUid, "Step", stepUid, "Type", coachingType.name(), "Source", entryPoint.label,
                "Steps Left", remainingSteps, "Steps", totalSteps));
    }

    public void logAction(int action, String coachingUid, String stepUid, DailyCoachingType coachingType,
            String source, CoachingContext coachingContext) {
        String eventName = action == ACTION_COMPLETE ? "Daily Coaching Listened"
                : action == ACTION_OPEN ? "Daily Coaching Opened" : "Daily Coaching Exited";
        AnalyticsEvent.track(eventName, new AnalyticsEvent.EventParams(
                "Id", coachingUid, "Step", stepUid, "Type", coachingType.name(), "Source", source));
    }
}
