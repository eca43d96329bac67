/*
 * Holds one presenter and an action code; as a Callback it branches on the code, while as a view
 * action it always reloads the settings and then closes the screen.
 */
package app.settings2;

import java.util.Optional;

import app.analytics.AnalyticsEvent;
import app.analytics.ListItemConsumer;
import app.functional.Callback;
import app.home.OptionalAction;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Callback and view action of the settings screen; {@code action} selects what it does.
 */
@SuppressWarnings("unchecked")
public final class SettingsClickAction implements Callback, BasePresenter.ViewAction {
	public final int action;
	public final SettingsScreenPresenter presenter;

	public SettingsClickAction(SettingsScreenPresenter presenter, int action) {
		this.action = action;
		this.presenter = presenter;
	}

	@Override
	public void accept(Object object) {
		switch (action) {
			// Code 0 takes an optional link: an empty value does nothing, otherwise the click is
			// tracked as "Twitter" before the view gets the link.
			case 0:
				Optional<String> url = (Optional) object;
				if (url.isPresent()) {
					AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", "Twitter");
					presenter.analytics.trackEventWithProperties("Setting Clicked", eventParams);
					presenter.withView(new OptionalAction(url, 2));
				}
				break;
			case 1:
				// Code 1 ignores its argument and only resets the ringtone player.
				presenter.ringtonePlayer.reset();
				break;
			default:
				// Any other code hands a present link to a ListItemConsumer; an empty one does
				// nothing.
				Optional<String> url2 = (Optional) object;
				url2.ifPresent(new ListItemConsumer(4, presenter, url2));
		}
	}

	@Override
	public void accept2(ScreenNamed screenNamed) {
		SettingsScreenView screen = (SettingsScreenView) screenNamed;
		presenter.reloadSettings();
		screen.closeScreen();
	}
}
