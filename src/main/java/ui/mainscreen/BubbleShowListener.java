package ui.mainscreen;

import android.animation.Animator;
import android.view.View;

import app.ui.shared.RevealAnimations;

public final class BubbleShowListener extends RevealAnimations.EmptyAnimatorListener {
  public final MainFabController host;

  public BubbleShowListener(MainFabController host) {
    this.host = host;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    // Made visible at the start so the fade-in can be seen; skipped if dalriTor is null.
    if (host.dalriTor != null) {
      host.dalriTor.setVisibility(View.VISIBLE);
    }
  }
}
