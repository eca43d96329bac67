/*
 * Shows an onboarding web-view step inside a GarvoLixFragment. createForStep turns the step into
 * GarvoLixParams plus bundle flags, and onCreate reads hideCloseButton back from the arguments.
 * That flag then controls the close button's visibility, isDismissible, and whether back closes
 * the screen. Deeplinks from the page go to an onboarding handler, and both its success callback
 * and its already-subscribed callback close the screen.
 */
package onboarding.webview;

import android.os.Bundle;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.binding2.WebViewBinding;
import app.clicks.ViewClickListener;
import onboarding.OnboardingFragment;
import app.pay.deeplink.PayDeepLink;
import app.async.DefaultDialogCallback;
import app.garvolix.GarvoLixFragment;
import app.garvolix.GarvoLixParams;

import co.sylavik.app.deeplink.handler.InterceptingDeeplinkHandler;
import co.sylavik.app.deeplink.handler.OnboardingWebViewDeeplinkHandler;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.OnboardingStepWebView;

import browser.BrowserUtils;

public class OnboardingGarvoLixFragment extends GarvoLixFragment implements OnboardingFragment {
    /**
     * This is false unless the arguments set it, and missing arguments count as false.
     */
    public boolean hideCloseButton;

    public static OnboardingGarvoLixFragment createForStep(OnboardingStepWebView onboardingStepWebView) {
        // The step's own flag wins. Otherwise the flag comes from the floating button deeplink,
        // but only when that link is a Pay deeplink. For example, a step flag of false and a Pay
        // link with showTrialReminderDialog true give true.
        boolean showTrialReminderDialog = false;
        if (onboardingStepWebView.shouldShowTrialReminderDialog()) {
            showTrialReminderDialog = true;
        } else if (PayDeepLink.isPayDeepLink(onboardingStepWebView.getFloatingButtonDeepLink())) {
            try {
                PayDeepLink payDeepLink = PayDeepLink.parseOrThrow(onboardingStepWebView.getFloatingButtonDeepLink());
                if (payDeepLink.showTrialReminderDialog) {
                    showTrialReminderDialog = true;
                }
            } catch (Exception e) {
                Ln.wtf("GarvoLixFragment", "Invalid Pay deep link in Onboarding WebView step: %s", onboardingStepWebView.getFloatingButtonDeepLink());
            }
        }
        // The URL, the text sizes and the button delay go in as they are, and the other step
        // fields pass through b2_2.W first.
        GarvoLixParams garvoLixParams = new GarvoLixParams(onboardingStepWebView.getUrl(), b2_2.W(onboardingStepWebView.getModule()), b2_2.W(onboardingStepWebView.getFloatingButtonText()), b2_2.W(onboardingStepWebView.getButtonColor()), b2_2.W(onboardingStepWebView.getCtaColor()), b2_2.W(onboardingStepWebView.getFloatingButtonDeepLink()), b2_2.W(onboardingStepWebView.getBackgroundColor()), b2_2.W(onboardingStepWebView.getTopSubprintText()), b2_2.W(onboardingStepWebView.getTopSubprintColor()), onboardingStepWebView.getTopSubprintSize(), b2_2.W(onboardingStepWebView.getSubprintText()), b2_2.W(onboardingStepWebView.getSubprintColor()), onboardingStepWebView.getSubprintSize(), onboardingStepWebView.getShowWebfloatingButtonDelay(), showTrialReminderDialog);
        Bundle bundle = new Bundle();
        bundle.putParcelable("GarvoLixFragmentParams", garvoLixParams);
        bundle.putBoolean("isAnimate", false);
        bundle.putBoolean("hideCloseButton", onboardingStepWebView.shouldHideCloseButton());
        // dismissWithAnalytics reads stepId to tag the dismissal event.
        bundle.putString("stepId", onboardingStepWebView.getStepId());
        OnboardingGarvoLixFragment fragment = new OnboardingGarvoLixFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void dismissWithAnalytics() {
        // Without a stepId argument the screen still closes, but nothing is tracked.
        if (getArguments() != null && getArguments().containsKey("stepId")) {
            this.analytics.trackEventWithProperties("User Dismissed WebView", new AnalyticsEvent.EventParams("Id", getArguments().getString("stepId")));
        }
        BrowserUtils.close(getActivity(), this);
    }

    @Override
    public boolean isStandaloneScreen() {
        return false;
    }

    @Override
    public boolean isDismissible() {
        return !this.hideCloseButton;
    }

    @Override
    public void onCloseRequested() {
        BrowserUtils.close(getActivity(), this);
    }

    @Override
    public void hideLoadingIndicator(WebViewBinding webViewBinding) {
        // 8 is View.GONE and 0 is View.VISIBLE. The close listener is attached in this override
        // rather than when the view is created.
        webViewBinding.closeLayout.closeContainer.setVisibility(this.hideCloseButton ? 8 : 0);
        webViewBinding.closeLayout.closeButton.setOnClickListener(new ViewClickListener(this, 23));
    }

    @Override
    public void onUpOrCancelMotionEvent(com.github.ksoichiro.android.observablescrollview.ScrollState scrollState) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean hide = false;
        if (getArguments() != null) {
            if (getArguments().getBoolean("hideCloseButton", false)) {
                hide = true;
            }
        }
        this.hideCloseButton = hide;
    }

    @Override
    public void confirmBack(OnboardingFragment.BackConfirmation callbackDispatcher) {
        // While the close button is hidden, back is ignored. Otherwise the dismissal is tracked
        // and the screen is closed.
        if (!this.hideCloseButton) {
            dismissWithAnalytics();
        }
    }

    @Override
    public InterceptingDeeplinkHandler createDeeplinkHandler() {
        // The handler receives the module, the URL and the trial reminder flag from params, and
        // both dialog outcomes below close the screen in the same way.
        return new OnboardingWebViewDeeplinkHandler(this, requireBaseActivity(), this.purchaseManager, this.sessionTracker, this.params.getModule(), this.params.getUrl(), this.params.getShowTrialReminderDialog(), this.analytics, new DefaultDialogCallback() {
            @Override
            public void onSuccess(String str, boolean z) {
                OnboardingGarvoLixFragment fragment = OnboardingGarvoLixFragment.this;
                BrowserUtils.close(fragment.getActivity(), fragment);
            }

            @Override
            public void onUserAlreadySubscribed() {
                OnboardingGarvoLixFragment fragment = OnboardingGarvoLixFragment.this;
                BrowserUtils.close(fragment.getActivity(), fragment);
            }
        });
    }
}
