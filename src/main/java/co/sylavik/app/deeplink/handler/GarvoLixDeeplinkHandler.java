package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

import app.analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;

import androidx.compose.ui.platform.b2_2;

import app.auth.UserAuthManager;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.share.ShareDeepLinkUtils;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.ShareDeeplinks;
import co.sylavik.app.ui.screen.ShareManager;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.setting.SettingsActivity;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import app.pay.deeplink.PayDeepLink;

import app.payweb.linking.ApplyModuleToPayWebDeeplinkUseCase;

import app.async.DefaultDialogCallback;

import validation.DeepLinkValidator;

import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.SnackbarUtils;

public class GarvoLixDeeplinkHandler extends InterceptingDeeplinkHandler {

    /**
     * Sent as the source name with the purchase analytics event in processPay.
     */
    private static final String TAG = "GarvoLixDeeplinkHandler";

    public static final String PAY_DEEPLINK_DEFAULT_PATTERN = "^(deeplink:\\/\\/pay\\/).*$";
    public static final String PAY_DEEPLINK_LEGACY_PATTERN = ".*(pay\\/).*$";

    private final AndroidPurchaseManager androidPurchaseManager;
    private final ApplyModuleToPayWebDeeplinkUseCase applyModuleToPayWebDeeplinkUseCase;
    private final ShareManager shareManager;
    private final UserAuthManager userAuthManager;
    /**
     * Forwarded, together with htmlPath, to subscribeWithListener. moduleSource is also used to
     * tag deep links and payWeb links.
     */
    private final boolean showTrialReminderDialog;
    private final String htmlPath;
    private final String moduleSource;
    private final AnalyticsTracker analytics;

    public GarvoLixDeeplinkHandler(BaseActivity sourceActivity, AndroidPurchaseManager androidPurchaseManager,
                                       ApplyModuleToPayWebDeeplinkUseCase applyModuleToPayWebDeeplinkUseCase,
                                       ShareManager shareManager,
                                       UserAuthManager userAuthManager, boolean showTrialReminderDialog, String htmlPath,
                                       String moduleSource, AnalyticsTracker analytics) {
        super(sourceActivity);
        this.androidPurchaseManager = androidPurchaseManager;
        this.applyModuleToPayWebDeeplinkUseCase = applyModuleToPayWebDeeplinkUseCase;
        this.shareManager = shareManager;
        this.userAuthManager = userAuthManager;
        this.showTrialReminderDialog = showTrialReminderDialog;
        this.htmlPath = htmlPath;
        this.moduleSource = moduleSource;
        this.analytics = analytics;
    }

    @Deprecated
    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerLegacyMap() {
        return new ImmutableMap.Builder<String, ActionConsumer<String>>()
                .put("^(deeplink:\\/).*$", this::processDeepLinkLegacy)
                .put("^(legacyapp:\\/\\/).*$", this::processAppInviteLegacy)
                .put(PAY_DEEPLINK_LEGACY_PATTERN, this::processPay)
                .put(".*(setupbackup).*$", this::processBackup)
                .build();
    }

    /**
     * All slots of buildHandlerMap have the same type. The arguments must follow its parameter
     * order, because a swap would still compile but route links to the wrong action.
     */
    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerMap() {
        return this.buildHandlerMap(
                this::processPay,
                this::processBackup,
                this::processAppInviteLegacy2,
                this::processMailTo,
                this::processShare,
                this::processPayWebDeepLink,
                this::processDeepLink,
                this::processHttpOrHttps);
    }

    public ImmutableMap<String, ActionConsumer<String>> buildHandlerMap(ActionConsumer<String> payDeepLinkAction,
                                                                        ActionConsumer<String> setupBackupAction,
                                                                        ActionConsumer<String> appInviteAction,
                                                                        ActionConsumer<String> mailtoAction,
                                                                        ActionConsumer<String> shareAction,
                                                                        ActionConsumer<String> payWebAction,
                                                                        ActionConsumer<String> deepLinkAction,
                                                                        ActionConsumer<String> httpAction) {
        return new ImmutableMap.Builder<String, ActionConsumer<String>>()
                .put(PAY_DEEPLINK_DEFAULT_PATTERN, payDeepLinkAction)
                .put("^(deeplink:\\/\\/setupbackup).*$", setupBackupAction)
                .put("^(deeplink:\\/\\/appinvite).*$", appInviteAction)
                .put("^(mailto:).*$", mailtoAction)
                .put("^(deeplink:\\/\\/share\\/).*$", shareAction)
                .put("^(com.example.app:\\/\\/payWeb|deeplink:\\/\\/payWeb).*$", payWebAction)
                .put("^(deeplink:\\/\\/).*$", deepLinkAction)
                .put("^(http://www.app.example\\/|https://www.app.example\\/).*$", httpAction)
                .build();
    }

    /**
     * Reuses the inherited HTTP/HTTPS validators unchanged.
     */
    @Override
    public ImmutableMap<String, DeepLinkValidator<String>> initValidatorMap() {
        return this.getHttpAndHttpsValidator();
    }

