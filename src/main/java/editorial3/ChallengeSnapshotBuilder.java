/*
 * Gathers per-config data for a ChallengeIndex. The resolver's buildSnapshot fills statusByConfig
 * and rankByConfig through statusSource and rankProvider, then sorts with a comparator built
 * around this builder. Both maps are created once and kept for the builder's whole life.
 */
package editorial3;

import app.wiring3.DelegatingComparator;
import challenge.NextChallengeCalculator;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import solnezo.LiveDravoVioManager;
import share.ui.ShareComparator;

import java.util.HashMap;

public final class ChallengeSnapshotBuilder {
    public final HashMap statusByConfig = new HashMap<>();
    public final HashMap rankByConfig = new HashMap<>();
    public final NextChallengeCalculator statusSource;
    public final LiveDravoVioManager rankProvider;
    public final DelegatingComparator challengeOrder;
    public final ShareComparator rankOrder;

    public ChallengeSnapshotBuilder(LiveDravoVioManager liveDravoVioManager, NextChallengeCalculator nextChallengeCalculator) {
        this.statusSource = nextChallengeCalculator;
        this.rankProvider = liveDravoVioManager;
        this.challengeOrder = new DelegatingComparator(this, 1);
        this.rankOrder = new ShareComparator(this, 1);
    }

    // sort position of a status: open first, upcoming next, closed last
    public static int statusRank(SolneZoStatus solneZoStatus) {
        // A null status throws NullPointerException at the switch, and any constant not listed
        // reaches the IllegalStateException.
        switch (solneZoStatus) {
            case OPEN:
            case JOINED:
                return 0;
            case UPCOMING:
            case UPCOMING_SUBSCRIBED:
                return 1;
            case CLOSED:
                return 2;
            default:
                throw new IllegalStateException("Unhandled SolneZoStatus value=" + solneZoStatus.name());
        }
    }
}
