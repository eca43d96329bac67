/*
 * A dagger.internal.Provider whose selector, fixed at construction, picks one of two products
 * built from the same eighteen injected providers. Selector 0 wraps every provider in a
 * dagger.Lazy, gives each to a small indexed wrapper (LetterProvider, OneDayProvider,
 * ServiceProvider or ComponentSupplier) and passes the eighteen wrappers to a new AppNamespace.
 * Any other selector calls get() on all eighteen providers at once, casts the results and builds a
 * CreatePostPresenter from sixteen of them. Because both branches read the same fields as
 * different dependencies, each instance must be built with providers in the order its selector
 * expects, and every get() call constructs a fresh object.
 */
package app.interaction.work;

import co.sylavik.shared.ruleengine.namespaces.AppNamespace;

import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.circles2.CirclesRepository;
import app.circle.CircleProvider;
import circles5.CreatePostUseCase;
import createpost.CreatePostPresenter;
import app.dailycheck.LetterProvider;
import app.dailycheck.OneDayProvider;
import app.factories2.ComponentSupplier;
import app.feed4.FeedRepository;
import app.feed3.AvatarResolver;
import app.circles.FeedStore;
import app.congrat.scenes.DeeplinkLauncher;
import app.pagecache.PageCache;
import app.post.PostDependencies;
import app.skill.DravoVioObservable;
import app.profile.ProfilePictureStore;
import app.sync.SyncManager;
import text.TextFormatter;
import solnezo.LiveDravoVioManager;
import remoteconfig.RemoteConfig;

import java.util.Objects;

public final class AppNamespaceProvider implements dagger.internal.Provider {

    /**
     * Chooses the branch in get(): 0 builds the AppNamespace, and every other value builds the
     * CreatePostPresenter.
     */
    public final int selector;
    /**
     * The field names describe the selector-0 wiring only; under any other selector the same
     * fields supply the presenter, so ruleEngineProvider must then yield a CirclesRepository and
     * authProvider a SyncManager.
     */
    public final javax.inject.Provider ruleEngineProvider;
    public final javax.inject.Provider notificationProvider;
    public final javax.inject.Provider userProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider campaignProvider;
    public final javax.inject.Provider featureProvider;
    public final javax.inject.Provider billingProvider;
    public final javax.inject.Provider circlesProvider;
    public final javax.inject.Provider dataProvider;
    public final javax.inject.Provider rulesProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider storageProvider;
    public final javax.inject.Provider syncProvider;
    public final javax.inject.Provider contentProvider;
    public final javax.inject.Provider tagProvider;
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider authProvider;

