/*
 * Handles pay and login links for purchase-related screens. A link containing "pay/" is parsed
 * into a product and module, tracked as a purchase start, and passed to the purchase manager. Its
 * callback advances, closes or notifies the hosting activity depending on the activity's type. A
 * link ending in "login" opens the login screen for a result. The pay pattern also has a validator
 * entry, which the base process consults before running the consumer.
 */
package co.sylavik.app.deeplink.handler;

import android.content.Intent;

import app.analytics.AnalyticsTracker;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity;
import co.sylavik.app.ui.screen.interstitial.InterstitialScreenActivity;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.survey.SurveyActivity;

import com.google.common.collect.ImmutableMap;

import app.util.ActionConsumer;

import app.pay.deeplink.PayDeepLink;

import app.async.DefaultDialogCallback;

import app.ui.shared.SnackbarUtils;

import validation.DeepLinkValidator;

public class InterstitialDeeplinkHandler extends InterceptingDeeplinkHandler {

    private static final String TAG = "InterstitialDeeplinkHandler";

    private final AndroidPurchaseManager androidPurchaseManager;
    private final AnalyticsTracker analytics;

    public InterstitialDeeplinkHandler(BaseActivity activity,
                                       AndroidPurchaseManager androidPurchaseManager,
                                       AnalyticsTracker analytics) {
        super(activity);
        this.androidPurchaseManager = androidPurchaseManager;
        this.analytics = analytics;
    }

    public static void dispatchPay(InterstitialDeeplinkHandler deeplinkHandler, String param)
    {
        deeplinkHandler.processPay(param);
    }

    public static void dispatchLogin(InterstitialDeeplinkHandler deeplinkHandler, String param)
    {
        deeplinkHandler.login(param);
    }

    private void login(String param) {
        Intent intent = LoginActivity.Companion.getStartIntent(sourceActivity);
        // Request code 2 identifies the login result in sourceActivity; the link itself is not
        // read.
        sourceActivity.startActivityForResult(intent, 2);
    }

    private void processPay(String param) {
        PayDeepLink payDeepLink = PayDeepLink.parseOrThrow(param);

        // The purchase start is tracked before subscribe is called, so it is recorded even when
        // the purchase later fails.
        analytics.trackPurchaseInitiated(TAG, "processPay", "subscribe", payDeepLink.productAliasOrId, param);
        DefaultDialogCallback dialogCallback = new DefaultDialogCallback() {
            @Override
            public void onError(boolean isGoogleServiceAvailable, boolean userCancelled) {
                // On error only the onboarding screen reacts, by moving to its next step; other
                // screens stay as they are.
                if (sourceActivity instanceof OnBoardingActivity)
                    ((OnBoardingActivity) sourceActivity).proceedToNextStep();
            }

            @Override
            public void onSuccess(String productId, boolean isAnAutomaticRenewal) {
                // Success closes an interstitial screen, advances onboarding, or notifies the
                // coaching audio or survey screen. Other activity types get no action.
                if (sourceActivity instanceof InterstitialScreenActivity) {
                    sourceActivity.finish();
                } else if (sourceActivity instanceof OnBoardingActivity) {
                    ((OnBoardingActivity) sourceActivity).proceedToNextStep();
                } else if (sourceActivity instanceof CoachingAudioActivity) {
                    ((CoachingAudioActivity) sourceActivity).onPurchaseCompleted();
                } else if (sourceActivity instanceof SurveyActivity) {
                    ((SurveyActivity) sourceActivity).getPresenter().onPurchaseSuccess();
                }

            }

            @Override
            public void onUserAlreadySubscribed() {
                // An already-subscribed user sees a snackbar on the interstitial screen, while
                // onboarding simply advances.
                if (sourceActivity instanceof InterstitialScreenActivity) {
                    SnackbarUtils.show(sourceActivity,
                            sourceActivity.getString(R.string.already_subscribed));
                } else if (sourceActivity instanceof OnBoardingActivity) {
                    ((OnBoardingActivity) sourceActivity).proceedToNextStep();
                }
            }
        };

        String module = payDeepLink.module;
        // Links without a module are sent to subscribe with "deeplink" as the module name.
        if (module == null) {
            module = "deeplink";
        }

        androidPurchaseManager.subscribe(
                payDeepLink.productAliasOrId,
                module,
                null,
                dialogCallback);
    }

    public ImmutableMap<String, ActionConsumer<String>> buildHandlerMap(ActionConsumer<String> payDispatcher,
                                                                ActionConsumer<String> loginDispatcher) {
        // The pay key matches any link containing "pay/" and is checked first, so "x/pay/login"
        // goes to pay. The login key needs the link to end with "login".
        return (new ImmutableMap.Builder<String, ActionConsumer<String>>())
                .put(".*(pay\\/).*$", payDispatcher)
                .put(".*(login)$", loginDispatcher)
                .build();
    }

    public Boolean canProcessPayDeeplink(String deepLink) {
        return !deepLink.contains("webViewPremium");
    }

    public ImmutableMap<String, DeepLinkValidator<String>> getPayDeeplinkValidator() {
        // The validator uses the same pattern as the pay handler, so every pay link is checked
        // before processPay runs.
        return (new ImmutableMap.Builder<String, DeepLinkValidator<String>>())
                .put(".*(pay\\/).*$", new DeeplinkFilterPredicate(this, 1))
                .build();
    }

    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerLegacyMap() {
        // The legacy map is empty, so only the two patterns above are ever dispatched.
        return new ImmutableMap.Builder<String, ActionConsumer<String>>().build();
    }

    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerMap() {
            return buildHandlerMap(new DeeplinkHandlerDispatcher(this, 2),
                    new InterceptingHandlerConsumer(this, 0));
    }

    @Override
    public ImmutableMap<String, DeepLinkValidator<String>> initValidatorMap() {
        return getPayDeeplinkValidator();
    }
}
