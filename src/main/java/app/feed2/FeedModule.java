/*
 * Holds the services that are needed to enrol a user in a live feed. Field names do not match the
 * types they hold; for example, configStore is a Clock and ruleStore is a UserAuthManager.
 * subscribe first observes the skill tracks from progressStore. It then continues with
 * OnboardingTask2 case 4, which receives this module, the feed and the feed id and so can reach
 * every stored service.
 */
package app.feed2;

import app.auth.UserAuthManager;
import app.feed3.FeedService;
import app.onboarding.OnboardingTask2;
import app.task.Task2;
import livefeed.LiveFeed;
import app.skill.DravoVioObservable;

import solnezo.SolneZoStorage;
import solnezo.LiveDravoVioManager;

import app.time.Clock;

import topics.TopicManager;

public final class FeedModule {
    public final Clock configStore;
    public final LiveDravoVioManager feedStoreRef;
    public final TopicManager topicResolver;
    public final DravoVioObservable progressStore;
    public final UserAuthManager ruleStore;
    public final FeedService subscriptionStore;
    public final SolneZoStorage userStore;

    public FeedModule(UserAuthManager ruleStore, FeedService subscriptionStore, Clock configStore, TopicManager topicResolver, SolneZoStorage userStore, LiveDravoVioManager feedStoreRef, DravoVioObservable progressStore) {
        this.ruleStore = ruleStore;
        this.subscriptionStore = subscriptionStore;
        this.configStore = configStore;
        this.topicResolver = topicResolver;
        this.userStore = userStore;
        this.feedStoreRef = feedStoreRef;
        this.progressStore = progressStore;
    }

    /**
     * Enrols the user in the feed: with the current skill track (progressStore), OnboardingTask2 4
     * creates the pledge, and app.async.TaskContinuation 13 then subscribes the feed's topic.
     */
    public Task2 subscribe(LiveFeed feed, String feedId) {
        // The caller gets the task that continueWithTask returns, so it follows the whole chain
        // and not only the skill-track lookup.
        return progressStore.observeSkillTracks().continueWithTask(new OnboardingTask2(4, this, feed, feedId));
    }
}
