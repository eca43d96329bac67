/*
 * Builds one of twenty kinds of object on demand, chosen by the index fixed at construction, each
 * from the single dependency the wrapped provider yields. Each get() call asks the delegate for a
 * value, casts it to the type that branch's constructor needs and returns a new instance, so
 * nothing is cached here. One class thus serves as many distinct providers, one per index value.
 */
package app.congrat.scenes;

import app.skill.SkillDataHolder;
import app.skill.TimeFormatter;

import app.storage.UserStorage;

import app.content3.PageRefHolderAlt;

import app.feature.ConfigHolder;

import app.repository.JournalEntryRepository;
import app.repository.PlanProgress;
import app.repository.AppComponent;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.GoalRepository;

public final class ComponentProvider implements dagger.internal.Provider {
    /**
     * Selects the branch in get() and never changes after construction. Values 0 to 18 pick their
     * own case, and any other value, negative ones included, falls to the default branch.
     */
    public final int providerIndex;
    /**
     * Queried once per get() call. The object it returns must match the type the chosen branch
     * casts to, or the cast throws ClassCastException.
     */
    public final javax.inject.Provider delegateProvider;

    public ComponentProvider(javax.inject.Provider delegateProvider, int providerIndex) {
        this.providerIndex = providerIndex;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return switch (providerIndex) {
            case 0 -> new HabitIcons((text.TextFormatter) delegateProvider.get());
            case 1 -> new PageRefHolderAlt((JournalEntryRepository) delegateProvider.get());
            case 2 -> new app.question.QuestionMapper((text.TextFormatter) delegateProvider.get());
            case 3 -> new app.question.QuestionChoiceMapper((text.TextFormatter) delegateProvider.get());
            case 4 -> new SkillDataHolder((AppComponent) delegateProvider.get());
            case 5 -> new TimeFormatter((GoalRepository) delegateProvider.get());
            case 6 -> new app.calendar.UserSessionReference((PlanProgress) delegateProvider.get());
            case 7 -> new app.calendar.AvailabilityChecker((PlanProgress) delegateProvider.get());
            case 8 -> new app.pledge.HomeDailyPledgeProvider((app.today.sections.ContentFetcher) delegateProvider.get());
            case 9 -> new remotecontent.RemoteContentSource((app.content.sync.ContentRemoteApi) delegateProvider.get());
            case 10 -> new featureflags.FeatureFlags((app.storage.StorageProvider) delegateProvider.get());
            case 11 -> new tutorial.TutorialManager((app.today.ShapeTutorialStore) delegateProvider.get());
            case 12 -> new app.campaign3.CampaignAnalytics((app.campaign.CampaignInstallStorage) delegateProvider.get());
            case 13 -> new app.coaching.strings.MinuteFormatter((app.coaching.strings.StringProvider) delegateProvider.get());
            // Written fully qualified because the imported simple name ConfigHolder refers to
            // app.feature.ConfigHolder, the class built in case 17.
            case 14 -> new app.dailycheck2.ConfigHolder((SkillGoalHabitStatRepository) delegateProvider.get());
            case 15 -> new app.solvivex.SolviVexSinkImpl((UserStorage) delegateProvider.get());
            case 16 -> new ritual.RitualPresenterImpl((AppComponent) delegateProvider.get());
            case 17 -> new app.feature.ConfigHolder((app.time.AppDateTime) delegateProvider.get());
            case 18 -> new modules.FeatureModule((core.CoreDependency) delegateProvider.get());
            // The default arm covers index 19 and also every out-of-range value, so a wrong index
            // yields a TabConfigHolder rather than an error.
            default -> new tabs2.TabConfigHolder((app.tabsconfig.TabBadgeStore) delegateProvider.get());
        };
    }
}
