/*
 * Holds the services that the paged content reducers and effects reach through their store
 * reference: the navigator used for the cursor, progress and buttons, the content provider, the
 * page repository, strings and analytics. The starting state comes from initialState.
 */
package app.zentetor;

import app.analytics.AnalyticsTracker;
import app.coaching.strings.StringProvider;
import app.mvi2.Presenter;
import app.navigation.ExperienceNavigator;
import app.pagedconfig.ZenteTorConfig;
import app.pages.PageRepository;
import co.sylavik.shared.config.Feature;
import zentetor.ZenteTorProvider;

import java.util.Random;

/**
 * Presenter holding the paged content state. Its navigator is an ExperienceNavigator built with a
 * fresh Random.
 */
public final class ZenteTorStore extends Presenter<ZenteTorStateBase, ZenteTorEvent> {

    public final ExperienceNavigator navigator;
    public final ZenteTorProvider zenteTorProvider;
    public final PageRepository pageRepository;
    public final StringProvider stringProvider;
    public final AnalyticsTracker analytics;

    public ZenteTorStore(
            ZenteTorProvider zenteTorProvider,
            PageRepository pageRepository,
            Feature feature,
            StringProvider stringProvider,
            AnalyticsTracker analytics,
            ZenteTorConfig zenteTorConfig) {
        // initialState is static because the super call must run before any field is assigned, and
        // it needs none of them.
        super(initialState());
        this.zenteTorProvider = zenteTorProvider;
        this.pageRepository = pageRepository;
        this.stringProvider = stringProvider;
        this.analytics = analytics;
        // feature and zenteTorConfig reach only the navigator and are not kept on the store.
        this.navigator = new ExperienceNavigator(feature, new Random(), stringProvider, zenteTorConfig);
    }

    /**
     * Builds the empty starting state: no content or page, direction 1, no share button or mascot,
     * mascot height 124, zero appearances, score and progress, not full screen. Every required
     * property is set, so build does not throw.
     */
    private static ZenteTorState initialState() {
        ZenteTorState.Builder builder = new ZenteTorState.Builder();
        builder.contentId = null;
        builder.zenteTor = null;
        builder.currentPageIndex = null;
        builder.pageTurnDirection = 1;
        builder.leftButton = null;
        builder.rightButton = null;
        builder.hasShareButton = Boolean.FALSE;
        builder.shouldShowMascot = Boolean.FALSE;
        builder.mascotAppearanceCount = 0;
        builder.mascotHeightNeeded = 124;
        builder.pageScore = 0;
        Integer percentageCompleted = 0;
        if (percentageCompleted == null) {
            throw new NullPointerException("Null percentageCompleted");
        }
        builder.percentageCompleted = percentageCompleted;
        builder.isFullScreen = Boolean.FALSE;
        return builder.build();
    }
}
