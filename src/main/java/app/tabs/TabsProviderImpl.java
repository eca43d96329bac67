/*
 * Returns tabs from memory when cached and otherwise through a chain of background steps, and
 * keeps them current only while someone listens. The first addListener registers listeners on
 * remote config, a string preference, SolneZo storage, joined circles and the auth manager;
 * removing the last listener unregisters them and drops the caches. Remote config fetches,
 * preference changes, circle changes and onLastJoinedFeedChanged can all lead to updateCachedTabs,
 * which queues each rebuild behind the previous one. listeners is guarded by lock, and
 * pendingUpdate by updateLock.
 */
package app.tabs;

import tabs.SolneZoObserver;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import app.auth.ProfileListener;
import app.auth.UserAuthManager;
import app.async.ResultContinuation;
import app.circles.JoinedCirclesStorage;
import app.circles2.TabsCache;
import app.onboarding.OnboardingTask2;
import app.profile.ProfilePictureStore;
import app.skill3.TaskCallable;
import app.skill3.TrainingAction;
import app.storage.Preference2;
import app.storage.StringPreference;
import app.sync4.OperationContinuation;
import solnezo.SolneZoStorage;
import remoteconfig.RemoteConfig;
import tabs2.HomeTabsDependencies;
import tabs2.SecondaryTabsResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.task.Capture;
import app.task.Task2;

public final class TabsProviderImpl implements TabsProvider, SolneZoObserver {
    public final UserAuthManager joinedCircles;
    public final StringPreference tabsRepo;
    public final JoinedCirclesStorage featureFlags;
    public final SolneZoStorage tabsSource;
    public final RemoteConfig tabsTask;
    public final HomeTabsDependencies tabsMapper;
    public final SecondaryTabsResolver tabMapper;
    /**
     * null means nothing is cached, so getTabs fetches anew; stopObserving resets this field and
     * cachedMapping to null.
     */
    public List<Tab> cachedTabs = null;
    public Map<Tab, Tab> cachedMapping = null;
    public final Object lock = new Object();
    /**
     * Raw list of TabsListener objects; duplicates are allowed, and remove drops one occurrence.
     */
    public final ArrayList listeners = new ArrayList();
    public final JoinedCirclesListener circlesCallback;
    public final UserAuthManager.AuthCallbacks refreshState;
    public final SolneZoObserver.JoinListener joinListener;
    public final Preference2.ChangeListener tabsListener;
    public final FetchCallback callbackFactory;
    public final TabsCache cache = new TabsCache();
    /** The last update of the cached tabs (updateCachedTabs), guarded by updateLock. */
    public Task2 pendingUpdate = Task2.forResult(null);
    public final Object updateLock = new Object();

    /**
     * The fields are named unlike their types: joinedCircles holds the UserAuthManager,
     * featureFlags the JoinedCirclesStorage, tabsTask the RemoteConfig, tabsRepo the
     * StringPreference, tabsSource the SolneZoStorage and tabsMapper the HomeTabsDependencies.
     */
    public TabsProviderImpl(RemoteConfig remoteConfig, StringPreference stringPreference, SolneZoStorage solneZoStorage, HomeTabsDependencies homeTabsDependencies, JoinedCirclesStorage joinedCirclesStorage, UserAuthManager userAuthManager, SecondaryTabsResolver secondaryTabsResolver) {
        this.tabsTask = remoteConfig;
        this.tabsRepo = stringPreference;
        this.tabsSource = solneZoStorage;
        this.tabsMapper = homeTabsDependencies;
        this.featureFlags = joinedCirclesStorage;
        this.joinedCircles = userAuthManager;
        this.tabMapper = secondaryTabsResolver;
        // Every listener object is built once here, so stopObserving can remove the very instances
        // that startObserving added.
        this.refreshState = new ProfileChangeHandler(this);
        this.joinListener = new SolneZoObserver.JoinListener(this);
        this.tabsListener = new Preference2.ChangeListener() {
            @Override
            public final void onValueChanged(Object obj) {
                TabsProviderImpl.this.updateCachedTabs();
            }
        };
        // Case 0 makes the fetch callback rebuild this provider's cached tabs when the fetch
        // reports true.
        this.callbackFactory = new FetchCallback(this, 0);
        this.circlesCallback = new JoinedCirclesListener(this);
    }

    @Override
    public final Task2<List<Tab>> getTabs() {
        List<Tab> list = this.cachedTabs;
        // A fetched list is returned without being stored here, so each call runs a full fetch
        // while nothing is cached.
        return list != null ? Task2.forResult(list) : fetchTabs();
    }

    @Override
    public final Task2<Map<Tab, Tab>> getTabMapping(List<Tab> list) {
        Map<Tab, Tab> map = this.cachedMapping;
        // A cached mapping is returned whatever list is passed; the list is used only when nothing
        // is cached.
        return map != null ? Task2.forResult(map) : this.tabMapper.resolveSecondaryTabs(list);
    }

