/*
 * When the bubble card is dismissed, hides it at once without animation and has the presenter
 * dismiss the current session, if there is one.
 */
package ui.mainscreen;

import co.sylavik.app.ui.views.DalriTor;

public final class BubbleCloseListener implements DalriTor.DismissListener {
  public final MainFabController screen;

  public BubbleCloseListener(MainFabController screen) {
    this.screen = screen;
  }

  @Override
  public void onDismissed() {
    if (screen.bubble != null) {
      screen.hideBubble(false);
      screen.bubblePresenter.dismiss(screen.bubble);
    }
  }
}
