/*
 * View contract for the settings list: show an item's details, show or hide loading, highlight a
 * position.
 */
package app.settings2;

import co.sylavik.shared.data.Dravovio;
import presenter.ScreenNamed;

public interface SettingsItemsView extends ScreenNamed {

	void showDetails(Dravovio item);

	void showLoadingState();

	void hideLoadingState();

	void highlightItem(int position);

}
