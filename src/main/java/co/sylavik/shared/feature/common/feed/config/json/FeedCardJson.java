/*
 * Holds one feed card's configuration and turns it into a FeedCardModel, filling the
 * {{CHALLENGE_PICTURE}}, {{NAME}} and {{FEED_ID}} placeholders and converting the position count
 * into a show value.
 */
package co.sylavik.shared.feature.common.feed.config.json;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import livefeed.LiveFeed;

import feedcard.FeedCard;
import feedcard.FeedCardModel;

/**
 * Represents a feed card configuration.
 */
public class FeedCardJson implements Validatable {
    /**
     * These two values of showEveryNumberOfPostFromTop get their own case in toModel; any larger
     * value means the card repeats every that many posts.
     */
    private static final int SHOW_BOTTOM_VALUE = 0;
    private static final int SHOW_TOP_VALUE = 1;
    String id;
    String cardTitle;
    String cardColor;
    String cardSubtitle;
    String image;
    String cta;
    String deepLink;
    int showEveryNumberOfPostFromTop;
    boolean darkMode;
    Integer imageHeight;
    Integer imageWidth;

    public String getId() {
        return id;
    }

    /**
     * Passes no picture and no live feed, so image and deepLink keep their placeholders.
     */
    public FeedCard toModel(String challengeTitle) {
        return toModel(challengeTitle, null, null);
    }

    @Override
    public void validate() throws RuntimeException {
        // cardColor is optional, but when set it must be '#' followed by 3, 6 or 8 hex digits, so
        // "#FFF" passes and "#FFFF" fails.
        Preconditions.requireNotEmpty("ID must not be empty", id);
        if (cardColor != null) {
            Preconditions.checkArgument(cardColor.matches("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$"));
        }
    }

    public FeedCard toModel(String challengeTitle,
                            String challengePicture,
                            LiveFeed liveFeed) {
        // Writes the clamped value back into the field, so the model also gets 0; for example -4
        // becomes 0 and gives showValue 2.
        if (showEveryNumberOfPostFromTop < 0) {
            showEveryNumberOfPostFromTop = 0;
        }
        // 2 = bottom, 1 = top, 3 = every x posts
        final int showValue;
        switch (showEveryNumberOfPostFromTop) {
            case SHOW_BOTTOM_VALUE:
                showValue = 2;
                break;
            case SHOW_TOP_VALUE:
                showValue = 1;
                break;
            default:
                showValue = 3;
                break;
        }

        String cardImageWithReplacedPicture = image;
        if (image != null && challengePicture != null) {
            cardImageWithReplacedPicture = image.replace("{{CHALLENGE_PICTURE}}", challengePicture);
        }
        String formattedTitle = null;
        // challengeTitle must be non-null whenever a title or subtitle is set, because
        // String.replace throws NullPointerException on a null replacement.
        if (cardTitle != null) {
            formattedTitle = cardTitle.replace("{{NAME}}", challengeTitle);
        }
        String formattedSubTitle = null;
        if (cardSubtitle != null) {
            formattedSubTitle = cardSubtitle.replace("{{NAME}}", challengeTitle);
        }
        String formattedUrl = deepLink;
        if (deepLink != null && liveFeed != null) {
            formattedUrl = deepLink.replace("{{FEED_ID}}", liveFeed.getId());
        }

        return new FeedCardModel(id,
                cta,
                showValue,
                showEveryNumberOfPostFromTop,
                darkMode,
                formattedTitle,
                formattedSubTitle,
                cardColor,
                cardImageWithReplacedPicture,
                imageWidth,
                imageHeight,
                formattedUrl);
    }
}
