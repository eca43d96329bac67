/*
 * Drives the profile screen's MVI state. It starts from a non-premium state with no sections, and
 * rebuilds that state by dispatching one ActionDispatcher action (kind 16) through refresh.
 * Matching storage keys, matching feature keys, any auth event and ritual-database changes all
 * reach refresh; the ritual ones arrive through ProfileRefresher. Dravovio repository changes go
 * instead to a ChangeObserver wrapping MultiTaskHandler kind 9. Collaborators the presenter does
 * not use directly are packed into ProfileDependencies. The constructor's registrations last until
 * clear is called.
 */
package app.sections.model;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.mvp.profile.domain.ProfileSourceResolver;
import co.sylavik.shared.mvp.profile.premiumswitches.data.PremiumSwitchesConfig;

import app.analytics.AnalyticsTracker;
import app.auth.AuthProvider;
import app.auth.UserAuthManager;
import app.language.NetworkStatusWatcher;
import app.mvi2.Presenter;
import app.profile.ProfilePictureStore;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import app.storage.Storage;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import app.congrat.scenes.MultiTaskHandler;
import actions.ActionDispatcher;
import observers.ChangeObserver;
import premiumswitches.PremiumSwitch;
import premiumswitches.PremiumSwitchesConfigProvider;
import profilestate.ProfileSectionItem;
import profilestate.ProfileState;
import profilestate.ProfileStateImpl;
import providers.DependenciesProvider;
import app.repository.RitualRepository;
import settings.RemoteSettings;
import app.text.Text;

import java.util.Collections;
import java.util.List;

/**
 * Profile screen presenter. It refreshes on preference, feature, auth, ritual and storage changes;
 * every listener added in the constructor must be removed in clear.
 */
public final class ProfilePresenter extends Presenter<ProfileState, ProfileSideEffect> implements Storage.Listener, Feature.FeatureListener, UserAuthManager.AuthListener {

    public final ProfileDependencies dependencies;
    public final AppComponent appComponent;
    /**
     * Storage whose change callbacks arrive in onStorageChanged; DeepLinkConfig.apply2 reads its
     * premium flag to decide whether to post ShowJoinSphere.
     */
    public final UserStorage eventBus;
    public final UserAuthManager userAuthManager;
    public final ProfileSourceResolver profileDomain;
    public final PurchaseManager purchaseManager;
    public final Feature feature;
    public final NetworkStatusWatcher networkStatusWatcher;
    public final PremiumSwitchesConfigProvider switchesConfig;
    public final AnalyticsTracker analytics;
    public final DependenciesProvider questionnaire;
    public final RemoteConfig remoteConfig;
    public final RitualRepository ritualRepository;
    public final ProfileRefresher refreshOperation;
    public final ChangeObserver stateCallback;

    /**
     * Set lazily by pickPremiumSwitch; it stays null while no switches config is present, so a
     * later call tries the config again.
     */
    public PremiumSwitch selectedSwitch;

    public boolean hasPendingRefresh = false;

    public boolean isActive = true;

    /**
     * Starting state: learnMetaProgram, pictureUploadInProgress and premium are all false, and the
     * sections list is empty.
     */
    static ProfileState createInitialState() {
        ProfileStateImpl.Builder builder = new ProfileStateImpl.Builder();
        Boolean no = Boolean.FALSE;
        builder.learnMetaProgram = no;
        builder.pictureUploadInProgress = no;
        builder.premium = no;
        List<List<ProfileSectionItem>> sections = Collections.emptyList();
        if (sections == null) {
            throw new NullPointerException("Null sections");
        }
        builder.sections = sections;
        return builder.build();
    }


