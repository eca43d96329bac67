package feeddomain;

import java.util.List;

import tn.FeedConfig;
import tn.PostType;

/**
 * The post composer a feed offers: its id, placeholders, the aggregated feed's title, the post
 * types to choose from, and whether it is read-only.
 */
public class PostComposer extends FeedConfig {

    public final String id;
    public final String placeholder;
    public final String aggregatedFeedTitle;
    public final String reviewComposerPlaceholder;
    public final boolean readOnly;

    public PostComposer(String id, String placeholder, String aggregatedFeedTitle,
                        String reviewComposerPlaceholder, List<PostType> postTypes, boolean readOnly) {
        super(postTypes);
        this.id = id;
        this.placeholder = placeholder;
        this.aggregatedFeedTitle = aggregatedFeedTitle;
        this.reviewComposerPlaceholder = reviewComposerPlaceholder;
        this.readOnly = readOnly;
    }
}
