/*
 * Dagger factory for RoutinePresenter: it holds one provider per constructor dependency and builds
 * a new presenter on each get(). No instance is cached here, so every get() asks all twelve
 * providers again and passes their values to the constructor.
 */
package app.routine;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.routine.deletion.RoutineDeletionChecker;
import app.notifications2.NotificationCallback;
import app.repository.AlarmStore;
import app.repository.ItemDao;
import app.repository.RitualRepository;
import app.storage.UserStorage;

public final class RoutinePresenterFactory implements Factory {
    /**
     * Each field's generic type, not its name, tells which dependency it provides. The field order
     * matches the RoutinePresenter constructor, from RitualRepository to RoutineDeletionChecker.
     */
    public final Provider<RitualRepository> storeProvider;
    public final Provider<AlarmStore> repositoryProvider;
    public final Provider<ReminderManager> writerProvider;
    public final Provider<CheckInProcessor> syncerProvider;
    public final Provider<NotificationCallback> tickerProvider;
    public final Provider<ItemDao> resolverProvider;
    public final Provider<UserStorage> preferencesProvider;
    public final Provider<Feature> featuresProvider;
    public final Provider<PurchaseManager> billingProvider;
    public final Provider<AnalyticsTracker> notifierProvider;
    public final Provider<RitualManager> networkProvider;
    public final Provider<RoutineDeletionChecker> orderCalculatorProvider;

    /**
     * Parameters map by position, from provider to storeProvider through provider12 to
     * orderCalculatorProvider. Providers 5 and 7 are instance providers (pd0.e_2). The raw providers are
     * assigned to generic fields without a check, so a provider of the wrong type only fails when
     * get() passes its value to the constructor.
     */
    public RoutinePresenterFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, pd0.e_2 provider5, Provider provider6, pd0.e_2 provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12) {
        this.storeProvider = provider;
        this.repositoryProvider = provider2;
        this.writerProvider = provider3;
        this.syncerProvider = provider4;
        this.tickerProvider = provider5;
        this.resolverProvider = provider6;
        this.preferencesProvider = provider7;
        this.featuresProvider = provider8;
        this.billingProvider = provider9;
        this.notifierProvider = provider10;
        this.networkProvider = provider11;
        this.orderCalculatorProvider = provider12;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor's parameter order. Because the fields are typed,
        // swapping two of them would not compile, for example an AlarmStore passed where a
        // RitualRepository is expected.
        return new RoutinePresenter(
            this.storeProvider.get(),
            this.repositoryProvider.get(),
            this.writerProvider.get(),
            this.syncerProvider.get(),
            this.tickerProvider.get(),
            this.resolverProvider.get(),
            this.preferencesProvider.get(),
            this.featuresProvider.get(),
            this.billingProvider.get(),
            this.notifierProvider.get(),
            this.networkProvider.get(),
            this.orderCalculatorProvider.get()
        );
    }
}
