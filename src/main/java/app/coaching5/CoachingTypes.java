/*
 * Builds, once at construction, the list of daily coaching sessions to offer, one per coaching
 * type whose feature flag is on, and keeps it with the listener that is told when a type at a
 * position is synced or cleared. Flags are read only in the constructor, so a flag change reaches
 * the list only when a new instance is built.
 */
package app.coaching5;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.ArrayList;

public final class CoachingTypes {

    public final CoachingTypeListener listener;
    public final ArrayList<DailyCoachingSession> types;
    public final Object lock = new Object();
    public boolean loading = false;

    public interface CoachingTypeListener {
        void onTypeSynced(int position, DailyCoachingType type);
        void onTypeCleared(int position, DailyCoachingType type);
    }

    public CoachingTypes(CoachingTypeListener listener, DailyCoachingSessionFactory dailyCoachingSessionFactory) {
        this.listener = listener;
        ArrayList<DailyCoachingSession> sessions = new ArrayList<>();
        Feature features = dailyCoachingSessionFactory.features;

        // Flags are checked one by one in fixed order, so the list keeps the order MORNING,
        // NIGHTLY, FOCUS, HEALTHY minus disabled types; with only nightly and healthy on, NIGHTLY
        // sits at index 0 and HEALTHY at 1, and with none on the list is empty.
        if (features.evaluateFlag("morning_coaching")) {
            sessions.add(dailyCoachingSessionFactory.createSession(DailyCoachingType.MORNING));
        }
        if (features.evaluateFlag("nightly_coaching")) {
            sessions.add(dailyCoachingSessionFactory.createSession(DailyCoachingType.NIGHTLY));
        }
        if (features.evaluateFlag("focus_coaching")) {
            sessions.add(dailyCoachingSessionFactory.createSession(DailyCoachingType.FOCUS));
        }
        if (features.evaluateFlag("healthy_coaching")) {
            sessions.add(dailyCoachingSessionFactory.createSession(DailyCoachingType.HEALTHY));
        }

        types = sessions;
    }

}
