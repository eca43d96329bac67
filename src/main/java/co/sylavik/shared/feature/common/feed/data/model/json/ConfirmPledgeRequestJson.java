package co.sylavik.shared.feature.common.feed.data.model.json;

/**
 * The body of a request to confirm a daily pledge: the id of its pledge post.
 */
public class ConfirmPledgeRequestJson {
    private String postId;

    public static ConfirmPledgeRequestJson create(String postId) {
        ConfirmPledgeRequestJson json = new ConfirmPledgeRequestJson();
        json.postId = postId;
        return json;
    }
}
