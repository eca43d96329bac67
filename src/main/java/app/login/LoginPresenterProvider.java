/*
 * Injection provider that builds one of two unrelated objects from the same nine provider slots,
 * chosen by kind. Kind 0 reads the slots as LoginPresenter's dependencies; any other kind reads
 * them as StreakProcessor's. Each get() call pulls every slot once, in slot order, casts the
 * values without a check and constructs a new instance. A slot wired with the wrong type therefore
 * fails with ClassCastException only when get() runs, not when the provider is built.
 */
package app.login;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.ruleengine.RuleEngine;

import app.auth.UserAuthManager;
import app.backup.BackupRepository;
import app.calendar.UserSessionHolder;
import app.calendar.UserSessionReference;
import app.analytics.AnalyticsTracker;
import app.dailycheck2.DailyCheckHost;
import app.storage.UserStorage;
import app.profile.ProfileFileProvider;
import app.profile.ProfilePictureStore;
import app.payweb.linking.LinkUserToPurchaseRequestIdUseCase;
import app.repository.PlanProgress;
import app.streak3.StreakActionKeys;
import app.streak3.StreakProcessor;
import app.congrat.AbstractScriptContentManager;
import images.StreakConfigProvider;
import instantui.InstantUiHandler;

/**
 * Raw dagger.internal.Provider, so get() returns Object and callers cast to the type their kind
 * produces.
 */
public final class LoginPresenterProvider implements dagger.internal.Provider {
    /**
     * 0 selects LoginPresenter; every other value, negatives included, selects StreakProcessor.
     */
    public final int kind;
    /**
     * The slots are untyped, and a slot's meaning comes only from its position in get(). For
     * example, this slot holds the UserRemoteApi for kind 0 but the Feature for any other kind.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;
    public final javax.inject.Provider ninthProvider;

    /**
     * secondProvider is declared as dagger.internal.Provider but stored as javax.inject.Provider, so it must also be a javax.inject.Provider.
     */
    public LoginPresenterProvider(javax.inject.Provider firstProvider, dagger.internal.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
    // Copying the fields into locals does not change anything: within each branch, get() is still
    // called on the first slot through to the ninth.
    int kind = this.kind;
        javax.inject.Provider ninth = ninthProvider;
        javax.inject.Provider eighth = eighthProvider;
        javax.inject.Provider seventh = seventhProvider;
        javax.inject.Provider sixth = sixthProvider;
        javax.inject.Provider fifth = fifthProvider;
        javax.inject.Provider fourth = fourthProvider;
        javax.inject.Provider third = thirdProvider;
        javax.inject.Provider second = secondProvider;
        javax.inject.Provider first = firstProvider;

        switch(kind){

            case 0://LoginPresenter
                // Slot order must match the LoginPresenter constructor: remote API, user storage,
                // daily-check host, backup repository, auth manager, analytics, picture store,
                // file provider, then purchase-linking use case.
                UserRemoteApi userRemoteApi = (UserRemoteApi) first.get();
                UserStorage userStorage = (UserStorage) second.get();
                DailyCheckHost dailyCheckHost = (DailyCheckHost) third.get();
                BackupRepository backupRepository = (BackupRepository) fourth.get();
                UserAuthManager userAuthManager = (UserAuthManager) fifth.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) sixth.get();
                ProfilePictureStore profilePictureStore = (ProfilePictureStore) seventh.get();
                ProfileFileProvider profileFileProvider = (ProfileFileProvider) eighth.get();
                LinkUserToPurchaseRequestIdUseCase linkUserToPurchaseRequestIdUseCase = (LinkUserToPurchaseRequestIdUseCase) ninth.get();
                return new LoginPresenter(userRemoteApi, userStorage, dailyCheckHost, backupRepository, userAuthManager, analyticsTracker, profilePictureStore, profileFileProvider, linkUserToPurchaseRequestIdUseCase);
            default://StreakProcessor

                // The same nine slots are read as StreakProcessor's arguments, in its constructor
                // order from the feature through to the session holder.
                Feature homeFeature = (Feature) first.get();
                StreakConfigProvider streakConfigProvider = (StreakConfigProvider) second.get();
                StreakActionKeys streakActionKeys = (StreakActionKeys) third.get();
                PlanProgress planProgress = (PlanProgress) fourth.get();
                RuleEngine ruleEngine = (RuleEngine) fifth.get();
                AbstractScriptContentManager congratConfig = (AbstractScriptContentManager) sixth.get();
                InstantUiHandler instantUiHandler = (InstantUiHandler) seventh.get();
                UserSessionReference userSessionReference = (UserSessionReference) eighth.get();
                UserSessionHolder userSessionHolder = (UserSessionHolder) ninth.get();
                return new StreakProcessor(homeFeature, streakConfigProvider, streakActionKeys, planProgress, ruleEngine, congratConfig, instantUiHandler, userSessionReference, userSessionHolder);
        }
    }
}
