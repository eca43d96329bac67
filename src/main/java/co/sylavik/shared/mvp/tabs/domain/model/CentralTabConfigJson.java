/*
 * Holds the central tab's icon and deeplink; validate requires both to be non-empty, checking icon
 * first.
 */
package co.sylavik.shared.mvp.tabs.domain.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

public class CentralTabConfigJson implements Validatable {

    private String icon;
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotEmpty(icon);
        Preconditions.checkNotEmpty(deeplink);
    }
}
