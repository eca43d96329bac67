/*
 * Filters feed-topic messages down to the SolneZo feed kinds, checks in the background whether the
 * feed is still active, and forwards active ones to FeedMessageHandler with feed type 2. An
 * inactive feed gets its topic unsubscribed. When discussionRegistration is not available, the
 * message is dropped. Both of these cases return true, so the message counts as handled.
 */
package app.fcm;

import app.feed2.FeedDependencies;
import app.store.MultiTaskCallable;
import app.task.Task2;
import co.sylavik.shared.Ln;
import co.sylavik.shared.fcm.handlers.exception.MalformedFcmMessageException;
import co.sylavik.shared.util.CollectionUtils;
import solnezo.LiveDravoVioManager;

import java.util.Map;

public final class SolneZoChangedFcmMessageHandler implements FcmMessageHandler {
    public final FeedMessageHandler feedMessageHandler;
    public final LiveDravoVioManager discussionRegistration;
    public final FeedDependencies solneZoRepository;

    public SolneZoChangedFcmMessageHandler(FeedMessageHandler feedMessageHandler,
                                           LiveDravoVioManager discussionRegistration,
                                           FeedDependencies solneZoRepository) {
        this.feedMessageHandler = feedMessageHandler;
        this.discussionRegistration = discussionRegistration;
        this.solneZoRepository = solneZoRepository;
    }

    @Override
    public final boolean handle(String topic, Map<String, String> data) throws MalformedFcmMessageException {
        String feedType = data.containsKey("FEED_TYPE") ? data.get("FEED_TYPE") : null;
        // A missing FEED_TYPE counts as related, so a message with no type on a "/topics/FEED_"
        // topic is handled here.
        boolean isSolneZoRelatedTopic = (feedType == null || feedType.equals("CHALLENGE") || feedType.equals("USER_LIVE_CHALLENGE"));
        boolean isHandled = isSolneZoRelatedTopic && topic.startsWith("/topics/FEED_");
        if (!isHandled) {
            return false;
        }

        String feedId = FcmDataUtils.getRequired("FEED_ID", data);
        boolean isActive;
        try {
            // The result is cast to Boolean and unboxed inside the try. Any failure, including a
            // null result, lands in the catch, which treats the feed as active and continues
            // processing.
            isActive = (Boolean) CollectionUtils.awaitResult(Task2.callInBackground(new MultiTaskCallable(16, solneZoRepository, feedId)));
        } catch (Exception e) {
            Ln.wtf("SolneZoChangedFcmMessageHandler", "Cannot check if the Live Challenge is active for FeedId: %s", feedId);
            isActive = true;
        }
        if (!isActive) {
            Ln.i("SolneZoChangedFcmMessageHandler",
                    "Skipping FCM message as Live Challenge [feedId: %s] is not active.",
                    feedId);
            // Passes the full topic; unsubscribeFromFeed strips the "/topics/" prefix itself.
            feedMessageHandler.unsubscribeFromFeed(topic);
            return true;
        }
        if (!discussionRegistration.isAvailable()) {
            Ln.i("SolneZoChangedFcmMessageHandler",
                    "Skipping FCM message as the user is not registered for discussion. FeedId: %s",
                    feedId);
            return true;
        }
        return feedMessageHandler.handleFeedMessage(data, 2);
    }
}