    /**
     * Finishes sourceActivity with no condition. It is called after each generic deep link is
     * processed.
     */
    @Override
    public void finishActivityAfterHandlingIfNeeded() {
        sourceActivity.finish();
    }

    private void processDeepLink(String deeplink) {
        String deeplinkWithModule = applyModuleToPayWebDeeplinkUseCase.applyModule(deeplink, moduleSource);
        formatAndProcessActivityDeepLink(sourceActivity, deeplinkWithModule, "deeplink://");
        finishActivityAfterHandlingIfNeeded();
    }

    /**
     * Works the same as processDeepLink, except that the prefix given to the formatter is
     * deeplink:/ with one slash, to fit the legacy pattern.
     */
    @Deprecated
    private void processDeepLinkLegacy(String deeplink) {
        String deeplinkWithModule = applyModuleToPayWebDeeplinkUseCase.applyModule(deeplink, moduleSource);
        formatAndProcessActivityDeepLink(sourceActivity, deeplinkWithModule, "deeplink:/");
        finishActivityAfterHandlingIfNeeded();
    }

    @Deprecated
    private void processAppInviteLegacy(String deeplink) {
        final String updatedDeeplinkUrl = deeplink.replace("legacyapp://",
                "com.example.app://");
        processInviteLegacy(updatedDeeplinkUrl);
    }

    @Deprecated
    private void processAppInviteLegacy2(String deeplink) {
        final String updatedDeeplinkUrl = deeplink.replace("deeplink://",
                "com.example.app://");
        processInviteLegacy(updatedDeeplinkUrl);
    }

    /**
     * Launches the generic share with the utm parameters of the deep link, read from
     * "utmSource"/"utmMedium" or, when those are absent, from the standard utm parameters.
     */
    @Deprecated
    private void processInviteLegacy(String deeplink) {
        final Uri appInviteDeepLinkUri = Uri.parse(deeplink);

        // Filled from the camelCase query keys, which are stored under the snake_case names
        // utm_source and utm_medium.
        final HashMap<String, String> utmParams = new HashMap<>();
        final String utmSource = appInviteDeepLinkUri.getQueryParameter("utmSource");
        final String utmMedium = appInviteDeepLinkUri.getQueryParameter("utmMedium");

        // A key is added only when b2_2.v0 returns false for its value.
        if (!b2_2.v0(utmSource)) {
            utmParams.put("utm_source", utmSource);
        }
        if (!b2_2.v0(utmMedium)) {
            utmParams.put("utm_medium", utmMedium);
        }
        // The fallback is used only when neither custom key was added. With ?utmSource=x alone the
        // map is {utm_source=x}, and any standard utm parameters in the link are ignored.
        final HashMap<String, String> shareParams = utmParams.isEmpty()
                ? ShareDeepLinkUtils.extractUtmParamsFromDeepLinkUri(appInviteDeepLinkUri)
                : utmParams;

        ((ShareDeeplinks) shareManager).launchGenericShare("default", shareParams);
    }

    /**
     * Builds a support email from the subject and body query parameters of a mailto link. The
     * address in the link is ignored, because the recipient is fixed in the intent.
     */
    private void processMailTo(String deeplink) {
        UrlQuerySanitizer sanitizerMailto = new UrlQuerySanitizer();
        // The subject uses the space-legal sanitizer and the body the URL-and-space-legal one.
        // Characters outside each allowed set are replaced rather than passed through.
        sanitizerMailto.registerParameter("subject", UrlQuerySanitizer.getSpaceLegal());
        sanitizerMailto.registerParameter("body", UrlQuerySanitizer.getUrlAndSpaceLegal());
        // Removes the scheme and turns %20 into +, so encoded spaces reach the sanitizer as +,
        // which it decodes to a space.
        String mailToReplaced = deeplink.replace("mailto:", "").replace("%20", "+");
        sanitizerMailto.parseUrl(mailToReplaced);

        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, sanitizerMailto.getValue("subject"));
        i.putExtra(Intent.EXTRA_TEXT, sanitizerMailto.getValue("body"));

