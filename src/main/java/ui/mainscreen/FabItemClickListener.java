/*
 * Opens the challenge update for a stored habit id and title when its button is tapped;
 * MainFabController.showTabs creates one for each ritual button.
 */
package ui.mainscreen;

import android.view.View;

public final class FabItemClickListener implements View.OnClickListener {
  public final MainFabController screen;
  public final long id;
  public final String title;

  public FabItemClickListener(MainFabController screen, long id, String title) {
    this.screen = screen;
    this.id = id;
    this.title = title;
  }

  @Override
  public void onClick(View view) {
    screen.mainActivity.showChallengeUpdate(id, title);
  }
}
