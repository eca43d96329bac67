package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

import app.analytics.AnalyticsTracker;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.BaseFragment;

import com.google.common.collect.ImmutableMap;

import onboarding.OnboardingNavigator;

import app.pay.deeplink.PayDeepLink;

import app.payweb.linking.ApplyModuleToPayWebDeeplinkUseCase;

import app.async.PurchaseCallback;

public class OnboardingWebViewDeeplinkHandler extends InterceptingDeeplinkHandler {

    private static final String TAG = "OnboardingWebViewDeeplinkHandler";

    private final AndroidPurchaseManager androidPurchaseManager;
    private final ApplyModuleToPayWebDeeplinkUseCase applyModuleToPayWebDeeplinkUseCase;
    private final PurchaseCallback callback;
    private final BaseFragment fragment;
    private final AnalyticsTracker analytics;
    /**
     * moduleName, url and showTrialReminderDialog are forwarded to the subscription. moduleName
     * also tags deep links and payWeb links.
     */
    private final String moduleName;
    private final String url;
    private final boolean showTrialReminderDialog;

    public OnboardingWebViewDeeplinkHandler(BaseFragment fragment, BaseActivity sourceActivity,
                                            AndroidPurchaseManager androidPurchaseManager, ApplyModuleToPayWebDeeplinkUseCase applyModuleToPayWebDeeplinkUseCase,
                                            String moduleName, String url, boolean showTrialReminderDialog, AnalyticsTracker analytics,
                                            PurchaseCallback callback) {
        super(sourceActivity);
        this.androidPurchaseManager = androidPurchaseManager;
        this.applyModuleToPayWebDeeplinkUseCase = applyModuleToPayWebDeeplinkUseCase;
        this.moduleName = moduleName;
        this.url = url;
        this.showTrialReminderDialog = showTrialReminderDialog;
        this.callback = callback;
        this.fragment = fragment;
        this.analytics = analytics;
    }

    /**
     * Empty, so no legacy link forms are recognized.
     */
    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerLegacyMap() {
        return new ImmutableMap.Builder<String, ActionConsumer<String>>().build();
    }

    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerMap() {
        return this.buildHandlerMap(
                this::processPay,
                this::skipStep,
                this::processPayWebDeepLink,
                this::processDeepLink);
    }

    public ImmutableMap<String, ActionConsumer<String>> buildHandlerMap(ActionConsumer<String> payDeepLinkAction,
                                                                        ActionConsumer<String> skipAction,
                                                                        ActionConsumer<String> payWebAction,
                                                                        ActionConsumer<String> deepLinkAction) {
        return new ImmutableMap.Builder<String, ActionConsumer<String>>()
                .put(".*(pay\\/).*$", payDeepLinkAction)
                .put(".*(skip).*$", skipAction)
                .put("^(com.example.app:\\/\\/payWeb|deeplink:\\/\\/payWeb).*$", payWebAction)
                .put("^(deeplink:\\/\\/).*$", deepLinkAction)
                .build();
    }

    /**
     * No finish call follows, so the hosting activity stays open after the screen is launched.
     */
    private void processDeepLink(String deeplink) {
        String deepLinkWithModule = applyModuleToPayWebDeeplinkUseCase.applyModule(deeplink, moduleName);
        formatAndProcessActivityDeepLink(sourceActivity, deepLinkWithModule, "deeplink://");
    }

    /**
     * The callback given at construction receives the purchase outcome. This class shows nothing
     * and finishes nothing itself.
     */
    private void processPay(String deeplink) {
        PayDeepLink payDeepLink = PayDeepLink.parseOrThrow(deeplink);

        analytics.trackPurchaseInitiated(TAG, "processPay", "subscribe", payDeepLink.productAliasOrId, deeplink);
        androidPurchaseManager.subscribeWithCallback(payDeepLink.productAliasOrId, this.moduleName, this.url, this.showTrialReminderDialog, this.callback);
    }

    private void processPayWebDeepLink(String deeplink) {
        // Unlike a purely activity-level handler, this passes the onboarding fragment through to
        // the inherited payWeb handling.
        processPayWebDeepLink(deeplink, this.fragment, this.moduleName);
    }

    /**
     * The link content is ignored. Any matching link only moves onboarding past this fragment.
     */
    private void skipStep(String deeplink) {
        OnboardingNavigator.skipStep(sourceActivity, fragment);
    }

    // Static entry points for the handler's action consumers.
    public static void runDeepLink(OnboardingWebViewDeeplinkHandler handler, String deeplink) {
        handler.processDeepLink(deeplink);
    }

    public static void runPay(OnboardingWebViewDeeplinkHandler handler, String deeplink) {
        handler.processPay(deeplink);
    }

    public static void runSkipStep(OnboardingWebViewDeeplinkHandler handler, String deeplink) {
        handler.skipStep(deeplink);
    }
}
