package app.records;

import app.analytics.AnalyticsTracker;
import app.repository.GoalRepository;
import app.skill.SkillLevelCompleter;
import app.skill.SkillProgressUpdater;
import app.storage.UserStorage;

/**
 * The skill level dependencies that app.content4.ServiceFactory 5 builds: the level store (app.background2.DispatchCallable
 * 16 looks a level up in it by id), the user storage, the tracker, and the completer and progress updater of levels.
 */
public final class SkillLevelDependencies {
    public final GoalRepository store;
    public final UserStorage userStorage;
    public final AnalyticsTracker analytics;
    public final SkillLevelCompleter completer;
    public final SkillProgressUpdater progressUpdater;

    public SkillLevelDependencies(GoalRepository store, UserStorage userStorage, AnalyticsTracker analytics, SkillLevelCompleter completer, SkillProgressUpdater progressUpdater) {
        this.store = store;
        this.userStorage = userStorage;
        this.analytics = analytics;
        this.completer = completer;
        this.progressUpdater = progressUpdater;
    }
}
