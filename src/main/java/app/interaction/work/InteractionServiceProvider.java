/*
 * A dagger.internal.Provider that, depending on a selector set at construction, builds either a
 * BehaviourEventTracker (selector 0) or, for any other selector, a GenericSharePresenter from nine
 * injected providers. Both branches call get() on the providers immediately and cast the results,
 * so the fields must be wired in the order the chosen branch expects. The names fit only one
 * wiring: the share branch reads schedulerProvider as a ConfigProvider and notificationProvider as
 * a UserStorage. Each call to get() constructs a new object.
 */
package app.interaction.work;

import co.sylavik.shared.Hints;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.notification.manager.PendingNotificationManager;
import co.sylavik.shared.ruleengine.manager.CampaignManager;
import co.sylavik.shared.ruleengine.manager.InteractionManager;

import java.util.concurrent.Executors;

import app.analytics.AnalyticsTracker;
import app.config.ConfigHolder;
import app.config.ConfigProvider;
import app.congrat.BehaviourEventTracker;
import sharing.ShareHelper;
import app.rules2.CampaignObjectProvider;
import app.rules2.InteractionObjectProvider;
import app.share.ShareLinkShortener;
import app.share4.ShareDataGenerator;
import share.ui.GenericSharePresenter;
import app.storage.Storage;
import app.storage.UserStorage;
import deeplink.ShareUrlGenerator;
import solnezo.LiveDravoVioManager;

public final class InteractionServiceProvider implements dagger.internal.Provider {
    /**
     * 0 selects the tracker branch; every other value selects the share presenter.
     */
    public final int selector;
    public final javax.inject.Provider schedulerProvider;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider queueProvider;
    public final javax.inject.Provider managerProvider;
    public final javax.inject.Provider campaignManagerProvider;
    public final javax.inject.Provider hintsProvider;
    public final javax.inject.Provider featureProvider;
    public final javax.inject.Provider notificationProvider;
    public final javax.inject.Provider assetProvider;

    /**
     * The nine providers are stored by position and the trailing int is the selector; a null
     * provider is not rejected here and only fails once get() calls it.
     */
    public InteractionServiceProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, int i) {
        this.selector = i;
        this.schedulerProvider = provider;
        this.repositoryProvider = provider2;
        this.queueProvider = provider3;
        this.managerProvider = provider4;
        this.campaignManagerProvider = provider5;
        this.hintsProvider = provider6;
        this.featureProvider = provider7;
        this.notificationProvider = provider8;
        this.assetProvider = provider9;
    }

    @Override
    public final Object get() {
        int i = this.selector;
        javax.inject.Provider provider = this.schedulerProvider;
        javax.inject.Provider provider2 = this.repositoryProvider;
        javax.inject.Provider provider3 = this.queueProvider;
        javax.inject.Provider provider4 = this.managerProvider;
        javax.inject.Provider provider5 = this.campaignManagerProvider;
        javax.inject.Provider provider6 = this.hintsProvider;
        javax.inject.Provider provider7 = this.featureProvider;
        javax.inject.Provider provider8 = this.notificationProvider;
        javax.inject.Provider provider9 = this.assetProvider;
        switch (i) {
            case 0:
                // resolved but not passed to the tracker
                Storage storage = (Storage) provider.get();
                // The remaining eight values reach the tracker in field order, with a new executor
                // placed just before the last one.
                InteractionObjectProvider interactionObjectProvider = (InteractionObjectProvider) provider2.get();
                CampaignObjectProvider campaignObjectProvider = (CampaignObjectProvider) provider3.get();
                InteractionManager interactionManager = (InteractionManager) provider4.get();
                CampaignManager campaignManager = (CampaignManager) provider5.get();
                Hints hints = (Hints) provider6.get();
                Feature feature = (Feature) provider7.get();
                PendingNotificationManager pendingNotificationManager = (PendingNotificationManager) provider8.get();
                MiriVexHandler miriVexHandler = (MiriVexHandler) provider9.get();
                // Executors.newSingleThreadExecutor() creates a new single-thread executor on
                // every call, so each tracker built here gets its own, and tasks submitted to it
                // run one at a time in submission order.
                return new BehaviourEventTracker(interactionObjectProvider, campaignObjectProvider, interactionManager, campaignManager, hints, feature, pendingNotificationManager, Executors.newSingleThreadExecutor(), miriVexHandler);
            default:
                // Casts run in argument order, so a provider yielding the wrong type throws
                // ClassCastException after the earlier providers have already been resolved.
                return new GenericSharePresenter((ConfigProvider) provider.get(), (ConfigHolder) provider2.get(), (ShareDataGenerator) provider3.get(), (ShareHelper) provider4.get(), (AnalyticsTracker) provider5.get(), (ShareUrlGenerator) provider6.get(), (LiveDravoVioManager) provider7.get(), (UserStorage) provider8.get(), (ShareLinkShortener) provider9.get());
        }
    }
}
