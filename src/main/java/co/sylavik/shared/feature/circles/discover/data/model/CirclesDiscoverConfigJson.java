/*
 * Holds the version and section list of the circles discover configuration; create sets both
 * fields and validate checks them.
 */
package co.sylavik.shared.feature.circles.discover.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.Objects;

/**
 * Representation for Circles Discover Config Json configuration.
 */
@SuppressWarnings("unused")
public class CirclesDiscoverConfigJson implements Validatable {

    private String version;
    private List<CirclesDiscoverSectionJson> sections;

    /**
     * Keeps the caller's list itself, not a copy, and checks nothing, so call validate before
     * relying on the values.
     */
    public static CirclesDiscoverConfigJson create(String version, List<CirclesDiscoverSectionJson> sections) {
        CirclesDiscoverConfigJson config = new CirclesDiscoverConfigJson();
        config.version = version;
        config.sections = sections;
        return config;
    }

    public List<CirclesDiscoverSectionJson> getSections() {
        return sections;
    }

    public String getVersion() {
        return version;
    }

    /**
     * An empty sections list passes, and the sections themselves are not validated here.
     */
    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotEmpty(version);
        Objects.requireNonNull(sections);
    }
}
