package circlemodel;

/**
 * What creating or updating a circle gives back: the id of the circle the backend saved.
 */
public final class CircleIdResult {

    public final String circleId;

    public CircleIdResult(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId;
    }
}
