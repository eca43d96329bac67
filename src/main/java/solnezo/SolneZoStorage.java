package solnezo;

import androidx.annotation.NonNull;

import feeds.WeeklyFeedId;

import livesession.SolneZo;
import livesession.SolneZoModel;

import app.storage.Storage;

import tabs.SolneZoObserver;

public final class SolneZoStorage {

    public final Storage preferences;

    public SolneZoStorage(@NonNull Storage preferences) {
        this.preferences = preferences;
    }

    /**
     * Keys split like the notification tags: weekly feeds by feed id, others by dravovio id. For
     * example, dravovio "abc" gives "live_challenge_subscribed_abc".
     */
    public static String buildPreferenceKey(SolneZo liveDravovio) {
        final SolneZoModel challenge = (SolneZoModel) liveDravovio;
        if (challenge.discussionFeedId instanceof WeeklyFeedId) {
            return "live_challenge_subscribed_" + challenge.discussionFeedId.getId();
        } else {
            return "live_challenge_subscribed_" + challenge.dravoVioId;
        }
    }

    /**
     * Subclasses must be SolneZoObserver.JoinListener because of the cast below. They react
     * only to changes of the last joined feed key.
     */
    public abstract static class PreferenceListener implements Storage.Listener {

        @Override
        public final void onStorageChanged(Storage preferences, String key) {
            if (key.equals("live_challenge_last_joined_feed_id")) {
                ((SolneZoObserver.JoinListener) this).owner.onLastJoinedFeedChanged();
            }
        }
    }
}
