/*
 * Operations the presenter and its view actions call to show, hide or refresh parts of the top
 * bar; setButtonVisible is how the notification feed button follows cyvoNiaVisible.
 */
package topbar;

import co.sylavik.shared.data.TopBarConfig;

import java.util.List;
import java.util.Map;

import presenter.ScreenNamed;

public interface TopBarView extends ScreenNamed {

    /**
     * Opens directly on a golden triangle click for migration-affected users or while the stats
     * flag is off.
     */
    void showStats();

    void showProfileIcon();

    void showGoldenTriangleIntro();

    void hideCyvoNia();

    void showCyvoNia();

    void hideButtons();

    void setButtonVisible(TopBarConfig.ButtonType button, boolean visible);

    void showLoading();

    void hideLoading();

    void showCurrentTab();

    void showGoldenTriangleStats();

    void hideStats();

    void setButtons(List<TopBarConfig.ButtonConfig> buttonsConfig, Map<TopBarConfig.ButtonType, Boolean> buttonsVisibility);

    void onRefresh();

    /** Refreshes the top bar (app.sections.model.RefreshDayCommand's default). */
    void update();
}
