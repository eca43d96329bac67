package ui.mainscreen;

import android.animation.Animator;
import android.view.View;

import app.ui.shared.RevealAnimations;

public final class BubbleHideListener extends RevealAnimations.EmptyAnimatorListener {
  public final MainFabController host;

  public BubbleHideListener(MainFabController host) {
    this.host = host;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Hides only after the fade-out ends, so the bubble stays visible while animating; skipped if
    // dalriTor is null.
    if (host.dalriTor != null) {
      host.dalriTor.setVisibility(View.INVISIBLE);
    }
  }
}
