package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

import android.content.Intent;
import android.provider.Settings;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

import com.google.common.collect.ImmutableMap;

import app.dailycheck2.ReminderManager;

import validation.DeepLinkValidator;

import app.ui.shared.SnackbarUtils;

public class WebViewDeeplinkHandler extends InterceptingDeeplinkHandler {

    private ReminderManager reminderManager;
    /**
     * Read by finishActivityAfterHandlingIfNeeded. When false, the activity stays open after
     * navigation.
     */
    private final boolean finishSourceActivityWhenHandling;

    public WebViewDeeplinkHandler(BaseActivity sourceActivity, ReminderManager reminderManager,
                                  boolean finishSourceActivityWhenHandling) {
        super(sourceActivity);
        this.reminderManager = reminderManager;
        this.finishSourceActivityWhenHandling = finishSourceActivityWhenHandling;
    }

    @Override
    @Deprecated
    public ImmutableMap<String, ActionConsumer<String>> initHandlerLegacyMap() {
        return new ImmutableMap.Builder<String, ActionConsumer<String>>()
                .put("^(deeplink:/).*$",
                        this::processLetterDeepLinkLegacy).build();
    }

    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerMap() {
        return this.buildHandlerMap(
                this::rescheduleReminders,
                this::openPhoneSettings,
                this::openDravoVio,
                this::processLetterDeepLink,
                this::processDeepLink,
                this::processHttpOrHttps);
    }

    public ImmutableMap<String, ActionConsumer<String>>
    buildHandlerMap(ActionConsumer<String> rescheduleRemindersAction,
            ActionConsumer<String> phoneSettingsAction,
            ActionConsumer<String> trackStartAction,
            ActionConsumer<String> deeplinkAction,
            ActionConsumer<String> appDeeplinkAction,
            ActionConsumer<String> httpAction) {
        return new ImmutableMap.Builder<String, ActionConsumer<String>>()
                .put("^(deeplink:\\/\\/reschedulereminders).*$", rescheduleRemindersAction)
                .put("^(deeplink:\\/\\/phoneSettings).*$", phoneSettingsAction)
                .put("^(deeplink:\\/\\/trackStart\\/).*$", trackStartAction)
                .put("^(deeplink:\\/\\/).*$", deeplinkAction)
                .put("^(com.example.app:\\/\\/).*$", appDeeplinkAction)
                .put("^(http://www.app.example\\/|https://www.app.example\\/).*$", httpAction)
                .build();
    }

    @Override
    public ImmutableMap<String, DeepLinkValidator<String>>
    initValidatorMap() {
        return this.getHttpAndHttpsValidator();
    }

    @Override
    public void finishActivityAfterHandlingIfNeeded() {
        if (finishSourceActivityWhenHandling) {
            sourceActivity.finish();
        }
    }

    /**
     * Opens the system settings screen. The link content is ignored, there is no resolve check,
     * and the activity is not finished.
     */
    private void openPhoneSettings(String deeplink) {
        sourceActivity.startActivity(
                new Intent(Settings.ACTION_SETTINGS));
    }

    private void openDravoVio(String deeplinkUrl) {
        Intent intent =
                getIntent(sourceActivity, deeplinkUrl, "deeplink://");
        sourceActivity.startActivity(intent);

        finishActivityAfterHandlingIfNeeded();
    }

    /**
     * Shared path for both app link prefixes. The caller supplies the prefix the formatter should
     * replace, and finishing follows the constructor flag.
     */
    private void processActivityDeeplink(String deeplinkUrl,
                                         String hostUrlToReplace) {
        formatAndProcessActivityDeepLink(sourceActivity, deeplinkUrl,
                hostUrlToReplace);

        finishActivityAfterHandlingIfNeeded();
    }

    private void processDeepLink(String deeplink) {
        processActivityDeeplink(deeplink, "com.example.app://");
    }

    private void processLetterDeepLink(String deeplink) {
        processActivityDeeplink(deeplink, "deeplink://");
    }

    @Deprecated
    private void processLetterDeepLinkLegacy(String deeplinkUrl) {
        processActivityDeeplink(deeplinkUrl, "deeplink:/");
    }

    /**
     * Calls the reminder manager's reschedule-all method and confirms with a snackbar. No finish
     * call follows.
     */
    private void rescheduleReminders(String deepLink) {
        reminderManager.rescheduleAllReminders();
        SnackbarUtils.show(sourceActivity,
                sourceActivity.getString(R.string.saving_mode_settings_reschedule_snackbar));
    }

    // Static entry points for the handler's action consumers.
    public static void runDeepLink(WebViewDeeplinkHandler handler, String deeplink) {
        handler.processDeepLink(deeplink);
    }

    public static void runLetterDeepLink(WebViewDeeplinkHandler handler, String deeplink) {
        handler.processLetterDeepLink(deeplink);
    }

    public static void runLetterDeepLinkLegacy(WebViewDeeplinkHandler handler, String deeplink) {
        handler.processLetterDeepLinkLegacy(deeplink);
    }

    public static void runOpenDravoVio(WebViewDeeplinkHandler handler, String deeplink) {
        handler.openDravoVio(deeplink);
    }

    public static void runOpenPhoneSettings(WebViewDeeplinkHandler handler, String deeplink) {
        handler.openPhoneSettings(deeplink);
    }

    public static void runRescheduleReminders(WebViewDeeplinkHandler handler, String deeplink) {
        handler.rescheduleReminders(deeplink);
    }
}
