/*
 * Maps a primary home tab name to the name of a secondary tab shown inside it. validate() allows
 * only TODAY as a primary and SKILLS or ROUTINES as secondaries, and getSecondaryTabForPrimary
 * looks names up in the lowercase or uppercase form.
 */
package co.sylavik.shared.data;

import validation.Preconditions;

import remoteconfig.RemoteConfig.HomeSection;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SecondaryTabConfigJson implements Serializable, Validatable {

    /**
     * The only primary tab that may have a secondary tab. Keys naming any other section fail
     * validate().
     */
    private static final List<HomeSection> TABS_SUPPORTING_SECONDARY_TABS = Collections.singletonList(HomeSection.TODAY);
    private static final List<HomeSection> AVAILABLE_SECONDARY_TABS =
            Arrays.asList(HomeSection.SKILLS, HomeSection.ROUTINES);
    private Map<String, String> secondaryTabs;

    /**
     * Returns null when the map is absent or neither case form is a key. A null primary throws at
     * toLowerCase(). For example, with the map {"TODAY": "skills"} and primary "Today", "today"
     * misses, "TODAY" hits, and the result is "skills". A mixed-case key such as "Today" in the
     * map is never found.
     */
    public String getSecondaryTabForPrimary(String primary) {
        if (secondaryTabs == null) return null;
        if (secondaryTabs.containsKey(primary.toLowerCase())) {
            return secondaryTabs.get(primary.toLowerCase());
        } else if (secondaryTabs.containsKey(primary.toUpperCase())) {
            return secondaryTabs.get(primary.toUpperCase());
        } else return null;
    }

    public Map<String, String> getSecondaryTabs() {
        return secondaryTabs;
    }

    @Override
    public void validate() {
        // A missing map is valid, and so is an empty one, since the loop then never runs.
        if (secondaryTabs == null) return;

        for (Map.Entry<String, ? extends String > secondary : secondaryTabs.entrySet()) {
            // Each key must resolve through HomeSection.fromName and be TODAY, and each value must
            // resolve and be SKILLS or ROUTINES.
            final HomeSection primaryTab = HomeSection.fromName(secondary.getKey());
            Preconditions.checkNotNull(primaryTab, "Unknown primary tab provided: " + secondary.getKey());
            Preconditions.checkArgument(TABS_SUPPORTING_SECONDARY_TABS.contains(primaryTab), "Not supported as primary tab: " + secondary.getKey());
            final HomeSection secondaryTab = HomeSection.fromName(secondary.getValue());
            Preconditions.checkNotNull(secondaryTab, "Unknown secondary tab provided: " + secondary.getValue());
            Preconditions.checkArgument(AVAILABLE_SECONDARY_TABS.contains(secondaryTab), "Not supported as secondary tab: " + secondary.getValue());
        }
    }

}
