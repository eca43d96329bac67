/*
 * Routes a throttled tap to one of several screens, chosen by the kind given at construction. The
 * kind decides which type target is cast to and which action runs on it. Kinds 0 to 5 each name
 * one controller type, and every other value falls to a view-holder branch. A kind paired with a
 * target of the wrong type fails with ClassCastException at the first tap, not when the listener
 * is built.
 */
package app.clicks;

import android.view.View;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import co.sylavik.app.deeplink.handler.InterceptingDeeplinkHandler;
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import co.sylavik.app.ui.screen.alnotra.AutomatedContentFragment;
import co.sylavik.app.ui.screen.alnotra.ChallengePlanFragment;
import co.sylavik.app.ui.screen.alnotra.ChooseDaysFragment;
import co.sylavik.app.ui.screen.alnotra.ChooseTimeFragment;
import co.sylavik.app.ui.screen.alnotra.AlnoTraAction;
import congrat.layerscene.ShareQuoteSceneFragment;
import app.congrat.scenes.DeeplinkLauncher;
import app.analytics.AnalyticsEvent;
import functional.Consumer2;
import app.ui.shared.DebouncedClickListener;

import java.util.Optional;

public final class ActionClickListener2 implements DebouncedClickListener {
	public final Object target;
	public final int kind;

	public ActionClickListener2(Object controller, int kind) {
		this.kind = kind;
		this.target = controller;
	}

	@Override
	public final void onThrottledClick(View v) {
		switch (kind) {
			case 0: {
				DownloadDialog self = (DownloadDialog) target;
				// cancel() is only called while the dialog is showing, so a tap after it has
				// closed does nothing.
				if (self.isShowing()) {
					self.cancel();
				}
				break;
			}
			case 1: {
				AutomatedContentFragment self = (AutomatedContentFragment) target;
				self.setAutomatedContentAllowed(true);
				break;
			}
			case 2: {
				ChallengePlanFragment self = (ChallengePlanFragment) target;
				self.goToNextStep();
				break;
			}
			case 3: {
				ChooseDaysFragment self = (ChooseDaysFragment) target;
				// Selection flips before the day is identified. An id outside the seven days
				// leaves the view toggled when the exception is thrown, and skips both tracking
				// and saving.
				v.setSelected(!v.isSelected());
				Object[] params = new Object[6];
				params[0] = "Category";
				params[1] = "Challenges Feature";
				params[2] = "Screen";
				params[3] = "ChooseDaysFragment";
				params[4] = "Value";
				String value;
				// Each day id maps to its position in a Monday-first week, e.g. R.id.wednesday
				// gives "Third choice" and R.id.sunday gives "Seventh choice".
				switch (v.getId()) {
					case R.id.friday:
						value = "Fifth choice";
						break;
					case R.id.monday:
						value = "First choice";
						break;
					case R.id.saturday:
						value = "Sixth choice";
						break;
					case R.id.sunday:
						value = "Seventh choice";
						break;
					case R.id.thursday:
						value = "Fourth choice";
						break;
					case R.id.tuesday:
						value = "Second choice";
						break;
					case R.id.wednesday:
						value = "Third choice";
						break;
					default:
						throw new IllegalArgumentException("Unhandled View");
				}
				params[5] = value;
				AnalyticsEvent.track("Button Tap", new AnalyticsEvent.EventParams(params), true);
				self.saveSelectedDays();
				break;
			}
			case 4: {
				ChooseTimeFragment.onChoiceClick((ChooseTimeFragment) target, v);
				break;
			}
			case 5: {
				ShareQuoteSceneFragment self = (ShareQuoteSceneFragment) target;
				String deeplink = self.getScene()
						.getDeeplink();
				InterceptingDeeplinkHandler handler = self.deeplinkHandler;
				// The deeplink handler gets the first chance. Only when process returns false does
				// the presenter open the link, and it never opens it for a result.
				if (!handler.process(deeplink)) {
					DeeplinkLauncher launcher = self.shareQuoteScenePresenter;
					launcher.openDeeplink(deeplink, AndroidDeeplinkLaunchData.Companion.notForResult());
				}
				break;
			}
			default: {
				BaseViewHolder self = (BaseViewHolder) target;
				Optional optional = self.getItem();
				Consumer2 action = new AlnoTraAction(self, 2);
				// When the holder reports no item, the action is built but never called.
				if (optional.isPresent()) {
					action.accept(optional.get());
				}
				break;
			}
		}
	}
}