    /**
     * provider8 is the only parameter typed dagger.internal.Provider; the rest are javax.inject.Provider. Argument order is the
     * wiring, since both branches read the fields by position.
     */
    public AppNamespaceProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, dagger.internal.Provider provider8, javax.inject.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11, javax.inject.Provider provider12, javax.inject.Provider provider13, javax.inject.Provider provider14, javax.inject.Provider provider15, javax.inject.Provider provider16, javax.inject.Provider provider17, javax.inject.Provider provider18, int i) {
        // Fields keep constructor position: provider becomes ruleEngineProvider, provider18
        // becomes authProvider, and the trailing int is the selector; no argument is checked here,
        // so a null provider fails only when get() reaches it.
        this.selector = i;
        this.ruleEngineProvider = provider;
        this.notificationProvider = provider2;
        this.userProvider = provider3;
        this.settingsProvider = provider4;
        this.campaignProvider = provider5;
        this.featureProvider = provider6;
        this.billingProvider = provider7;
        this.circlesProvider = provider8;
        this.dataProvider = provider9;
        this.rulesProvider = provider10;
        this.analyticsProvider = provider11;
        this.storageProvider = provider12;
        this.syncProvider = provider13;
        this.contentProvider = provider14;
        this.tagProvider = provider15;
        this.networkProvider = provider16;
        this.sessionProvider = provider17;
        this.authProvider = provider18;
    }

    @Override
    public final Object get() {
        int i = this.selector;
        javax.inject.Provider provider = this.ruleEngineProvider;
        javax.inject.Provider provider2 = this.notificationProvider;
        javax.inject.Provider provider3 = this.userProvider;
        javax.inject.Provider provider4 = this.settingsProvider;
        javax.inject.Provider provider5 = this.campaignProvider;
        javax.inject.Provider provider6 = this.featureProvider;
        javax.inject.Provider provider7 = this.billingProvider;
        javax.inject.Provider provider8 = this.circlesProvider;
        javax.inject.Provider provider9 = this.dataProvider;
        javax.inject.Provider provider10 = this.rulesProvider;
        javax.inject.Provider provider11 = this.analyticsProvider;
        javax.inject.Provider provider12 = this.storageProvider;
        javax.inject.Provider provider13 = this.syncProvider;
        javax.inject.Provider provider14 = this.contentProvider;
        javax.inject.Provider provider15 = this.tagProvider;
        javax.inject.Provider provider16 = this.networkProvider;
        javax.inject.Provider provider17 = this.sessionProvider;
        javax.inject.Provider provider18 = this.authProvider;
        switch (i) {
            case 0:
                // Each provider becomes a dagger.Lazy handed to a wrapper; this branch calls get()
                // on none of the providers directly, and a ServiceProvider only calls its Lazy's
                // get() when its own get() is invoked.
                dagger.Lazy ruleEngineLazy = pd0.c_2.a(provider);
                dagger.Lazy notificationLazy = pd0.c_2.a(provider2);
                dagger.Lazy userLazy = pd0.c_2.a(provider3);
                dagger.Lazy settingsLazy = pd0.c_2.a(provider4);
                dagger.Lazy campaignLazy = pd0.c_2.a(provider5);
                dagger.Lazy featureLazy = pd0.c_2.a(provider6);
                dagger.Lazy billingLazy = pd0.c_2.a(provider7);
                dagger.Lazy circlesLazy = pd0.c_2.a(provider8);
                dagger.Lazy dataLazy = pd0.c_2.a(provider9);
                dagger.Lazy rulesLazy = pd0.c_2.a(provider10);
                dagger.Lazy analyticsLazy = pd0.c_2.a(provider11);
                dagger.Lazy storageLazy = pd0.c_2.a(provider12);
                dagger.Lazy syncLazy = pd0.c_2.a(provider13);
                dagger.Lazy contentLazy = pd0.c_2.a(provider14);
                dagger.Lazy tagLazy = pd0.c_2.a(provider15);
                dagger.Lazy networkLazy = pd0.c_2.a(provider16);
                dagger.Lazy sessionLazy = pd0.c_2.a(provider17);
                dagger.Lazy authLazy = pd0.c_2.a(provider18);
                // A null Lazy fails with NullPointerException before its wrapper is built; the
                // checks are interleaved with construction, so wrappers for earlier slots already
                // exist when a later one fails.
                Objects.requireNonNull(ruleEngineLazy);
                // The int given to each wrapper is read by that wrapper class, so it has to fit
                // the value its Lazy supplies, not the slot it fills in AppNamespace.
                LetterProvider letterProvider = new LetterProvider(ruleEngineLazy, 2);
                Objects.requireNonNull(notificationLazy);
                OneDayProvider oneDayProvider = new OneDayProvider(notificationLazy, 5);
                Objects.requireNonNull(storageLazy);
                // Index 3 makes this ServiceProvider cast to LiveDravoVioManager, whatever the
                // field name says.
                ServiceProvider serviceProvider = new ServiceProvider(storageLazy, 3);
                Objects.requireNonNull(userLazy);
                ComponentSupplier componentSupplier = new ComponentSupplier(userLazy, 6);
                Objects.requireNonNull(settingsLazy);
                LetterProvider letterProvider2 = new LetterProvider(settingsLazy, 5);
                Objects.requireNonNull(campaignLazy);
                OneDayProvider oneDayProvider2 = new OneDayProvider(campaignLazy, 6);
                Objects.requireNonNull(featureLazy);
                // ServiceProvider index 4 casts the feature Lazy's value to PurchaseManager, index
                // 1 below gives DaysSinceOnboarding and index 2 gives LanguageSelector; a Lazy
                // holding any other type makes ServiceProvider.get() throw ClassCastException.
                ServiceProvider serviceProvider2 = new ServiceProvider(featureLazy, 4);
                Objects.requireNonNull(billingLazy);
                ComponentSupplier componentSupplier2 = new ComponentSupplier(billingLazy, 7);
                Objects.requireNonNull(circlesLazy);
                LetterProvider letterProvider3 = new LetterProvider(circlesLazy, 6);
                Objects.requireNonNull(dataLazy);
                OneDayProvider oneDayProvider3 = new OneDayProvider(dataLazy, 7);
                Objects.requireNonNull(rulesLazy);
                // Two OneDayProviders sit next to each other in the namespace arguments (data with
                // 7, rules with 3), breaking the Letter, OneDay, Service, Component rotation the
                // other slots follow.
                OneDayProvider oneDayProvider4 = new OneDayProvider(rulesLazy, 3);
                Objects.requireNonNull(analyticsLazy);
                ServiceProvider serviceProvider3 = new ServiceProvider(analyticsLazy, 1);
                Objects.requireNonNull(syncLazy);
                ComponentSupplier componentSupplier3 = new ComponentSupplier(syncLazy, 4);
                Objects.requireNonNull(contentLazy);
                LetterProvider letterProvider4 = new LetterProvider(contentLazy, 3);
                Objects.requireNonNull(tagLazy);
                OneDayProvider oneDayProvider5 = new OneDayProvider(tagLazy, 4);
                Objects.requireNonNull(networkLazy);
                ServiceProvider serviceProvider4 = new ServiceProvider(networkLazy, 2);
                Objects.requireNonNull(sessionLazy);
                ComponentSupplier componentSupplier4 = new ComponentSupplier(sessionLazy, 5);
                Objects.requireNonNull(authLazy);
                // Argument order is not field order: the storage wrapper goes third, ahead of the
                // user wrapper, and the auth wrapper is built inline as the last argument, so each
                // AppNamespace slot maps to a variable above, not to the field list.
                return new AppNamespace(letterProvider, oneDayProvider, serviceProvider, componentSupplier, letterProvider2, oneDayProvider2, serviceProvider2, componentSupplier2, letterProvider3, oneDayProvider3, oneDayProvider4, serviceProvider3, componentSupplier3, letterProvider4, oneDayProvider5, serviceProvider4, componentSupplier4, new LetterProvider(authLazy, 4));
            default:
                // Each get() resolves its dependency immediately, in field order, and the cast
                // throws ClassCastException if the provider in this slot yields another type.
                CirclesRepository circlesRepository = (CirclesRepository) provider.get();
                DravoVioObservable dravoVioObservable = (DravoVioObservable) provider2.get();
                // resolved but not passed to the presenter
                CircleProvider circleProvider = (CircleProvider) provider3.get();
                ProfilePictureStore profilePictureStore = (ProfilePictureStore) provider4.get();
                FeedRepository feedRepository = (FeedRepository) provider5.get();
                CreatePostUseCase createPostUseCase = (CreatePostUseCase) provider6.get();
                PostDependencies postDependencies = (PostDependencies) provider7.get();
                AvatarResolver avatarResolver = (AvatarResolver) provider8.get();
                UserAuthManager userAuthManager = (UserAuthManager) provider9.get();
                RemoteConfig remoteConfig = (RemoteConfig) provider10.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) provider11.get();
                TextFormatter textFormatter = (TextFormatter) provider12.get();
                // resolved but not passed to the presenter
                DeeplinkLauncher deeplinkLauncher = (DeeplinkLauncher) provider13.get();
                LiveDravoVioManager liveDravoVioManager = (LiveDravoVioManager) provider14.get();
                // createpost.PostDependencies is a separate type from the
                // app.post.PostDependencies resolved from provider7; both reach the presenter, in
                // different argument positions.
                createpost.PostDependencies createPostDependencies = (createpost.PostDependencies) provider15.get();
                PageCache pageCache = (PageCache) provider16.get();
                FeedStore feedStore = (FeedStore) provider17.get();
                SyncManager syncManager = (SyncManager) provider18.get();
                // Arguments follow field order with the two unused values left out, so adding a
                // dependency means shifting both the constructor wiring and this call.
                return new CreatePostPresenter(circlesRepository, dravoVioObservable, profilePictureStore, feedRepository, createPostUseCase, postDependencies, avatarResolver, userAuthManager, remoteConfig, analyticsTracker, textFormatter, liveDravoVioManager, createPostDependencies, pageCache, feedStore, syncManager);
        }
    }
}
