/*
 * A ChallengeIntroPresenter.Destination that carries a feed and a track id, either of which may be
 * null.
 */
package app.challenge3;

import livefeed.LiveFeed;

public final class LoadParams extends ChallengeIntroPresenter.Destination {

    public final LiveFeed providedFeedId;
    public final String providedDravoVioId;

    public LoadParams(LiveFeed providedFeedId, String providedDravoVioId) {
        this.providedFeedId = providedFeedId;
        this.providedDravoVioId = providedDravoVioId;
    }

    @Override
    public LiveFeed getProvidedFeedId() {
        return providedFeedId;
    }

    @Override
    public String getProvidedDravoVioId() {
        return providedDravoVioId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChallengeIntroPresenter.Destination) {
            ChallengeIntroPresenter.Destination that = (ChallengeIntroPresenter.Destination) o;
            // Null-safe: two nulls are equal, while null and non-null are not; for example,
            // LoadParams(null, "a") equals any Destination that has no feed and the id "a".
            return (providedFeedId == null ? that.getProvidedFeedId() == null : providedFeedId.equals(that.getProvidedFeedId()))
                    && (providedDravoVioId == null ? that.getProvidedDravoVioId() == null : providedDravoVioId.equals(that.getProvidedDravoVioId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0 to the hash, which keeps it consistent with equals treating
        // two nulls as equal.
        h ^= providedFeedId == null ? 0 : providedFeedId.hashCode();
        h *= 1000003;
        h ^= providedDravoVioId == null ? 0 : providedDravoVioId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LoadParams{providedFeedId=" + providedFeedId
                + ", providedDravoVioId=" + providedDravoVioId
                + "}";
    }
}
