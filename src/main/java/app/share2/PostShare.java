package app.share2;

import shareoptions.DailyPledgeOption;

/**
 * A share deep link's request to share a circle's post; its link is the post's id.
 */
public final class PostShare extends DailyPledgeOption {
    private final ShareTarget target;
    private final String postId;
    private final String circleId;

    public PostShare(ShareTarget target, String postId, String circleId) {
        this.target = target;
        this.postId = postId;
        this.circleId = circleId;
    }

    @Override
    public String getLink() {
        return postId;
    }

    @Override
    public ShareTarget getTarget() {
        return target;
    }

    @Override
    public String getDate() {
        return postId;
    }

    @Override
    public String getCircleId() {
        return circleId;
    }
}
