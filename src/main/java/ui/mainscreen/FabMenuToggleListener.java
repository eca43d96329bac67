/*
 * On each debounced click, collapses the host's FAB menu through collapseAndRun, passing an
 * ActionDispatcher that wraps this listener.
 */
package ui.mainscreen;

import android.view.View;

import app.callbacks3.ActionDispatcher;

import debounce.DebouncedClicks;

public final class FabMenuToggleListener extends DebouncedClicks.Listener {

  public final MainFabController host;

  public FabMenuToggleListener(MainFabController host) {
    this.host = host;
  }

  @Override
  public void onDebouncedClick(View v) {
    host.fabMenu.collapseAndRun(true, new ActionDispatcher(this, 27));
  }
}
