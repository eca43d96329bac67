/*
 * Interprets feed-related push data maps and starts the matching work on feeds; it also removes
 * feed topic subscriptions. handleFeedMessage reads FEED_ID and ENTITY, then branches on entity
 * and ACTION. A deleted post starts a post fetch. An added post refreshes discussion tabs when the
 * feed is the last joined one, and republishes the post when its author is a moderator. A deleted
 * comment starts a fetch chained into continuations carrying the post id. The method returns true
 * when work was started, false for unrecognised actions, and throws MalformedFcmMessageException
 * for an unknown entity type.
 */
package app.fcm;

import app.async.ResultContinuation2;
import feedid.FeedIdFactory;
import app.content4.TaskContinuation;
import app.feed3.FeedService;
import livefeed.LiveFeed;
import app.post.PostMessage;
import app.posts.PostPublisher;
import app.task.Task2;
import co.sylavik.shared.Ln;
import co.sylavik.shared.fcm.handlers.exception.MalformedFcmMessageException;
import co.sylavik.shared.util.CollectionUtils;
import tabs2.DiscussionTabRepository;
import topics.TopicManager;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public final class FeedMessageHandler {
    public final FeedService feedService;
    public final PostPublisher postPublisher;
    public final TopicManager topicManager;
    public final DiscussionTabRepository activeFeedController;

    public FeedMessageHandler(FeedService feedService, PostPublisher postPublisher, TopicManager topicManager, DiscussionTabRepository activeFeedController) {
        this.feedService = feedService;
        this.postPublisher = postPublisher;
        this.topicManager = topicManager;
        this.activeFeedController = activeFeedController;
    }

    /**
     * FEED_ID and ENTITY are read before any branching, so both are needed even for messages that
     * end up ignored. Of the feedType values, 2 adds a discussion-tab check before the moderator
     * check.
     */
    public final boolean handleFeedMessage(final Map<String, String> data, final int feedType) throws MalformedFcmMessageException {
        final String feedId = FcmDataUtils.getRequired("FEED_ID", data);
        final String entityType = FcmDataUtils.getRequired("ENTITY", data);
        switch (entityType) {
            case "post": {
                String action = FcmDataUtils.getRequired("ACTION", data);
                if ("delete".equals(action)) {
                    // The result is not awaited here. FeedResultCallback with kind 0 only acts
                    // when the fetch faulted and otherwise returns null.
                    feedService.getPosts(feedId, null).continueWith(new FeedResultCallback(feedId, 0));
                } else if ("add".equals(action)) {
                    switch (feedType) {
                        case 0:
                            throw null;
                        case 2: {
                            LiveFeed liveFeed = FeedIdFactory.create(feedId);
                            // Compares the feed built from this message's id against the last
                            // joined feed wrapped in Optional, so nothing reloads when no feed was
                            // joined or a different one was.
                            if (activeFeedController.discussionTracker.getLastJoinedFeedId().equals(Optional.of(liveFeed))) {
                                activeFeedController.loadDiscussionTabs(liveFeed);
                            } else {
                                Task2.empty();
                            }
                        }
                    }
                    // The comparison is case-sensitive on the exact string "true". Any other value
                    // returns false, even after tabs may already have been reloaded above.
                    if (FcmDataUtils.getRequired("AUTHOR_IS_MODERATOR", data).equals("true")) {
                        String postId = FcmDataUtils.getRequired("POST_ID", data);
                        String feedId2 = FcmDataUtils.getRequired("FEED_ID", data);
                        String title = FcmDataUtils.getRequired("TITLE", data);
                        String text = FcmDataUtils.getRequired("TEXT", data);
                        // IMAGE is the only optional field and becomes null when absent; every
                        // other field here goes through getRequired.
                        String image = data.containsKey("IMAGE") ? data.get("IMAGE") : null;
                        String deeplink = FcmDataUtils.getRequired("deeplink", data);
                        postPublisher.publish(new PostMessage(postId, feedId2, title, text, image, deeplink));
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
                break;
            }
            case "comment":
                if ("delete".equals(FcmDataUtils.getRequired("ACTION", data))) {
                    final String postId = FcmDataUtils.getRequired("POST_ID", data);
                    // Fetches the feed's posts, then on success continues with a TaskContinuation
                    // holding this handler and the post id, and finally with ResultContinuation2
                    // on the same post id. The chain is started but not awaited.
                    feedService.getPosts(feedId, null).onSuccessTask(new TaskContinuation(11,this,postId)).continueWith(new ResultContinuation2(postId, 3));

                } else return false;

                break;
            default:
                throw new MalformedFcmMessageException(String.format(Locale.ROOT, "Unknown entity type: %s", entityType));
        }

        return true;
    }

    /**
     * Expects a topic of the form "/topics/<feedId>", so "/topics/FEED_42" yields "FEED_42". A
     * topic shorter than eight characters makes substring throw.
     */
    public final void unsubscribeFromFeed(final String topic) {
        // strips the "/topics/" prefix
        final String feedId = topic.substring(8);
        Ln.i("FeedMessageHandler", "Unregistering feed topic: %s", feedId);
        try {
            // Any exception from the unsubscribe call or from waiting on its result is caught and
            // passed to Ln.w, so callers never see it.
            CollectionUtils.awaitResult(topicManager.unsubscribe(feedId));
        } catch (Exception e) {
            Ln.w("FeedMessageHandler", e, "Cannot unsubscribe from topic");
        }
    }
}
