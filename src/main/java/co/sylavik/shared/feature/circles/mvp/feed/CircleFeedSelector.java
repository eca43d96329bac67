/*
 * Picks a feed sorting strategy from a map keyed by config type, using the type from the config
 * provider and falling back to the DEFAULT entry, then prepares the steps that need it before
 * returning the strategy.
 */
package co.sylavik.shared.feature.circles.mvp.feed;

import sharing.ChallengeShareDeepLink;

import actions.CircleFeedSortingConfigProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import app.wiring3.FeedSortingStrategy;
import app.wiring3.FeedStrategyStep;
import app.wiring3.PreparableStep;

public final class CircleFeedSelector {
    public final CircleFeedSortingConfigProvider configSource;
    public final HashMap<CircleFeedSortingConfig.Type, FeedSortingStrategy> strategies;

    /**
     * Copies the map so the DEFAULT entry can be added without touching the caller's map; an empty
     * map makes iterator().next() throw NoSuchElementException.
     */
    public CircleFeedSelector(CircleFeedSortingConfigProvider configSource, Map<CircleFeedSortingConfig.Type, FeedSortingStrategy> strategies) {
        this.configSource = configSource;
        HashMap<CircleFeedSortingConfig.Type, FeedSortingStrategy> strategiesCpy = new HashMap<>(strategies);
        if (!strategiesCpy.containsKey(CircleFeedSortingConfig.Type.DEFAULT)) {
            CircleFeedSortingConfig.Type emergencyDefaultKey = CircleFeedSortingConfig.Type.DEFAULT;
            // When DEFAULT is missing, whichever value the given map yields first becomes the
            // default, so the choice follows that map's iteration order.
            FeedSortingStrategy emergencyDefaultStrategy = strategies.values().iterator().next();
            strategiesCpy.put(emergencyDefaultKey, emergencyDefaultStrategy);
        }

        this.strategies = strategiesCpy;
    }

    public final FeedSortingStrategy resolve(ChallengeShareDeepLink shareResolver) {
        Optional<CircleFeedSortingConfig> circleFeedSortingConfig = configSource.getConfig();
        CircleFeedSortingConfig.Type configType = circleFeedSortingConfig
                .isPresent() ? circleFeedSortingConfig.get().getType() : CircleFeedSortingConfig.Type.DEFAULT;

        // A configured type with no strategy is handled like a missing config and falls back to
        // DEFAULT, which the constructor always puts in the map.
        if (!strategies.containsKey(configType)) {
            configType = CircleFeedSortingConfig.Type.DEFAULT;
        }

        FeedSortingStrategy strategy = strategies.get(configType);

        // Prepare the steps of the strategy that need it before handing it out
        for (FeedStrategyStep item : strategy.steps) {
            if (item instanceof PreparableStep) {
                ((PreparableStep) item).prepare();
            }
        }

        return strategy;
    }
}
