/*
 * Holds a share target and a circle id. CircleShareOption turns the id into the link and fixes the
 * type to CIRCLE.
 */
package app.share2;

/**
 * A share deep link's request to share a circle.
 */
public final class CircleShare extends CircleShareOption {
    private final ShareTarget target;
    private final String circleId;

    public CircleShare(ShareTarget target, String circleId) {
        this.target = target;
        this.circleId = circleId;
    }

    @Override
    public ShareTarget getTarget() {
        return target;
    }

    @Override
    public String getCircleId() {
        return circleId;
    }
}
