/*
 * View action that shows a title and message pair on a SettingsScreenView, as a confirmation for
 * code 0 and as a dialog for any other code.
 */
package app.settings2;

import java.util.Optional;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class ViewTextAction implements BasePresenter.ViewAction {

	public final Optional<String> first;

	public final Optional<String> second;

	public final int actionType;

	public ViewTextAction(Optional<String> first, Optional<String> second, int actionType) {
		this.actionType = actionType;
		this.first = first;
		this.second = second;
	}

	@Override
	public void accept2(ScreenNamed screenNamed) {
		// Both values are unwrapped with get(), so an empty Optional throws NoSuchElementException
		// before anything is shown.
		switch (actionType) {
			case 0:
				((SettingsScreenView) screenNamed).showConfirmation(first.get(), second.get());
				break;
			default:
				((SettingsScreenView)screenNamed).showDialog(first.get(), second.get());
		}
	}
}
