package tabs;

import solnezo.SolneZoStorage;

/**
 * Told when the last joined live challenge feed changes (SolneZoStorage's preference key
 * "live_challenge_last_joined_feed_id"); JoinListener is the storage listener that tells it.
 */
public interface SolneZoObserver {

    void onLastJoinedFeedChanged();

    final class JoinListener extends SolneZoStorage.PreferenceListener {
        public final SolneZoObserver owner;

        public JoinListener(SolneZoObserver owner) {
            this.owner = owner;
        }
    }
}
