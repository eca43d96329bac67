package co.sylavik.shared.feature.circles.mvp.feed;

/**
 * How a circle's feed is sorted, from remote config: the sorting type and the values the ranked
 * (EDGE) sorting weighs posts with.
 */
public class CircleFeedSortingConfig {

    /** The feed's order: sectioned (DEFAULT), newest first (TIME) or ranked (EDGE). */
    public enum Type {
        DEFAULT,
        TIME,
        EDGE
    }

    private Type type;
    private RankValues rankValues;
    /** The weights and half-lives app.wiring3.RankingScorer scores a feed item with. */
    private double viewWeight;
    private double reactionWeight;
    private double followerWeight;
    private double ageWeight;
    private double ageHalfLifeHours;
    private double decayHalfLifeHours;
    private double featuredWeight;
    private double sponsoredWeight;

    public Type getType() {
        return type;
    }

    public double getViewWeight() {
        return viewWeight;
    }

    public double getReactionWeight() {
        return reactionWeight;
    }

    public double getFollowerWeight() {
        return followerWeight;
    }

    public double getAgeWeight() {
        return ageWeight;
    }

    public double getAgeHalfLifeHours() {
        return ageHalfLifeHours;
    }

    public double getDecayHalfLifeHours() {
        return decayHalfLifeHours;
    }

    public double getFeaturedWeight() {
        return featuredWeight;
    }

    public double getSponsoredWeight() {
        return sponsoredWeight;
    }

    /** The ranking values, or null when the config has none. */
    public RankValues getRankValues() {
        return rankValues;
    }

    /** The bonuses, weights and decays a post's rank is computed with. */
    public static class RankValues {
        private double freshBonus;
        private double freshDecay;
        private double timeDecay;
        private double commentsWeight;
        private double likesWeight;
        private double pledgesWeight;
        private double moderatorBonusMultiplier;
        private double pledgeBonusMultiplier;

        public double getFreshBonus() {
            return freshBonus;
        }

        public double getFreshDecay() {
            return freshDecay;
        }

        public double getTimeDecay() {
            return timeDecay;
        }

        public double getCommentsWeight() {
            return commentsWeight;
        }

        public double getLikesWeight() {
            return likesWeight;
        }

        public double getPledgesWeight() {
            return pledgesWeight;
        }

        public double getModeratorBonusMultiplier() {
            return moderatorBonusMultiplier;
        }

        public double getPledgeBonusMultiplier() {
            return pledgeBonusMultiplier;
        }
    }
}
