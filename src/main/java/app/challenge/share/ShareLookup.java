/*
 * Interface for the four share settings a challenge screen can ask for, each looked up by a string
 * key; ChallengeShareLookup implements it from remote config.
 */
package app.challenge.share;

import sharing.ShareFromEditorialConfig;
import sharing.ShareFromFeedTopBarConfig;
import sharing.ShareFromHomeCardConfig;
import sharing.ShareAfterSubscribedConfig;

public interface ShareLookup {
    ShareFromHomeCardConfig shareFromHomeCard(String str);

    ShareFromEditorialConfig shareFromEditorial(String str);

    ShareAfterSubscribedConfig shareAfterSubscribed(String str);

    ShareFromFeedTopBarConfig shareFromDiscussionTopBar(String str);
}
