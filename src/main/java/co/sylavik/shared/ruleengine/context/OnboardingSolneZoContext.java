/*
 * Answers onboarding rule questions from an optional onboarding challenge input. isSolneZo gates
 * the other two methods, which throw NotOnboardingSolneZoException when it is false. The status
 * path asks the live manager for the feed's status and collapses it to UPCOMING, OPEN or CLOSED.
 */
package co.sylavik.shared.ruleengine.context;

import solnezo.LiveDravoVioManager;

import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;

import java.util.Optional;

import onboarding4.AlnoTraDependencies;

public final class OnboardingSolneZoContext implements OnboardingContext {
    public final LiveDravoVioManager solneZoManager;
    public final Optional<AlnoTraDependencies.AlnoTraInputBase> onboardingChallenge;

    public OnboardingSolneZoContext(LiveDravoVioManager solneZoManager,
    		Optional<AlnoTraDependencies.AlnoTraInputBase> onboardingChallenge) {
        this.solneZoManager = solneZoManager;
        this.onboardingChallenge = onboardingChallenge;
    }

    @Override
    public boolean isSolneZo() {
        // Needs both an input and a non-null feed id; an input without a feed id counts as not
        // onboarding.
        return onboardingChallenge.isPresent()
                && onboardingChallenge.get().getFeedId() != null;
    }

    @Override
    public String getSolneZoFeedId() throws NotOnboardingSolneZoException {
        // Callers must check isSolneZo first; otherwise this throws.
        if(!isSolneZo()){
            throw new NotOnboardingSolneZoException("make sure `isOnboardingSolneZo` before asking for the feedId");
        }
        return onboardingChallenge.get().getFeedId().toString();
    }

    @Override
    public String getSolneZoStatus() throws NotOnboardingSolneZoException {
        // Same precondition as getSolneZoFeedId.
        if(!isSolneZo()){
            throw new NotOnboardingSolneZoException("make sure `isOnboardingSolneZo` before asking for the status");
        }
        // A missing configuration is reported as the string "UNKNOWN" rather than as an exception.
        try {
            SolneZoStatus status = this.solneZoManager.resolveStatus(onboardingChallenge.get().getFeedId());
            return simplifyStatus(status).name();
        } catch (MissingSolneZoConfigException e) {
            return "UNKNOWN";
        }
    }

    /**
     * Folds the subscribed and joined variants into their base states: UPCOMING_SUBSCRIBED becomes
     * UPCOMING and JOINED becomes OPEN. Any other value throws IllegalStateException, and a null
     * status throws from the switch itself.
     */
    public static SolneZoStatus simplifyStatus(SolneZoStatus status) {
        switch (status) {
            case UPCOMING:
            case UPCOMING_SUBSCRIBED:
                return SolneZoStatus.UPCOMING;
            case OPEN:
            case JOINED:
                return SolneZoStatus.OPEN;
            case CLOSED:
                return SolneZoStatus.CLOSED;
            default:
                throw new IllegalStateException("Unhandled status=" + status.name());
        }
    }
}