    @Override
    public final void removeListener(TabsListener tabsListener) {
        synchronized (this.lock) {
            this.listeners.remove(tabsListener);
            // Example: adding A starts observing and adding B does not; removing A keeps
            // observing, and removing B stops it and clears the caches. Removing from an already
            // empty list still calls stopObserving.
            if (this.listeners.isEmpty()) {
                stopObserving();
            }
        }
    }

    @Override
    public final void addListener(TabsListener tabsListener) {
        synchronized (this.lock) {
            // The check comes before the add, so only the first listener starts observing; both
            // steps run under lock, which pairs them with removeListener's stop.
            if (this.listeners.isEmpty()) {
                startObserving();
            }
            this.listeners.add(tabsListener);
        }
    }

    public final Task2<List<Tab>> fetchTabs() {
        HomeTabsDependencies homeTabsDependencies = this.tabsMapper;
        homeTabsDependencies.getClass();
        // The two captures are fresh for each call and passed to both the OnboardingTask2 13 and
        // ResultContinuation 25 steps, so concurrent fetches never share them.
        Capture globalTabs = new Capture<>();
        Capture secondaryTabs = new Capture<>();
        // Every step runs on the background executor, and TrainingAction 3 maps the final value
        // into the returned list.
        return Task2.callInBackground(new TaskCallable(homeTabsDependencies, 4)).continueWith(new OnboardingTask2(13, homeTabsDependencies, secondaryTabs, globalTabs), Task2.BACKGROUND_EXECUTOR).continueWithTask(new OperationContinuation(homeTabsDependencies, 4), Task2.BACKGROUND_EXECUTOR, null).continueWith(new ResultContinuation(25, homeTabsDependencies, secondaryTabs, globalTabs), Task2.BACKGROUND_EXECUTOR).map(new TrainingAction(3));
    }

    public final void startObserving() {
        this.tabsTask.addListener(this.callbackFactory);
        this.tabsRepo.register(this.tabsListener);
        this.tabsSource.preferences.addListener(this.joinListener);
        this.featureFlags.addListener(this.circlesCallback);
        UserAuthManager userAuthManager = this.joinedCircles;
        UserAuthManager.AuthCallbacks authCallbacks = this.refreshState;
        // The auth manager's monitor is held while all three auth callbacks are added, with the
        // profile picture store's monitor taken inside it; stopObserving takes the monitors in the
        // same order.
        synchronized (userAuthManager) {
            userAuthManager.addAuthListener(authCallbacks.signInCallback);
            ProfilePictureStore profilePictureStore = userAuthManager.profilePictureStore;
            ProfileListener profileListener = authCallbacks.signOutCallback;
            synchronized (profilePictureStore) {
                profilePictureStore.listeners.add(profileListener);
            }
            userAuthManager.userSession.registerListener(authCallbacks.refreshCallback);
        }
    }

    public final void stopObserving() {
        this.tabsTask.removeListener(this.callbackFactory);
        this.tabsRepo.unregister(this.tabsListener);
        this.tabsSource.preferences.removeListener(this.joinListener);
        this.featureFlags.removeListener(this.circlesCallback);
        UserAuthManager userAuthManager = this.joinedCircles;
        synchronized (userAuthManager) {
            userAuthManager.removeAuthListener(this.refreshState.signInCallback);
            ProfilePictureStore profilePictureStore = userAuthManager.profilePictureStore;
            ProfileListener profileListener = this.refreshState.signOutCallback;
            synchronized (profilePictureStore) {
                profilePictureStore.listeners.remove(profileListener);
            }
            userAuthManager.userSession.store.removeListener(this.refreshState.refreshCallback);
        }
        // Dropping the caches once no one listens makes the next getTabs and getTabMapping fetch
        // afresh instead of returning values that are no longer kept current.
        this.cachedTabs = null;
        this.cachedMapping = null;
    }

    /** A newly joined live challenge can change the tabs, so they are worked out again. */
    @Override
    public final void onLastJoinedFeedChanged() {
        updateCachedTabs();
    }

    public final void updateCachedTabs() {
        Ln.d("TabsProviderImpl", "updateCachedTabs() called");
        Capture capture = new Capture();
        // The capture receives the fetched list in the first step, and the success step gets both
        // it and the resolved mapping. Each update starts once the previous one has ended, so the
        // tabs worked out last (from the newest config) are the ones kept, never an older list
        // that finished later.
        synchronized (this.updateLock) {
            // The lambda ignores the previous task's result, so only the end of that task gates
            // the next rebuild. TabsContinuation 0 stores the fetched list and resolves its
            // secondary tabs through tabMapper.
            this.pendingUpdate = this.pendingUpdate.continueWithTask(previous -> fetchTabs()
                    .continueWithTask(new TabsContinuation(0, this, capture))
                    .onSuccessTask(new app.continuations.TaskContinuation(27, this, capture)));
        }
    }

    /**
     * The tabs' auth callbacks: a change of the user's profile refreshes the tabs.
     */
    public static final class ProfileChangeHandler extends UserAuthManager.AuthCallbacks {
        public final TabsProviderImpl tabsProvider;

        public ProfileChangeHandler(TabsProviderImpl tabsProvider) {
            this.tabsProvider = tabsProvider;
        }
    }
}
