/*
 * Holds a tab's icon reference; validate requires it to be non-empty, with no other checks.
 */
package co.sylavik.shared.mvp.tabs.domain.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

public class TabIconConfigJson implements Validatable {

    protected String icon;

    public String getIcon() {
        return icon;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotEmpty(icon);
    }
}
