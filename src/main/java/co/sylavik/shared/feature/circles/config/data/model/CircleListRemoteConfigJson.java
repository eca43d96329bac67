/*
 * Remote config listing circle entries, with a version and an optional page limit. create sets
 * only version and circles, so pageLimit stays null unless it is filled some other way. validate
 * first requires a non-null circles list and then hands version to the string check.
 */
package co.sylavik.shared.feature.circles.config.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.Objects;

public class CircleListRemoteConfigJson implements Validatable {

    private List<CircleEntryRemoteConfigJson> circles;
    private String version;
    private Integer pageLimit;

    public static CircleListRemoteConfigJson create(String version, List<CircleEntryRemoteConfigJson> circles) {

        CircleListRemoteConfigJson circleListJson = new CircleListRemoteConfigJson();
        circleListJson.version = version;
        circleListJson.circles = circles;

        return circleListJson;
    }

    public List<CircleEntryRemoteConfigJson> getCircles() {
        return circles;
    }

    public Integer getPageLimit() {
        return pageLimit;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public void validate() throws RuntimeException {
        // An empty list passes; only null throws NullPointerException.
        Objects.requireNonNull(circles);
        Preconditions.checkString(version);
    }
}
