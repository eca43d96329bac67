/*
 * Carries the work-with-us row's title as a profile section item, fixed once built.
 */
package app.sections.items;

import profilestate.ProfileSectionItem;

/** The work-with-us row. */
public final class WorkWithUsItem implements ProfileSectionItem {
    public final String title;

    public WorkWithUsItem(String title) {
        this.title = title;
    }
}
