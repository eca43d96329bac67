/*
 * View action whose type code picks the view class and how the held Optional is used. Types 0, 1
 * and 3 fall back to closing, dismissing or reporting ready when the value is absent. Types 2 and
 * 4 read the value directly. Every other code hands the value to a DispatchConsumer only if it is
 * present.
 */
package app.congrat.screen;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import app.android.DispatchConsumer;

import app.feedback.FeedbackCallback;

import app.settings2.SettingsScreenView;

import createpost.CreatePostView;

import interstitial2.InterstitialView;

import java.util.Optional;

import presenter.BasePresenter;

import presenter.ScreenNamed;

import tabs.TabsView;

public final class OptionalScreenAction implements BasePresenter.ViewAction {

    public final int type;

    public final Optional value;

    public OptionalScreenAction(Optional optional, int type) {
        this.type = type;
        this.value = optional;
    }

    @Override
    public final void accept2(ScreenNamed obj) {
        switch (this.type) {
            case 0:
                ScreenView screenView = (ScreenView) obj;
                Optional optional = this.value;
                // Present: the screen is shown; empty: the view closes.
                if (optional.isPresent()) {
                    screenView.showScreen((Screen) optional.get());
                    break;
                } else {
                    screenView.close();
                }
                break;
            case 1:
                CreatePostView createPostView = (CreatePostView) obj;
                Optional optional2 = this.value;
                if (optional2.isPresent()) {
                    createPostView.showInputText((String) optional2.get());
                } else {
                    createPostView.dismissView();
                }
                break;
            case 2:
                ((InterstitialView) obj).showScreen((InterstitialScreenConfig) this.value.get());
                break;
            case 3:
                FeedbackCallback feedbackCallback = (FeedbackCallback) obj;
                Optional optional3 = this.value;
                // Sending needs both a value and a true b2_2.t0 result for it; otherwise the view
                // is told that feedback is ready.
                if (optional3.isPresent() && b2_2.t0((CharSequence) optional3.get())) {
                    feedbackCallback.onFeedbackSent((String) optional3.get());
                    break;
                } else {
                    feedbackCallback.onFeedbackReady();
                    break;
                }
            case 4:
                ((SettingsScreenView) obj).openUrl((String) this.value.get());
                break;
            default:
                TabsView tabsView = (TabsView) obj;
                // Nothing happens when the Optional is empty.
                this.value.ifPresent(new DispatchConsumer(tabsView, 18));
                break;
        }
    }
}
