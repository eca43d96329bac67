/*
 * On click, shows the host's third FAB as pressed, then posts a task wrapping this listener to run
 * on that view 100 ms later.
 */
package ui.mainscreen;

import android.view.View;

import tutorial.Tutorial;

public final class FabPressFeedbackListener extends Tutorial.StepListener {

  public final FabMenuToggleListener delegate;

  public FabPressFeedbackListener(FabMenuToggleListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onClick(View v) {
    delegate.host.thirdFab.setPressed(true);
    delegate.host.thirdFab.postDelayed(new androidx.activity.j_2(this, 19), 100);
  }
}
