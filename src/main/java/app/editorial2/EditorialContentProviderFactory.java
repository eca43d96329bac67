/*
 * Builds one of two objects from the same twelve providers: kind 0 yields an
 * EditorialCardResolver, and any other kind yields a GoalProgressPresenter. The providers are
 * stored unresolved and read only inside get(), so each call builds a new object and calls every
 * provider again. Each provider must supply the type its slot is cast to for the chosen kind;
 * otherwise get() throws ClassCastException.
 */
package app.editorial2;

import app.binding.SourceBinding;
import app.challenge.share.ShareLookup;
import app.challenge2.ChallengeStatusChecker;
import app.coaching.strings.GarviDexFormatter;
import app.coaching.strings.EditorialLabels;
import app.language.LanguageSelector;
import app.repository.AppComponent;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.StringPreference;
import app.storage.UserStorage;

import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.GetWeeklyChallengeUseCase;
import co.sylavik.shared.util.JsonMapper;

import challenge.NextChallengeCalculator;

import app.time.Clock;

import dagger.internal.Factory;

import goalconfig.SkillGoalProgressConfigProvider;
import goalconfig.ChallengeGoalProgressConfigProvider;
import goal.progress.GoalProgressPresenter;

import javax.inject.Provider;

import solnezo.LiveDravoVioManager;

import ellevel.ElleVelProvider;

import app.repository.RitualRepository;

import text.TextFormatter;

public final class EditorialContentProviderFactory implements Factory {
    /**
     * Selects what get() builds: 0 means the resolver and every other value the presenter, so no
     * kind is rejected.
     */
    public final int kind;
    public final Provider localizerProvider;
    public final Provider contentSourceProvider;
    public final Provider weeklyChallengeProvider;
    public final Provider challengeCheckerProvider;
    public final Provider unlockPolicyProvider;
    public final Provider pageResolverProvider;
    public final Provider reminderSchedulerProvider;
    public final Provider analyticsTrackerProvider;
    public final Provider themeProvider;
    public final Provider labelResourcesProvider;
    public final Provider challengePictureProvider;
    public final Provider chatbotServiceProvider;

    /**
     * The provider parameters are positional slots whose names match the resolver's parameters
     * only in part, so the casts in get() decide what each must deliver. kind comes last here even
     * though get() reads it first.
     */
    public EditorialContentProviderFactory(Provider localizerProvider,
                                           Provider contentSourceProvider,
                                           Provider weeklyChallengeProvider,
                                           Provider challengeCheckerProvider,
                                           Provider unlockPolicyProvider,
                                           Provider pageResolverProvider,
                                           Provider reminderSchedulerProvider,
                                           Provider analyticsTrackerProvider,
                                           Provider themeProvider,
                                           Provider labelResourcesProvider,
                                           Provider challengePictureProvider,
                                           Provider chatbotServiceProvider,
                                           int kind) {
        this.kind = kind;
        this.localizerProvider = localizerProvider;
        this.contentSourceProvider = contentSourceProvider;
        this.weeklyChallengeProvider = weeklyChallengeProvider;
        this.challengeCheckerProvider = challengeCheckerProvider;
        this.unlockPolicyProvider = unlockPolicyProvider;
        this.pageResolverProvider = pageResolverProvider;
        this.reminderSchedulerProvider = reminderSchedulerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.themeProvider = themeProvider;
        this.labelResourcesProvider = labelResourcesProvider;
        this.challengePictureProvider = challengePictureProvider;
        this.chatbotServiceProvider = chatbotServiceProvider;
    }

    /**
     * Nothing is cached: two calls return two distinct objects, and a failing provider shows up
     * here rather than at construction.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The argument order must match the EditorialCardResolver constructor.
                // pageResolverProvider fills the LiveDravoVioManager slot,
                // reminderSchedulerProvider the NextChallengeCalculator, and themeProvider the
                // Clock. labelResourcesProvider fills the GarviDexFormatter,
                // challengePictureProvider the EditorialLabels, and chatbotServiceProvider the
                // RuleEngine.
                return new EditorialCardResolver((TextFormatter) localizerProvider.get(), (SourceBinding) contentSourceProvider.get(),
                        (GetWeeklyChallengeUseCase) weeklyChallengeProvider.get(), (ChallengeStatusChecker) challengeCheckerProvider.get(),
                        (ShareLookup) unlockPolicyProvider.get(), (LiveDravoVioManager) pageResolverProvider.get(),
                        (NextChallengeCalculator) reminderSchedulerProvider.get(), (ElleVelProvider) analyticsTrackerProvider.get(),
                        (Clock) themeProvider.get(), (GarviDexFormatter) labelResourcesProvider.get(),
                        (EditorialLabels) challengePictureProvider.get(), (RuleEngine) chatbotServiceProvider.get());
            // For the presenter the slots map as follows: localizerProvider to
            // SkillGoalProgressConfigProvider, contentSourceProvider to
            // ChallengeGoalProgressConfigProvider, weeklyChallengeProvider to UserStorage,
            // challengeCheckerProvider to Storage, unlockPolicyProvider to RitualRepository,
            // pageResolverProvider to AppComponent, reminderSchedulerProvider to StringPreference,
            // themeProvider to JsonMapper, labelResourcesProvider to BooleanPreference,
            // challengePictureProvider to ChallengePictureProvider and chatbotServiceProvider to
            // LanguageSelector. Only analyticsTrackerProvider supplies the same ElleVelProvider
            // type for both kinds.
            default:
                return new GoalProgressPresenter((SkillGoalProgressConfigProvider) localizerProvider.get(), (ChallengeGoalProgressConfigProvider) contentSourceProvider.get(),
                        (UserStorage) weeklyChallengeProvider.get(), (Storage) challengeCheckerProvider.get(),
                        (RitualRepository) unlockPolicyProvider.get(), (AppComponent) pageResolverProvider.get(),
                        (StringPreference) reminderSchedulerProvider.get(), (ElleVelProvider) analyticsTrackerProvider.get(),
                        (JsonMapper) themeProvider.get(), (BooleanPreference) labelResourcesProvider.get(),
                        (ChallengePictureProvider) challengePictureProvider.get(), (LanguageSelector) chatbotServiceProvider.get());
        }
    }
}
