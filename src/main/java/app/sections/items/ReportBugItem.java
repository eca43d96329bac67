/*
 * Carries the report-a-bug row's title as a profile section item, fixed once built.
 */
package app.sections.items;

import profilestate.ProfileSectionItem;

/** The report-a-bug row. */
public final class ReportBugItem implements ProfileSectionItem {
    public final String title;

    public ReportBugItem(String title) {
        this.title = title;
    }
}
