/*
 * Immutable holder for three purchase collaborators, assigned once in the constructor without
 * checks. The field names differ from the parameter names: subscriptions holds
 * isSubscribedPreference, trialFlow holds skiuTrialFlow, and billingClient holds the
 * WebPlanRepository.
 */
package onboarding3;

import app.storage.BooleanPreference;
import app.sync3.DravoVioSyncScheduler;

import co.sylavik.shared.billing.WebPlanRepository;

public final class PurchaseDependencies {
    public final BooleanPreference subscriptions;
    public final DravoVioSyncScheduler trialFlow;
    public final WebPlanRepository billingClient;

    public PurchaseDependencies(BooleanPreference isSubscribedPreference,
                                DravoVioSyncScheduler skiuTrialFlow,
                                WebPlanRepository billingClient) {
        this.subscriptions = isSubscribedPreference;
        this.trialFlow = skiuTrialFlow;
        this.billingClient = billingClient;
    }

}
