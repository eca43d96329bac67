/*
 * Describes a tooltip tied to a home tab, stored as the tab_id string and turned into a
 * RemoteConfig.HomeSection on request.
 */
package co.sylavik.shared.ruleengine.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import remoteconfig.RemoteConfig;

public class TabTooltipConfig implements Validatable
{
    private String id;
    private String tab_id;
    private String title;
    private boolean dismissable;

    public String getId() {
        return id;
    }

    public RemoteConfig.HomeSection getTab() {
        // Enum.valueOf throws IllegalArgumentException when tab_id names no constant, so validate
        // should have passed first.
        return RemoteConfig.HomeSection.valueOf(tab_id);
    }

    public String getTabId() {
        return tab_id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotEmpty(title);
        // Turns that same valueOf failure into a checkState failure whose message carries the bad
        // tab_id.
        try {
            RemoteConfig.HomeSection.valueOf(tab_id);
        } catch (IllegalArgumentException e) {
            Preconditions.checkState(false, "Incorrect tabId value: " + tab_id);
        }
    }
}
