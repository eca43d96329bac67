package app.skill;

import app.analytics.AnalyticsTracker;
import app.repository.AppComponent;
import app.time.Clock;

/**
 * What skipping a skill goal needs: the repositories, the clock, the level completer and
 * analytics.
 */
public final class DravoVioDependencies {
    public final AppComponent userService;
    public final Clock clock;
    public final SkillLevelCompleter dravoVioRepository;
    public final AnalyticsTracker analytics;

    public DravoVioDependencies(AppComponent userService, Clock clock, SkillLevelCompleter dravoVioRepository, AnalyticsTracker analytics) {
        this.userService = userService;
        this.clock = clock;
        this.dravoVioRepository = dravoVioRepository;
        this.analytics = analytics;
    }
}
