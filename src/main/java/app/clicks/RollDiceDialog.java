/*
 * Shows a two-button dialog. The negative button logs a tap and closes the dialog, while the
 * positive button starts a circular reveal from its own center and plays an animation watched by a
 * frame-threshold listener. That listener is replaced on each positive tap and removed when the
 * dialog leaves the window. show() refuses to run until positiveListener is set.
 */
package app.clicks;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.sylavik.app.R;

import app.analytics.AnalyticsEvent;
import app.binding2.DialogRollTheDiceBinding;
import app.ui.shared.RevealAnimations;
import anim.AnimationInterpolators;
import reveal.RevealAnimator;

public final class RollDiceDialog extends androidx.appcompat.app.d_2 implements View.OnClickListener {
	public final DialogRollTheDiceBinding binding;

	/**
	 * Starts as RevealAnimator.NONE so the first positive tap can call cancel() without a null
	 * check.
	 */
	public RevealAnimator revealAnimator = RevealAnimator.NONE;
	public boolean buttonsEnabled;
	public FrameThresholdUpdateListener animationListener;
	public DialogInterface.OnClickListener positiveListener;

	public RollDiceDialog(Context context) {
		super(context, 0);
		DialogRollTheDiceBinding binding = DataBindingUtil
				.inflate(LayoutInflater.from(context), R.layout.dialog_roll_the_dice, null, false, null);
		this.binding = binding;
		// Both buttons report to onClick, which tells them apart by view id.
		binding.negativeButton.setOnClickListener(this);
		binding.positiveButton.setOnClickListener(this);
		i(binding.h);
	}

	public static void trackDialogTap(String value) {
		AnalyticsEvent.track(
				"Dialog Button Tap",
				new AnalyticsEvent.EventParams(
						"Category", "Challenges Feature"
						, "Screen", "ChallengeListActivity"
						, "ParentName", "Random Challenge"
						, "Value", value
				),
				true
		);
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.negativeButton) {
			trackDialogTap("Negative");
			dismiss();
		} else if (view.getId() == R.id.positiveButton) {
			// The center is the button's midpoint in its parent's coordinates, so a button
			// spanning left 100 to right 300 gives centerX 200.
			int positiveCenterX = (binding.positiveButton.getLeft() + binding.positiveButton.getRight()) / 2;
			int positiveCenterY = (binding.positiveButton.getTop() + binding.positiveButton.getBottom()) / 2;
			// The radius is the reveal area's longer side, e.g. 700 for a 400 by 700 area.
			RevealCircle revealCircle = new RevealCircle(
					positiveCenterX,
					positiveCenterY,
					Math.max(binding.revealArea.getWidth(), binding.revealArea.getHeight()));
			// Any reveal still running from an earlier tap is stopped before it is replaced.
			revealAnimator.cancel();
			RevealAnimator animator = RevealAnimations.createReveal(
					binding.animationView,
					revealCircle.centerX,
					revealCircle.centerY,
					0F,
					revealCircle.radius
			);
			revealAnimator = animator;
			animator.setInterpolator(AnimationInterpolators.DEFAULT);
			revealAnimator.setDuration(300L);
			binding.animationView.setVisibility(View.VISIBLE);
			revealAnimator.start();

			// Threshold at 80% of the animation's last frame
			float threshold = (binding.animationView.getMaxFrame() * 80) / 100;
			// Removing the previous listener first keeps repeated taps from stacking listeners on
			// the same animation.
			if (animationListener != null) {
				binding.animationView.g.d.removeUpdateListener(animationListener);
			}
			// For a last frame of 60 the threshold is 48. The new listener is built with this
			// dialog and that frame.
			animationListener = new FrameThresholdUpdateListener(this, threshold);
			binding.animationView.g.d
					.addUpdateListener(animationListener);
			binding.animationView.j();
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (binding != null) {
			binding.animationView.g.d
					.removeUpdateListener(animationListener);
			animationListener = null;
		}
	}

	public abstract static class RevealBounds {
		public abstract int getCenterX();

		public abstract int getCenterY();

		public abstract int getRadius();
	}

	@Override
	public final void show() {
		// positiveListener must be assigned before show(). Otherwise IllegalStateException is
		// thrown and the dialog never appears.
		if (positiveListener == null) {
			throw new IllegalStateException("Positive button OnClickListener not set.");
		}
		super.show();
	}
}
