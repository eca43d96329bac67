package feeddomain;

import org.joda.time.DateTime;

import content.FeedComment;
import tn.FeedUser;

/**
 * A comment as mapped from the server's comment JSON.
 */
public class Comment extends FeedComment {

    public Comment(String id, String text, FeedUser author, DateTime createdAt) {
        super(id, text, author, createdAt);
    }
}
