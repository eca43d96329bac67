/*
 * A Callable with two unrelated jobs, chosen by the constructor that sets kind. Kind 0, from
 * setRole, reads challenge stores in the background and writes into Capture holders that later
 * steps of the same chain read. Kind 1 gets the cached InstanceIdStore, or creates and caches one,
 * and returns an unstarted RegistrationCallable built from it. The Object-typed fields are shared
 * by both jobs and cast back in call().
 */
package app.challenge3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import app.functional.GarviDexModel;
import app.repository.AppComponent;
import app.task.Capture;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import registration.DelegateFactory;
import registration.InstanceIdStore;
import registration.RegistrationCallable;
import registration.RegistrationConfig;
import registration.RegistrationListener;

public final class ChallengeIntroLoader implements Callable {
    /**
     * Per kind: challengeId holds the id String or the RegistrationConfig, context the presenter
     * or a Context, executor a Capture or the executor, messaging a Capture or FirebaseMessaging,
     * listener a Capture or RegistrationListener.
     */
    public final Object challengeId;
    public final Object context;
    public final Object executor;
    public final Object listener;
    public final int kind;
    public final Object messaging;

    /**
     * capture gets the not-downloaded flag, capture2 the optional goal and capture3 the challenge
     * record, all looked up from str.
     */
    public ChallengeIntroLoader(ChallengeIntroPresenter challengeIntroPresenter, Capture capture, String str, Capture capture2, Capture capture3) {
        this.kind = 0;
        this.context = challengeIntroPresenter;
        this.executor = capture;
        this.challengeId = str;
        this.messaging = capture2;
        this.listener = capture3;
    }

    /**
     * Creates the registration job (kind 1); the config is kept in the challengeId field.
     */
    public ChallengeIntroLoader(Context context, FirebaseMessaging firebaseMessaging, RegistrationConfig registrationConfig, RegistrationListener registrationListener, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.kind = 1;
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.listener = registrationListener;
        this.challengeId = registrationConfig;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                ChallengeIntroPresenter challengeIntroPresenter = (ChallengeIntroPresenter) this.context;
                Capture capture = (Capture) this.executor;
                String str = (String) this.challengeId;
                Capture capture2 = (Capture) this.messaging;
                Capture capture3 = (Capture) this.listener;
                // The download check uses the presenter's challengeId, while the lookups below use
                // str; true means the challenge is not downloaded.
                if (!challengeIntroPresenter.gate.isChallengeDownloaded(challengeIntroPresenter.challengeId)) {
                    z = true;
                }
                capture.setValue(z);
                // When str is null, the goal and challenge Captures are never set, so readers must
                // cope with unset holders.
                if (str != null) {
                    AppComponent appComponent = challengeIntroPresenter.dataStore;
                    // The goal is wrapped, so a missing goal becomes an empty Optional rather than
                    // null.
                    capture2.setValueOptional(Optional.ofNullable(appComponent.getGoalRepository().findGoal(str)));
                    capture3.setValue(appComponent.getChallengeRepository().find(str));
                }
                // The return value carries no data; results travel only through the Captures.
                return GarviDexModel.INSTANCE;
            default:
                Context context = (Context) this.context;
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executor;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.messaging;
                RegistrationListener registrationListener = (RegistrationListener) this.listener;
                RegistrationConfig registrationConfig = (RegistrationConfig) this.challengeId;
                int delay = RegistrationCallable.DEFAULT_DELAY;
                InstanceIdStore instanceIdStore;
                // Reuse the cached store while it is still reachable, otherwise create and cache a new one.
                synchronized (InstanceIdStore.class) {
                    Reference reference = InstanceIdStore.cachedStore;
                    instanceIdStore = reference != null ? (InstanceIdStore) reference.get() : null;
                    if (instanceIdStore == null) {
                        // The store is backed by a private SharedPreferences file with this fixed
                        // name.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                        instanceIdStore = new InstanceIdStore(sharedPreferences, scheduledExecutorService);
                        // The delegate is assigned while holding the store's own monitor, so code
                        // that synchronizes on the store sees it set.
                        synchronized (instanceIdStore) {
                            instanceIdStore.delegate = DelegateFactory.create(sharedPreferences, scheduledExecutorService);
                        }
                        // A WeakReference lets the store be collected once unused; the next call
                        // then builds a fresh one.
                        InstanceIdStore.cachedStore = new WeakReference<>(instanceIdStore);
                    }
                }
                // The callable is returned unstarted; the caller must run it.
                return new RegistrationCallable(firebaseMessaging, registrationListener, instanceIdStore, registrationConfig, context, scheduledExecutorService);
        }
    }
}
