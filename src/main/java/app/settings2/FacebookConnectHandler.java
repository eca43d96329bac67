/*
 * Serves the Facebook row in two roles: apply3 looks up its section label through the presenter's
 * mapper, and accept drives the view.
 */
package app.settings2;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.settings3.SettingItem;

public final class FacebookConnectHandler implements Callback, ThrowingFunction {

	public final SettingsScreenPresenter presenter;

	public FacebookConnectHandler(SettingsScreenPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public Object apply3(Object parameter) {
		return presenter.socialLinks.findSectionLabel(SettingItem.FACEBOOK);
	}

	@Override
	public void accept(Object parameter) {
		// The argument is ignored; the SettingsClickAction's accept2 reloads the settings and then
		// closes the screen.
		presenter.withView(new SettingsClickAction(presenter, 3));
	}
}
