/*
 * Holds the badge store, a date-time source and a clock for tab records; the references are fixed
 * at construction.
 */
package tabs2;

import app.time.AppDateTime;
import app.time.Clock;
import app.tabsconfig.TabBadgeStore;

public final class TabRecordsHolder {

    public final TabBadgeStore tabsConfig;
    public final AppDateTime tabsRecords;
    public final Clock tabsSpec;

    public TabRecordsHolder(TabBadgeStore tabsConfig, AppDateTime tabsRecords, Clock tabsSpec) {
        this.tabsRecords = tabsRecords;
        this.tabsConfig = tabsConfig;
        this.tabsSpec = tabsSpec;
    }
}
