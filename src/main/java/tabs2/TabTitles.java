/*
 * Maps tabs to the string keys of their titles in a static table filled once when the class loads.
 * It also holds a config bundle and a web tab config provider.
 */
package tabs2;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.HashMap;

import app.webtab.WebTabConfigProvider;
import remoteconfig.ConfigBundle;

public final class TabTitles {

    /**
     * A raw, public and mutable HashMap; tabs not put in the static block, such as COACHING or
     * ROUTINES, have no entry, so a lookup for them returns null.
     */
    public static final HashMap TAB_TITLE_KEYS = new HashMap<>();

    static {
        TAB_TITLE_KEYS.put(Tab.EDITORIAL, "editorial_tab_title");
        TAB_TITLE_KEYS.put(Tab.EDITORIAL_1, "editorial_1_tab_title");
        TAB_TITLE_KEYS.put(Tab.EDITORIAL_2, "editorial_2_tab_title");
        TAB_TITLE_KEYS.put(Tab.CIRCLES, "circles_tab_title");
        TAB_TITLE_KEYS.put(Tab.JOURNEY, "journey_tab_title");
        TAB_TITLE_KEYS.put(Tab.JOURNEYS, "journeys_tab_title");
        TAB_TITLE_KEYS.put(Tab.HOME, "home_tab_title");
    }

    public final ConfigBundle strings;
    public final WebTabConfigProvider tabsCatalog;

    public TabTitles(ConfigBundle strings,
                     WebTabConfigProvider tabsCatalog) {
        this.strings = strings;
        this.tabsCatalog = tabsCatalog;
    }
}