    public ProfilePresenter(
            AppComponent appComponent,
            UserStorage eventBus,
            UserAuthManager userAuthManager,
            PurchaseManager purchaseManager,
            Feature feature,
            RemoteConfig remoteConfig,
            ProfilePictureStore profilePictureStore,
            NetworkStatusWatcher networkStatusWatcher,
            PremiumSwitchesConfigProvider taskProvider,
            AnalyticsTracker analyticsWrapper,
            DependenciesProvider dependenciesProvider,
            RemoteSettings continuationProvider,
            Text analyticsManager,
            ProfileScreenConfigSource configCache,
            FileStorage contentCoachingUseCase,
            ProfileSourceResolver profileDomain,
            RitualRepository workingMemory) {
        // The static factory runs before any field is assigned, so the initial state cannot depend
        // on the injected collaborators.
        super(createInitialState());

        this.appComponent = appComponent;
        this.eventBus = eventBus;
        this.userAuthManager = userAuthManager;
        this.purchaseManager = purchaseManager;
        this.feature = feature;
        this.remoteConfig = remoteConfig;
        this.networkStatusWatcher = networkStatusWatcher;
        this.switchesConfig = taskProvider;
        this.analytics = analyticsWrapper;
        this.questionnaire = dependenciesProvider;
        this.profileDomain = profileDomain;
        this.ritualRepository = workingMemory;
        // Collaborators without their own field here are reachable only through this bundle: the
        // picture store, remote settings, Text, the config source and file storage.
        this.dependencies = new ProfileDependencies(appComponent, eventBus, userAuthManager, feature, profilePictureStore, continuationProvider, analyticsManager, configCache, contentCoachingUseCase);
        // Kept in fields so clear can unregister the same instances that were registered here.
        this.refreshOperation = new ProfileRefresher(this);
        // Dravovio database changes are handled by this observer, built on MultiTaskHandler with
        // kind 9, rather than by ProfileRefresher.
        this.stateCallback = new ChangeObserver(new MultiTaskHandler(this, 9));

        // Registering in the constructor lets callbacks reach this presenter as soon as the
        // sources fire; each registration has a matching removal in clear.
        eventBus.registerListener(this);
        userAuthManager.addAuthListener(this);
        feature.addListener(this);
        workingMemory.database.registerDataChangedNotifier(refreshOperation);

        // The repository is fetched again through appComponent in clear; both lookups must yield
        // the same database for the unregister to match this registration.
        appComponent.getDravoVioRepository().database.registerDataChangedNotifier(stateCallback);
    }


    @Override
    public final void clear() {
        super.clear();

        // Each removal undoes one registration from the constructor. A new source registered there
        // needs a matching line here, or that source keeps calling this presenter after clear.
        eventBus.store.removeListener(this);
        userAuthManager.removeAuthListener(this);
        feature.removeListener(this);
        ritualRepository.database.unregisterDataChangedNotifier(refreshOperation);
        appComponent.getDravoVioRepository().database.unregisterDataChangedNotifier(stateCallback);
    }

    @Override
    public final void onStorageChanged(Storage storage, String key) {
        // Only these three keys refresh; any other key is ignored. A null key would throw
        // NullPointerException from the string switch.
        switch (key) {
            case "premium":
            case "user_source":
            case "display_name":
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Picks a random premium switch from the remote config once and keeps it afterwards.
     */
    public final PremiumSwitch pickPremiumSwitch() {
        // Example: with three switches, nextInt(3) yields 0, 1 or 2, and that one switch is then
        // returned on every later call for this presenter.
        if (selectedSwitch == null) {
            PremiumSwitch premiumSwitch;
            if (switchesConfig.getConfig().isPresent()) {
                List<PremiumSwitch> switches = ((PremiumSwitchesConfig) switchesConfig.getConfig().get()).getSwitches();
                premiumSwitch = switches.get(PremiumSwitchesConfigProvider.RANDOM.nextInt(switches.size()));
            } else {
                premiumSwitch = null;
            }
            selectedSwitch = premiumSwitch;
        }
        return selectedSwitch;
    }

    public final void refresh() {
        // Each call dispatches its own new action; nothing here merges refreshes that follow each
        // other closely.
        dispatchAction(new ActionDispatcher(this, 16));
    }

    @Override
    public final void onChanged(String key) {
        // Feature keys other than these two fall through with no effect.
        switch (key) {
            case "sphere_features":
            case "switch_journey":
                refresh();
                break;
        }
    }

    @Override
    public final void onAuthEvent(AuthProvider.AuthId authentication) {
        // Every auth event refreshes, whatever its AuthId.
        refresh();
    }

    /**
     * Groups a Dravovio profile, a premium flag and section rows, held as a list of lists.
     */
    public static final class PresenterParams {

        public final Dravovio profile;
        public final boolean premium;
        public final List<List<ProfileSectionItem>> sections;

        public PresenterParams(Dravovio profile, boolean isPremium, List<List<ProfileSectionItem>> sections) {
            this.profile = profile;
            this.premium = isPremium;
            this.sections = sections;
        }
    }
}
