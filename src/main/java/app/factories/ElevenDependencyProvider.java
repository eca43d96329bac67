/*
 * Constructs one of three objects on demand from eleven injected providers, with caseId, fixed at
 * construction, choosing which. The constructor only stores the providers, so no dependency is
 * resolved until get() runs, and each get() call builds a new object. Case 0 hands the providers
 * themselves to the constructed object. The other two branches resolve every provider and cast its
 * value by position.
 */
package app.factories;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.RuleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.AppComponent;

/** Builds one of several objects from eleven dependencies; {@link #caseId} picks which one. */
public final class ElevenDependencyProvider implements Factory {
    /**
     * Selects the branch in get(): 0, 1, or any other value for the default branch. It also fixes
     * what each provider slot must hold, because slot types differ between branches.
     */
    public final int caseId;
    public final Provider provider1;
    public final Provider provider2;
  public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;

  /**
   * Arguments must come in the order the chosen branch expects. For example, provider1 is cast to
   * AppComponent when caseId is 1 but to RuleEngine in the default branch, so a mismatch surfaces
   * as a ClassCastException only when get() is called.
   */
  public ElevenDependencyProvider(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, int i) {
    this.caseId = i;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.provider8 = provider8;
    this.provider9 = provider9;
    this.provider10 = provider10;
    this.provider11 = provider11;
  }

  @Override
  public final Object get() {
    Provider provider1 = this.provider1;
    Provider provider2 = this.provider2;
    Provider provider3 = this.provider3;
    Provider provider4 = this.provider4;
    Provider provider5 = this.provider5;
    Provider provider6 = this.provider6;
    Provider provider7 = this.provider7;
    Provider provider8 = this.provider8;
    Provider provider9 = this.provider9;
    Provider provider10 = this.provider10;
    Provider provider11 = this.provider11;
    int i = this.caseId;
    switch (i) {
      case 0:
        // Passes the providers unresolved, so none of the eleven dependencies is created here.
        return new app.migration.RitualAlarmSetup(provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
      case 1:
        return new ritual.progress.RitualProgressPresenterImpl((AppComponent) provider1.get(), (Feature) provider2.get(),
            (app.dailycheck2.ReminderManager) provider3.get(), (app.storage.BooleanPreference) provider4.get(),
            (app.schedule2.DaySlotResolver) provider5.get(), (dates.DateHelper) provider6.get(),
            (app.dailycheck2.ReminderTextBuilder) provider7.get(), (app.storage.DayEndPreference) provider8.get(),
            (ritual.progress.GetRitualStatsUseCase) provider9.get(), (app.time.Clock) provider10.get(), (app.time.AppDateTime) provider11.get());
      default:
        // Any caseId other than 0 or 1, including 2 or a negative value, reaches this branch.
        return new app.congrat.RitualCongratContentManager((RuleEngine) provider1.get(), (remoteconfig.RemoteConfig) provider2.get(), (AppComponent) provider3.get(), (app.dailycheck2.UserContentAvailabilityChecker) provider4.get(), (co.sylavik.shared.ruleengine.EngineContext) provider5.get(), (app.dailycheck2.ReminderTimeCalculator) provider6.get(), (app.onboarding2.OnboardingContent) provider7.get(), (co.sylavik.shared.config.challenge.picture.ChallengePictureProvider) provider8.get(), (app.storage.BooleanPreference) provider9.get(), (app.congrat.scenes.ScreenResolver) provider10.get(), (app.dailycheck2.ReminderManager) provider11.get());

    }

  }
}
