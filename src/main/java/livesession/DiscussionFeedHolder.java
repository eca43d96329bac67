/*
 * Contract for values that expose the LiveFeed holding their discussion.
 */
package livesession;

import livefeed.LiveFeed;

public interface DiscussionFeedHolder {

    LiveFeed getDiscussionFeed();

}
