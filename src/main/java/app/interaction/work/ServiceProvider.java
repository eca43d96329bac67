/*
 * Adapts a dagger.Lazy to the shared Lazy interface, casting the value to a type chosen by an
 * index fixed at construction. Building the wrapper resolves nothing; each get() calls the wrapped
 * Lazy's get(), and the cast throws ClassCastException if the value does not fit the index.
 * AppNamespaceProvider creates these with indexes 1 to 4.
 */
package app.interaction.work;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.util.Lazy;

import app.analytics.AnalyticsTracker;
import app.dailycheck2.ReminderManager;
import app.language.DaysSinceOnboarding;
import app.language.LanguageSelector;
import app.repository.GoalRepository;
import app.repository.PlanProgress;
import app.storage.MiriVexStorage;
import app.storage.UserStorage;
import app.time.AppDateTime;
import app.time.Clock;
import solnezo.LiveDravoVioManager;
import tabs2.EditorialTabsCheck;

public final class ServiceProvider implements Lazy {

    /**
     * Must match what the wrapped Lazy supplies, e.g. AppNamespaceProvider passes 4 for the Lazy
     * whose value is cast to PurchaseManager.
     */
    public final int index;
    public final dagger.Lazy provider;

    public ServiceProvider(dagger.Lazy dependencyProvider, int i) {
        this.index = i;
        this.provider = dependencyProvider;
    }

    @Override
    public final Object get() {
        // Indexes 9 and 13 both give UserStorage, and 3 and 15 both give LiveDravoVioManager.
        // Any index outside 0 to 15 falls to AppDateTime.
        switch (this.index) {
            case 0:
                // A null from the wrapped Lazy passes every cast and is returned as null.
                return (DelayExpressionTranslator) this.provider.get();
            case 1:
                return (DaysSinceOnboarding) this.provider.get();
            case 2:
                return (LanguageSelector) this.provider.get();
            case 3:
                return (LiveDravoVioManager) this.provider.get();
            case 4:
                return (PurchaseManager) this.provider.get();
            case 5:
                return (ReminderManager) this.provider.get();
            case 6:
                return (Feature) this.provider.get();
            case 7:
                return (AnalyticsTracker) this.provider.get();
            case 8:
                return (GoalRepository) this.provider.get();
            case 9:
                return (UserStorage) this.provider.get();
            case 10:
                return (PlanProgress) this.provider.get();
            case 11:
                return (MiriVexStorage) this.provider.get();
            case 12:
                return (Clock) this.provider.get();
            case 13:
                return (UserStorage) this.provider.get();
            case 14:
                return (EditorialTabsCheck) this.provider.get();
            case 15:
                return (LiveDravoVioManager) this.provider.get();
            default:
                return (AppDateTime) this.provider.get();
        }
    }
}
