package app.circles3;

import java.util.List;
import java.util.Optional;

/**
 * A section of the circles discover list: its circles with an optional title and subtitle.
 */
public abstract class CirclesDiscoverSectionModel {

    public abstract List<CircleItem> getCircles();

    public abstract Optional<String> getTitle();

    public abstract Optional<String> getSubtitle();
}
