package co.sylavik.shared.feature.circles.config.data.model;

import java.util.List;

/**
 * A list of circles as the backend sends it.
 */
public class CirclesListBackendJson {

    public List<CircleEntryBackendJson> circles;
}
