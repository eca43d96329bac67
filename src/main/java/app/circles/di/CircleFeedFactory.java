/*
 * Dagger provider that builds a CircleFeedSelector from the sorting-config provider and a map from
 * each of three sorting modes to a FeedSortingStrategy. Each strategy runs three steps in order:
 * the attachment resolver first, a mode-specific step in the middle and the menu-resolving step
 * last. Each get call asks each of the six providers once and builds a new map and selector;
 * within one map the three strategies share the same attachment-resolver and menu-resolving
 * instances.
 */
package app.circles.di;

import co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSortingConfig;
import co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSelector;

import app.wiring3.FeedSectionArranger;
import app.wiring3.PostAttachmentRefresher;
import app.wiring3.PostAttachmentResolver;
import app.wiring3.ScoredFeedSorter;
import app.wiring3.SortedPostFilter;
import app.wiring3.FeedSortingStrategy;
import app.wiring3.FeedStrategyStep;

import actions.CircleFeedSortingConfigProvider;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import dagger.internal.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.wiring3.SortedPostFilterProvider;

public final class CircleFeedFactory implements Provider {
    public final javax.inject.Provider<CircleFeedSortingConfigProvider> feedConfigProvider;
    public final javax.inject.Provider<PostAttachmentResolver> attachmentResolverProvider;
    public final javax.inject.Provider<FeedSectionArranger> sectionedFeedProvider;
    public final javax.inject.Provider<SortedPostFilter> chronologicalFeedProvider;
    public final javax.inject.Provider<ScoredFeedSorter> edgeRankFeedProvider;
    public final javax.inject.Provider<PostAttachmentRefresher> menuResolvingFeedProvider;

    /**
     * Only five providers are passed in, in the order config, attachment resolver, sectioned,
     * edge-rank, menu-resolving; the chronological step is not injectable and always comes from
     * SortedPostFilterProvider's single INSTANCE.
     */
    public CircleFeedFactory(javax.inject.Provider feedConfigProvider, javax.inject.Provider attachmentResolverProvider, javax.inject.Provider sectionedFeedProvider, javax.inject.Provider edgeRankFeedProvider, javax.inject.Provider menuResolvingFeedProvider) {
        SortedPostFilterProvider chronologicalProvider = SortedPostFilterProvider.InstanceHolder.INSTANCE;
        this.feedConfigProvider = feedConfigProvider;
        this.attachmentResolverProvider = attachmentResolverProvider;
        this.sectionedFeedProvider = sectionedFeedProvider;
        this.chronologicalFeedProvider = chronologicalProvider;
        this.edgeRankFeedProvider = edgeRankFeedProvider;
        this.menuResolvingFeedProvider = menuResolvingFeedProvider;
    }

    @Override
    public Object get() {
        CircleFeedSortingConfigProvider configProvider = feedConfigProvider.get();
        PostAttachmentResolver attachmentResolver = attachmentResolverProvider.get();
        FeedSectionArranger sectionedFeed = sectionedFeedProvider.get();
        SortedPostFilter chronologicalFeed = chronologicalFeedProvider.get();
        ScoredFeedSorter edgeRankFeed = edgeRankFeedProvider.get();
        PostAttachmentRefresher menuResolvingFeed = menuResolvingFeedProvider.get();
        // Each check throws if its value is null, naming the parameter, so a missing binding fails
        // here before any strategy is built.
        Intrinsics.checkNotNullParameter(configProvider, "circleFeedSortingConfigProvider");
        Intrinsics.checkNotNullParameter(attachmentResolver, "postAttachmentResolver");
        Intrinsics.checkNotNullParameter(sectionedFeed, "circleSectionedFeedProcessor");
        Intrinsics.checkNotNullParameter(chronologicalFeed, "chronologicalFeedProcessor");
        Intrinsics.checkNotNullParameter(edgeRankFeed, "edgeRankFeedProcessor");
        Intrinsics.checkNotNullParameter(menuResolvingFeed, "postMenuResolvingFeedProcessor");
        // Each sorting mode is paired with its chain of feed processors.
        Pair[] sortings = new Pair[3];
        CircleFeedSortingConfig.Type defaultMode = CircleFeedSortingConfig.Type.DEFAULT;
        // DEFAULT puts the sectioned-feed step between the shared first and last steps.
        FeedStrategyStep[] defaultSorters = {attachmentResolver, sectionedFeed, menuResolvingFeed};
        FeedSortingStrategy defaultSorter = new FeedSortingStrategy(defaultSorters);
        sortings[0] = new Pair<>(defaultMode, defaultSorter);
        CircleFeedSortingConfig.Type timeMode = CircleFeedSortingConfig.Type.TIME;
        // TIME differs from DEFAULT only in its middle step, the chronological filter.
        FeedStrategyStep[] timeSorters = {attachmentResolver, chronologicalFeed, menuResolvingFeed};
        FeedSortingStrategy timeSorter = new FeedSortingStrategy(timeSorters);
        sortings[1] = new Pair<>(timeMode, timeSorter);
        CircleFeedSortingConfig.Type edgeMode = CircleFeedSortingConfig.Type.EDGE;
        // EDGE uses the edge-rank sorter as its middle step.
        FeedStrategyStep[] edgeSorters = {attachmentResolver, edgeRankFeed, menuResolvingFeed};
        FeedSortingStrategy edgeSorter = new FeedSortingStrategy(edgeSorters);
        sortings[2] = new Pair<>(edgeMode, edgeSorter);
        // mapOf keeps the three pairs in the order given; the keys are distinct, so no entry
        // overwrites another, and a Type value other than these three has no entry.
        Map map = MapsKt.mapOf(sortings);
        // The selector receives the config provider itself, not a config value, together with the
        // mode map.
        return new CircleFeedSelector(configProvider, map);
    }

}
