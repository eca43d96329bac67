package app.congrat.screen;

import app.circle2.CircleConfig;

import app.congrat.DailyPledgeCongratManager;

import app.circles2.CirclesRepository;

import app.feed4.FeedDependencies;

import app.time.Clock;

import content.ContentItem;

import pledge.model.PledgeInfo;

import presenter.BasePresenter;

/**
 * Holds state that its view actions read. ScreenDataAction shows scene only when it is non-null.
 * screenConfig, scene and pendingResult are mutable and start as null.
 */
public final class CongratsScreenPresenter extends BasePresenter {

    public final CirclesRepository repository;

    public PledgeInfo screenConfig;

    public ContentItem scene;

    public final DailyPledgeCongratManager resolver;

    public final Clock clock;

    public CircleConfig pendingResult;

    public final FeedDependencies feedDependencies;

    public CongratsScreenPresenter(CirclesRepository repository, DailyPledgeCongratManager dailyPledgeCongratManager, Clock clock, FeedDependencies feedDependencies) {
        this.repository = repository;
        this.resolver = dailyPledgeCongratManager;
        this.clock = clock;
        this.feedDependencies = feedDependencies;
    }
}
