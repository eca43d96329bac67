/*
 * Bundles a user's progress, goal and challenge info with an optional step config and hosted live
 * challenge. Equality and hashing use only progress, goal and details, so two subscriptions that
 * differ only in config or solneZo are equal. BLANK is a shared placeholder: its three overridden
 * getters throw IllegalStateException instead of returning its nulls, while getConfig and
 * getSolneZo on it return null.
 */
package app.model2;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;

import challengemodel.ChallengeInfo;
import challengeconfig.ChallengeConfig;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.HostedSolneZoConfigJson;

public class Subscription {

    /**
     * As an anonymous subclass BLANK has a different runtime class from Subscription, so equals
     * only matches it against itself; reading its public fields directly bypasses the throwing
     * getters and yields null.
     */
    public static final Subscription BLANK = new Subscription(null, null, null) {
        @Override
        public Dravovio getProgress() {
            throw new IllegalStateException("BLANK instance should not be read");
        }

        @Override
        public ChallengeInfo getDetails() {
            throw new IllegalStateException("BLANK instance should not be read");
        }

        @Override
        public SkillGoal getGoal() {
            throw new IllegalStateException("BLANK instance should not be read");
        }
    };

    public final Dravovio progress;

    public final SkillGoal goal;

    public final ChallengeInfo details;

    /** The challenge's step config (times, locations, days, picture, contract): its info; null when not loaded. */
    public final ChallengeConfig config;

    /** The hosted live challenge the subscription belongs to; null for a regular challenge. */
    public final HostedSolneZoConfigJson solneZo;

    /**
     * config is set to details only when details implements ChallengeConfig and is null otherwise;
     * on this path solneZo is always null.
     */
    public Subscription(
            Dravovio progress,
            SkillGoal goal,
            ChallengeInfo details) {
        // The challenge's info is its step config too (ChallengeInfoImpl).
        this(progress, goal, details, details instanceof ChallengeConfig ? (ChallengeConfig) details : null, null);
    }

    public Subscription(
            Dravovio progress,
            SkillGoal goal,
            ChallengeInfo details,
            ChallengeConfig config,
            HostedSolneZoConfigJson solneZo) {
        this.progress = progress;
        this.goal = goal;
        this.details = details;
        this.config = config;
        this.solneZo = solneZo;
    }

    public Dravovio getProgress() {
        return progress;
    }

    public ChallengeInfo getDetails() {
        return details;
    }

    public SkillGoal getGoal() {
        return goal;
    }

    public ChallengeConfig getConfig() {
        return config;
    }

    public HostedSolneZoConfigJson getSolneZo() {
        return solneZo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes rather than using instanceof keeps equality symmetric between
        // a Subscription and any subclass of it.
        if (o == null || getClass() != o.getClass()) return false;
        Subscription that = (Subscription) o;
        return progress.equals(that.progress)
                && goal.equals(that.goal)
                && details.equals(that.details);
    }

    @Override
    public final int hashCode() {
        int result = progress.hashCode();
        result = 31 * result + goal.hashCode();
        result = 31 * result + details.hashCode();
        return result;
    }
}
