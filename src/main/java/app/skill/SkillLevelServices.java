/*
 * Holds eight collaborators for later use and does no work of its own. The constructor stores each
 * argument unchanged in a public final field, so the references are fixed once the object is
 * built. Nothing is checked, so a null passed in stays null in its field.
 */
package app.skill;

import app.repository.AppComponent;
import dravovio.SkillLevelRepository;
import app.storage.TodayPlanProvider;
import app.time.AppDateTime;

import feed.FeedItemFinder;

import today.plan.TodayPlanManager;

/**
 * The skill-level collaborators the daily check is handed (app.repository.ServiceFactory2 case 2
 * builds it); no line of the program calls a member of it yet.
 */
public final class SkillLevelServices {
    public final AppComponent appComponent;
    public final AppDateTime appDateTime;
    public final TodayPlanProvider todayPlanProvider;
    public final FeedItemFinder feedItemFinder;
    public final DravoVioCleaner dravoVioCleaner;
    public final SkillLevelRepository skillLevelRepository;
    public final DravoVioAdvancer dravoVioAdvancer;
    public final TodayPlanManager todayPlanManager;

    /**
     * No argument is copied or validated, so this holder shares each object with whoever built it,
     * and changes made through another reference show here too.
     */
    public SkillLevelServices(AppComponent appComponent, AppDateTime appDateTime, TodayPlanProvider todayPlanProvider,
                              FeedItemFinder feedItemFinder, DravoVioCleaner dravoVioCleaner,
                              SkillLevelRepository skillLevelRepository, DravoVioAdvancer dravoVioAdvancer,
                              TodayPlanManager todayPlanManager) {
        this.appComponent = appComponent;
        this.appDateTime = appDateTime;
        this.todayPlanProvider = todayPlanProvider;
        this.feedItemFinder = feedItemFinder;
        this.dravoVioCleaner = dravoVioCleaner;
        this.skillLevelRepository = skillLevelRepository;
        this.dravoVioAdvancer = dravoVioAdvancer;
        this.todayPlanManager = todayPlanManager;
    }
}
