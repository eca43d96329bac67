package tn;

import java.util.List;

/**
 * The feed's settings: the post types its composer offers.
 */
public class FeedConfig {

    private final List<PostType> postTypes;

    public FeedConfig(List<PostType> postTypes) {
        this.postTypes = postTypes;
    }

    public List<PostType> getPostTypes() {
        return postTypes;
    }
}
