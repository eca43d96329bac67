package skilllevel;

import app.analytics.AnalyticsTracker;
import app.skill.SkillLevelSeenMarker;
import app.storage.UserStorage;

/**
 * What a skill level screen reports a viewed level with (dispatch.CallbackDispatcher 13): the user
 * storage holding the last unlocked content, the tracker and the marker that marks the level seen.
 */
public final class SkillLevelViewedReporter {
    public final UserStorage preferences;
    public final AnalyticsTracker analytics;
    public final SkillLevelSeenMarker skillLevelTracker;

    public SkillLevelViewedReporter(UserStorage preferences, AnalyticsTracker analytics, SkillLevelSeenMarker skillLevelTracker) {
        this.preferences = preferences;
        this.analytics = analytics;
        this.skillLevelTracker = skillLevelTracker;
    }
}
