/*
 * Keeps the rule engine, remote config, content and reminder dependencies it is built with in
 * public final fields. Other code reads them straight from those fields, but none can be swapped
 * after construction.
 */
package zerostate;

/**
 * Built by app.dailycheck.SwitchingProvider with the dependencies it keeps.
 */
public class ZeroStateManager {
    /**
     * The fields are public, so other code can read them without getters; being final, each keeps
     * the value the constructor gave it.
     */
    public final co.sylavik.shared.ruleengine.RuleEngine ruleEngine;
    public final remoteconfig.RemoteConfig remoteConfig;
    public final app.repository.AppComponent appComponent;
    public final app.dailycheck2.UserContentAvailabilityChecker availabilityChecker;
    public final co.sylavik.shared.ruleengine.EngineContext engineContext;
    public final app.dailycheck2.ReminderTimeCalculator reminderTimeCalculator;
    public final app.onboarding2.OnboardingContent onboardingContent;
    // The lazy ReminderManager (app.interaction.work.ServiceProvider, index 5).
    public final co.sylavik.shared.util.Lazy reminderManager;

    /**
     * Assigns each argument to its field unchanged and checks none for null. The reminder manager
     * is kept as the Lazy wrapper itself, and the constructor calls no method on it.
     */
    public ZeroStateManager(co.sylavik.shared.ruleengine.RuleEngine ruleEngine, remoteconfig.RemoteConfig remoteConfig, app.repository.AppComponent appComponent, app.dailycheck2.UserContentAvailabilityChecker availabilityChecker, co.sylavik.shared.ruleengine.EngineContext engineContext, app.dailycheck2.ReminderTimeCalculator reminderTimeCalculator, app.onboarding2.OnboardingContent onboardingContent, co.sylavik.shared.util.Lazy reminderManager) {
        this.ruleEngine = ruleEngine;
        this.remoteConfig = remoteConfig;
        this.appComponent = appComponent;
        this.availabilityChecker = availabilityChecker;
        this.engineContext = engineContext;
        this.reminderTimeCalculator = reminderTimeCalculator;
        this.onboardingContent = onboardingContent;
        this.reminderManager = reminderManager;
    }
}
