package feeds;

import java.util.regex.Pattern;

/**
 * Parts of feed ids. A weekly challenge's feed id ends in its challenge id and start date
 * ("weekly.monday.<challenge id>.yyyy.MM.dd", WeeklyChallengeFeedTemplate): CHALLENGE_ID_PATTERN
 * finds "." + challenge id + "." + the 10-character date in a chat feed's path.
 */
public final class FeedIds {
    public static final Pattern CHALLENGE_ID_PATTERN = Pattern.compile("\\.[^./]+\\.\\d{4}\\.\\d{2}\\.\\d{2}");

    private FeedIds() {
    }
}
