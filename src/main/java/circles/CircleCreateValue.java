package circles;

import java.util.List;

/**
 * What the create-circle intro screen shows: title, description, image, call to action, whether
 * the bottom call to action is on, and the circles it proposes.
 */
public abstract class CircleCreateValue {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getImageUrl();

    public abstract String getCtaText();

    public abstract boolean isBottomCtaEnabled();

    public abstract List<CircleProposition> getCircles();
}
