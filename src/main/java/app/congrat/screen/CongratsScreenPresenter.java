package app.congrat.screen;

import app.circle2.CircleConfig;

import app.congrat.DailyPledgeCongratManager;

import app.callbacks3.ActionDispatcher2;

import app.circles2.CirclesRepository;

import app.feed4.FeedDependencies;

import app.time.Clock;

import app.work.tasks.MultiTask;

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

    /** The daily pledge post's id, set with scene by DailyPledgeActivity; the congrat script reads it. */
    public String postId;

    public CongratsScreenPresenter(CirclesRepository repository, DailyPledgeCongratManager dailyPledgeCongratManager, Clock clock, FeedDependencies feedDependencies) {
        this.repository = repository;
        this.resolver = dailyPledgeCongratManager;
        this.clock = clock;
        this.feedDependencies = feedDependencies;
    }

    /** The pledge post's circle is not in the config: logged, and the screen closes (ActionDispatcher2 19). */
    public final void onCircleLoadFailed(String circleId) {
        new ActionDispatcher2(19, this, circleId).accept(null);
    }

    /**
     * Takes the pledge of the post (scene) and shows it with the members who pledged today
     * (MultiTask 10); DailyPledgeActivity runs it on the background executor.
     */
    public final Object loadPledgedMembers() throws Exception {
        screenConfig = scene.getPledgeInfo();
        return new MultiTask(this, 10).call();
    }
}
