/*
 * Handles throttled taps for a download dialog (kind 0) and, for any other kind, a profile setup
 * screen, casting target to the type its kind names.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.ui.shared.DebouncedClickListener;
import app.alnotra.listeners.ProfileSetupFragment;
import co.sylavik.app.ui.screen.login.LoginActivity;

public final class ClickDispatcher2 implements DebouncedClickListener {
	public final Object target;
	public final int kind;

	public ClickDispatcher2(Object controller, int kind) {
		this.kind = kind;
		this.target = controller;
	}

	@Override
	public final void onThrottledClick(View v) {
		switch (kind) {
			case 0: {
				DownloadDialog self = (DownloadDialog) target;
				// When connected, the dialog is dismissed if showing and then retried. Otherwise
				// it is cancelled if showing, and the system settings screen opens.
				if (self.connected) {
					if (self.isShowing()) {
						self.dismiss();
					}
					self.onRetry(self);
				} else {
					if (self.isShowing()) {
						self.cancel();
					}
					self.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
				}
				break;
			}
			default: {
				ProfileSetupFragment self = (ProfileSetupFragment) target;
				// The tap is tracked, tagged with the challenge uid, before the login screen
				// starts. Its result comes back under request code 1.
				self.setupHelper.trackEventWithProperties(
						"Button Tap",
						new AnalyticsEvent.EventParams("Category", "Challenges Feature"
						, "Screen", "ProfileSetupFragment"
						, "Id", self.challengeUid));
				Context context = self.getContext();
				boolean isAccount = b2_2.t0(self.challengeUid);
				self.startActivityForResult(LoginActivity.Companion.createIntent(context, isAccount), 1);
				break;
			}
		}
	}
}
