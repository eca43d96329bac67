/*
 * Runs one of three background jobs on target, chosen by caseId, with flag changing how each job
 * behaves. The jobs are recording a sign-out analytics event, building the menu actions for a
 * ritual, and starting a scheduler's queued operations. Each case casts target to the type it
 * needs, so caseId and target must match. SessionContinuation runs the scheduler job as case 2 on
 * the scheduler's executor.
 */
package app.auth;

import app.analytics.AnalyticsEvent;
import app.analytics.UserTraitsBuilder;
import app.functional.GarviDexModel;
import app.repository.OperationHolderRepository;
import app.ritual.detail.RitualDetailPresenter;
import app.feature.FeatureBundle;
import app.util.DiskCache;
import dayitem.RitualMenuAction;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class BackgroundCallable implements Callable {

    /**
     * Selects the job: 0 records the sign-out event, 1 builds the ritual menu, and any other value
     * runs the scheduler job.
     */
    public final int caseId;

    public final Object target;

    /**
     * In case 0 it marks the sign-out as app-initiated, in case 1 it asks for the fuller menu, and
     * in the scheduler job nothing happens unless it is true.
     */
    public final boolean flag;

    public BackgroundCallable(int caseId, Object target, boolean flag) {
        this.caseId = caseId;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        int i = this.caseId;
        Object obj = this.target;
        boolean z = this.flag;
        boolean z2 = false;
        switch (i) {
            case 0:
                UserAuthManager userAuthManager = (UserAuthManager) obj;
                // The Source parameter is App when flag is true and User otherwise.
                AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Source", z ? "App" : "User");
                UserTraitsBuilder userTraitsBuilder = userAuthManager.appSettings.get();
                UserTraitsBuilder.TraitsCollector traits = userTraitsBuilder.new TraitsCollector();
                traits.collectTraits();
                // The event is tagged with the session's user id and the traits collected just
                // above, then the store is flushed; the job returns GarviDexModel.INSTANCE.
                userAuthManager.keyValueStore.trackRaw("Signed out", eventParams, userAuthManager.userSession.getUserId(), traits);
                userAuthManager.keyValueStore.flush();
                return GarviDexModel.INSTANCE;
            case 1:
                RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) obj;
                Ritual ritual = ritualDetailPresenter.ritual;
                FeatureBundle featureBundle = ritualDetailPresenter.ritualRules;
                // When the gate accepts the ritual, the menu holds at most REORDER_HABITS: a
                // one-item list if flag is set, an empty list if not.
                boolean readOnly = featureBundle.gate.isEligible(ritual);
                RitualMenuAction ritualMenuAction = RitualMenuAction.REORDER_HABITS;
                if (readOnly) {
                    return z ? Collections.singletonList(ritualMenuAction) : Collections.emptyList();
                }
                RitualMenuAction ritualMenuAction2 = RitualMenuAction.EDIT_RITUAL;
                // Without flag, a ritual the gate rejects offers only EDIT_RITUAL.
                if (!z) {
                    return Collections.singletonList(ritualMenuAction2);
                }
                // In the full menu EDIT_RITUAL comes first, REORDER_HABITS is added only when the
                // add_habits feature is on, and DELETE_RITUAL comes last; capacity 3 fits all
                // three. Example: feature on and delete ordinal 1 gives [EDIT_RITUAL,
                // REORDER_HABITS, DELETE_RITUAL].
                ArrayList arrayList = new ArrayList(3);
                arrayList.add(ritualMenuAction2);
                if (featureBundle.feature.isEnabled("add_habits")) {
                    arrayList.add(ritualMenuAction);
                }
                // Only ordinal 1 enables deletion. Ordinals 0 and 2 leave z2 at its initial false,
                // and any other ordinal throws.
                int deletePolicy = DiskCache.ordinal(featureBundle.config.canDeleteRoutine(ritual));
                if (deletePolicy != 0) {
                    if (deletePolicy != 1) {
                        if (deletePolicy != 2) {
                            throw new IllegalArgumentException("unhandled type of int");
                        }
                    } else {
                        z2 = true;
                    }
                }
                if (z2) {
                    arrayList.add(RitualMenuAction.DELETE_RITUAL);
                }
                return arrayList;
            default:
                OperationScheduler operationScheduler = (OperationScheduler) obj;
                if (z) {
                    OperationHolderRepository operationHolderRepository = operationScheduler.repository;
                    // The operation cache is checked for emptiness while holding the repository's
                    // lock, and the assertion requires this to run off the main thread.
                    synchronized (operationHolderRepository) {
                        RuntimeAssert.assertInBackground();
                        z2 = !operationHolderRepository.operationCache.get().isEmpty();
                    }
                    // A paused scheduler (pauseAll) starts nothing.
                    if (z2 && !operationScheduler.paused) {
                        operationScheduler.operations.start();
                    }
                } else {
                    ExecutorService executorService = OperationScheduler.EXECUTOR;
                }
                // The scheduler job returns null whether or not it started anything.
                return null;
        }
    }
}
