package torsabex;

import app.feeditems.Builder;

/**
 * Checks on the circle setup card.
 */
public final class TorsaBexChecks {
    private TorsaBexChecks() {
    }

    /** Whether the card still offers a setup step, i.e. some of the circle's data is missing. */
    public static boolean needsSetup(Builder card) {
        return card.showCoverStep || card.showDescriptionStep || card.showJourneyInvitationStep
                || card.showWelcomePostStep;
    }
}
