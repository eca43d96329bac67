/*
 * Serves the join-community row in two roles: apply3 looks up its section label through the
 * presenter's mapper, and accept passes the settings groups it receives on to the view.
 */
package app.settings2;

import app.dispatch.MultiCallback;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.settings3.SettingItem;
import app.ui.items.SettingsGroups;

public final class JoinCommunityHandler implements Callback, ThrowingFunction {

	public final SettingsScreenPresenter presenter;

	public JoinCommunityHandler(SettingsScreenPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public Object apply3(Object parameter) {
		return presenter.socialLinks.findSectionLabel(SettingItem.JOIN_COMMUNITY);
	}

	@Override
	public void accept(Object parameter) {
		// The argument must be a SettingsGroups; any other type throws ClassCastException here.
		SettingsGroups settings = (SettingsGroups) parameter;
		presenter.withView(new MultiCallback(settings, 2));
	}
}
