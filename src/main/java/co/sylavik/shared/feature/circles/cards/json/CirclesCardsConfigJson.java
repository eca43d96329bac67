/*
 * Holds the circle feed card layout from remote config and builds the card list for either the
 * aggregated feed or a single circle's feed. getProperCardsConfig picks the path from circleId.
 * The aggregated path joins two lists, while the circle path joins three sources, the last of
 * which looks cards up by key in aggregatedFeed. Each call returns a new list, so adding or
 * removing items leaves the stored lists unchanged. validate walks the three card collections and
 * calls each card's own validate.
 */
package co.sylavik.shared.feature.circles.cards.json;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.deeplink.handler.DeeplinkKeyPredicate;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.feature.common.feed.config.json.FeedCardJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class CirclesCardsConfigJson implements Validatable {

    /**
     * Cards of the aggregated feed, and also the pool that the keys of aggregatedAndCircleFeeds
     * are looked up in.
     */
    private List<FeedCardJson> aggregatedFeed;
    /**
     * Cards shown only in the feed of the circle id used as the key.
     */
    private Map<String, List<FeedCardJson>> circleFeeds;
    /**
     * Cards appended to the aggregated feed and to every circle's feed.
     */
    private List<FeedCardJson> aggregatedAndAllCircleFeeds;
    /**
     * Maps an aggregatedFeed card key to the circle ids whose feeds also get that card.
     */
    private Map<String, List<String>> aggregatedAndCircleFeeds;

    public CirclesCardsConfigJson() {
    }

    public static boolean matchesCardId(String cardId, FeedCardJson feedCardJson) {
        return feedCardJson.getId().equals(cardId);
    }

    /**
     * Stores the four references as given, without copying or validating them.
     */
    public static CirclesCardsConfigJson create(List<FeedCardJson> aggregatedFeed,
                                                Map<String, List<FeedCardJson>> circleFeeds,
                                                List<FeedCardJson> aggregatedAndAllCircleFeeds,
                                                Map<String, List<String>> aggregatedAndCircleFeeds) {
        CirclesCardsConfigJson json = new CirclesCardsConfigJson();
        json.aggregatedFeed = aggregatedFeed;
        json.circleFeeds = circleFeeds;
        json.aggregatedAndAllCircleFeeds = aggregatedAndAllCircleFeeds;
        json.aggregatedAndCircleFeeds = aggregatedAndCircleFeeds;
        return json;
    }

    /**
     * Returns the first aggregatedFeed card that passes the predicate built from cardId. Returns
     * null when aggregatedFeed is null or no card passes, and the caller drops that null.
     */
    private FeedCardJson getAggregatedFeedCardConfig(String cardId) {
        if (aggregatedFeed == null) {
            Ln.wtf(TAG, "'aggregatedFeed' of config_circles_cards should not be null when 'aggregatedAndCircleFeeds' is not null");
            return null;
        } else {
            Optional<FeedCardJson> card = aggregatedFeed.stream().filter(new DeeplinkKeyPredicate(cardId, 1)).findFirst();
            if (card.isPresent()) {
                return card.get();
            } else {
                Ln.wtf(TAG, "No card with id '%s' in 'aggregatedFeed' of config_circles_cards", cardId);
                return null;
            }
        }
    }

    /**
     * Aggregated cards come first, then the shared ones. A null source adds nothing, so when both
     * are null the result is an empty list.
     */
    private List<FeedCardJson> getAggregatedFeedCardsConfig() {
        List<FeedCardJson> resultList = new ArrayList<>();
        if (aggregatedFeed != null) {
            resultList.addAll(aggregatedFeed);
        }
        if (aggregatedAndAllCircleFeeds != null) {
            resultList.addAll(aggregatedAndAllCircleFeeds);
        }
        return resultList;
    }

    /**
     * The order is circle-only cards, then shared cards, then keyed aggregated cards. Example:
     * circleFeeds {c1:[A]}, aggregatedAndAllCircleFeeds [B] and aggregatedAndCircleFeeds
     * {X:[c1,c2]}, with card X in aggregatedFeed, give [A, B, X] for c1 and [B, X] for c2.
     */
    private List<FeedCardJson> getCircleFeedCardsConfig(String circleId) {
        List<FeedCardJson> resultList = new ArrayList<>();
        if (circleFeeds != null && circleFeeds.get(circleId) != null) {
            resultList.addAll(circleFeeds.get(circleId));
        }
        if (aggregatedAndAllCircleFeeds != null) {
            resultList.addAll(aggregatedAndAllCircleFeeds);
        }
        if (aggregatedAndCircleFeeds != null) {
            // Keyed cards are added in the map's iteration order.
            for (Map.Entry<String, List<String>> entry : aggregatedAndCircleFeeds.entrySet()) {
                if (entry.getValue().contains(circleId)) {
                    FeedCardJson feedCardJson = getAggregatedFeedCardConfig(entry.getKey());
                    if (feedCardJson != null) {
                        resultList.add(feedCardJson);
                    }
                }
            }
        }
        return resultList;
    }

    public List<FeedCardJson> getProperCardsConfig(String circleId) {
        if (b2_2.v0(circleId)) {
            return getAggregatedFeedCardsConfig();
        } else {
            return getCircleFeedCardsConfig(circleId);
        }
    }

    /**
     * Stops at the first card whose validate throws.
     */
    @Override
    public void validate() throws RuntimeException {
        if (aggregatedFeed != null) {
            for (FeedCardJson feedCardJson : aggregatedFeed) {
                feedCardJson.validate();
            }
        }
        if (circleFeeds != null) {
            for (List<FeedCardJson> feedCardsJson : circleFeeds.values()) {
                for (FeedCardJson feedCardJson : feedCardsJson) {
                    feedCardJson.validate();
                }
            }
        }

        if (aggregatedAndAllCircleFeeds != null) {
            for (FeedCardJson feedCardJson : aggregatedAndAllCircleFeeds) {
                feedCardJson.validate();
            }
        }
    }

    private static final String TAG = "CirclesCardsConfigJson";
}