        // When no app handles the mailto intent, nothing starts and no message is shown. Calling
        // startActivity in that case would throw ActivityNotFoundException.
        if (i.resolveActivity(sourceActivity.getPackageManager()) != null) {
            sourceActivity.startActivity(i);
        }
    }

    /**
     * The legacy pattern accepts pay/ anywhere, so it already covers every string the default
     * pattern accepts.
     */
    public static boolean isPayDeepLink(String deeplink) {
        return Pattern.matches(PAY_DEEPLINK_LEGACY_PATTERN, deeplink) ||
                Pattern.matches(PAY_DEEPLINK_DEFAULT_PATTERN, deeplink);
    }

    private void processPay(String deeplink) {
        // Reads the product alias or id that is passed both to analytics and to the subscription
        // call.
        PayDeepLink payDeepLink = PayDeepLink.parseOrThrow(deeplink);

        // Tracking happens before the purchase starts, so the event is recorded even if the
        // subscription later fails.
        analytics.trackPurchaseInitiated(TAG, "processPay", "subscribeWithDialog", payDeepLink.productAliasOrId, deeplink);
        androidPurchaseManager.subscribeWithListener(payDeepLink.productAliasOrId, moduleSource, htmlPath, showTrialReminderDialog, new DefaultDialogCallback() {
            @Override
            public void onUserAlreadySubscribed() {
                SnackbarUtils.show(sourceActivity, sourceActivity.getString(R.string.already_subscribed));
            }

            @Override
            public void onError(boolean serviceUnavailable, boolean billingUnavailable) {
                // Only the billing-unavailable case shows a dialog. When only serviceUnavailable
                // is set, the user gets no feedback.
                if (billingUnavailable) {
                    Context context = sourceActivity;
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    builder.positiveButtonText = context.getString(R.string.ok).toUpperCase(Locale.ROOT);
                    builder.setPositiveButtonColor(R.color.dark_pink_five);
                    AlertDialogBuilder.CustomDialog customDialog = builder.new CustomDialog(24, builder);
                    customDialog.setMessage(context.getString(R.string.dialog_google_play_unavailable), 0, 16);
                    customDialog.create().show();
                }
            }

            @Override
            public void onDialogContinueClicked() {
                // The only place this flow finishes the activity. Returning from
                // subscribeWithListener leaves it open.
                sourceActivity.finish();
            }
        });
    }

    private void processPayWebDeepLink(String deeplink) {
        // Calls the inherited overload with no fragment and this handler's module source.
        processPayWebDeepLink(deeplink, null, this.moduleSource);
    }


    /**
     * Rebuilds a share link from the share option, config key and utm parameters of the incoming
     * URI, then launches it through the share manager's launcher. shareManager must be a
     * ShareDeeplinks, or the cast throws ClassCastException.
     */
    private void processShare(String deeplink) {
        Uri deeplinkUri = Uri.parse(deeplink);
        String type = ShareDeepLinkUtils.extractShareOptionFromDeepLinkUri(deeplinkUri);
        String configKey = ShareDeepLinkUtils.extractConfigKeyFromDeepLinkUri(deeplinkUri);
        HashMap<String, String> utmParams = ShareDeepLinkUtils.extractUtmParamsFromDeepLinkUri(deeplinkUri);

        ShareDeeplinks shareDeeplinks = (ShareDeeplinks) shareManager;
        Uri generatedDeeplink = ShareDeeplinks.buildShareUri(type, configKey, utmParams);

        shareDeeplinks.deeplinkLauncher.launchDeeplink(generatedDeeplink);
    }

    /**
     * Sends logged-in users to settings and all others to login, both with isSetupBackup set. The
     * two request codes let sourceActivity tell the results apart. The activity is not finished
     * here.
     */
    private void processBackup(String deeplink) {
        if (userAuthManager.isLoggedIn()) {
            Intent settingsIntent = new Intent(sourceActivity, SettingsActivity.class);
            settingsIntent.putExtra("isSetupBackup", true);
            sourceActivity.startActivityForResult(settingsIntent, 3);
        } else {
            Intent loginIntent = new Intent(sourceActivity, LoginActivity.class);
            loginIntent.putExtra("isSetupBackup", true);
            sourceActivity.startActivityForResult(loginIntent, 1);
        }
    }

    // Static entry points for the handler's action consumers.
    public static void runPay(GarvoLixDeeplinkHandler handler, String deeplink) {
        handler.processPay(deeplink);
    }

    public static void runAppInviteLegacy(GarvoLixDeeplinkHandler handler, String deeplink) {
        handler.processAppInviteLegacy(deeplink);
    }

    public static void runAppInviteLegacy2(GarvoLixDeeplinkHandler handler, String deeplink) {
        handler.processAppInviteLegacy2(deeplink);
    }

    public static void runDeepLink(GarvoLixDeeplinkHandler handler, String deeplink) {
        handler.processDeepLink(deeplink);
    }

    public static void runDeepLinkLegacy(GarvoLixDeeplinkHandler handler, String deeplink) {
        handler.processDeepLinkLegacy(deeplink);
    }

    public static void runBackup(GarvoLixDeeplinkHandler handler, String deeplink) {
        handler.processBackup(deeplink);
    }

    public static void runMailTo(GarvoLixDeeplinkHandler handler, String deeplink) {
        handler.processMailTo(deeplink);
    }

    public static void runPayWebDeepLink(GarvoLixDeeplinkHandler handler, String deeplink) {
        // Uses the one-argument overload, so the null fragment and moduleSource apply.
        handler.processPayWebDeepLink(deeplink);
    }

    public static void runShare(GarvoLixDeeplinkHandler handler, String deeplink) {
        handler.processShare(deeplink);
    }
}
