package feeddomain;

import java.util.List;

import tn.PostType;

/**
 * The post composer as built from the server's composer JSON.
 */
public class PostComposerModel extends PostComposer {

    public PostComposerModel(String id, String placeholder, String aggregatedFeedTitle,
                             String reviewComposerPlaceholder, List<PostType> postTypes, boolean readOnly) {
        super(id, placeholder, aggregatedFeedTitle, reviewComposerPlaceholder, postTypes, readOnly);
    }
}
