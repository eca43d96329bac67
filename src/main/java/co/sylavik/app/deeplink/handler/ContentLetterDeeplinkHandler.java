package co.sylavik.app.deeplink.handler;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.deeplink.share.ShareDeepLinkUtils;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.ShareDeeplinks;
import co.sylavik.app.ui.screen.ShareManager;
import co.sylavik.app.ui.screen.training.TrainingActivity;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.p2_2;

import app.util.ActionConsumer;

import app.inappmessage.InAppMessageBuilder;

import java.util.HashMap;
import java.util.Set;

import app.ui.shared.ActivityUtils;

public class ContentLetterDeeplinkHandler extends InterceptingDeeplinkHandler {

    private static final String DEEPLINK_PREFIX_LEGACY = "deeplink/";

    /**
     * processShare and processAppInviteLegacy cast this to ShareDeeplinks, so any other
     * ShareManager type here fails with ClassCastException on those paths.
     */
    private ShareManager shareManager;

    /**
     * The superclass constructor calls initHandlerMap and initHandlerLegacyMap before shareManager
     * is assigned, so those methods may capture this but must not read fields.
     */
    public ContentLetterDeeplinkHandler(BaseActivity activity, ShareManager shareManager) {
        super(activity);
        this.shareManager = shareManager;
    }

    public static void dispatchTraining(ContentLetterDeeplinkHandler deeplinkHandler, String param)
    {
        deeplinkHandler.processTraining(param);
    }

    public static void dispatchShare(ContentLetterDeeplinkHandler deeplinkHandler, String param)
    {
        deeplinkHandler.processShare(param);
    }

    public static void dispatchDeepLink(ContentLetterDeeplinkHandler deeplinkHandler, String param)
    {
        deeplinkHandler.processDeepLink(param);
    }

    public static void dispatchCustomDialog(ContentLetterDeeplinkHandler deeplinkHandler, String param)
    {
        deeplinkHandler.processCustomDialog(param);
    }

    public static void dispatchAppInviteLegacy(ContentLetterDeeplinkHandler deeplinkHandler, String param)
    {
        deeplinkHandler.processAppInviteLegacy(param);
    }

    private void handleCustomDialog(Intent intent) {
        InAppMessageBuilder inAppMessageBuilder = new InAppMessageBuilder(sourceActivity);
        // The message comes from the decoded extra "m". When the check on it passes, the dialog is
        // built from that JSON; otherwise it is built from the whole intent.
        final String messageId = ActivityUtils.getDecodedExtra(intent, "m");

        final InAppMessageBuilder.Displayable dialog;
        if (b2_2.t0(messageId)) {
            InAppMessageBuilder.InAppMessageDialog message = inAppMessageBuilder.buildMessageFromJson(messageId);
            dialog = message;
            // The mappings are set on the same object that dialog refers to, so they are in place
            // when show runs below.
            message.withMappings(p2_2.j);
        } else {
            dialog = inAppMessageBuilder.new IntentDialog(intent);
        }
        dialog.show();
    }

    public static void dispatchDeepLinkLegacy(ContentLetterDeeplinkHandler deeplinkHandler, String param)
    {
        deeplinkHandler.processDeepLinkLegacy(param);
    }

    @Deprecated
    private void processAppInviteLegacy(String param) {
        Uri appinviteDeeplink = Uri.parse(param);

        // Only the utmSource and utmMedium query keys are copied, renamed to utm_source and
        // utm_medium. For example, appinvite?utmSource=mail gives {utm_source=mail}.
        HashMap<String, String> utmParams = new HashMap<>();
        final String utmSource = appinviteDeeplink.getQueryParameter("utmSource");
        final String utmMedium = appinviteDeeplink.getQueryParameter("utmMedium");

        if (!b2_2.v0(utmSource)) {
            utmParams.put("utm_source", utmSource);
        }

        if (!b2_2.v0(utmMedium)) {
            utmParams.put("utm_medium", utmMedium);
        }

        // When neither key was added, the UTM map is taken from the link by ShareDeepLinkUtils
        // instead. The generic share is then launched with "default" and these values.
        if(utmParams.isEmpty()) {
            utmParams = ShareDeepLinkUtils.extractUtmParamsFromDeepLinkUri(appinviteDeeplink);
        }

        ((ShareDeeplinks) shareManager).launchGenericShare("default", utmParams);
    }

    private void processCustomDialog(String param) {
        Uri customDialogDeeplink = Uri.parse(param);
        Set<String> queryParameterNames = customDialogDeeplink.getQueryParameterNames();
        Intent intent = new Intent();
        for (String queryParameterName : queryParameterNames) {
            String queryParameterValue = customDialogDeeplink.getQueryParameter(queryParameterName);
            intent.putExtra(queryParameterName, queryParameterValue);
        }
        handleCustomDialog(intent);
    }

    private void processDeepLink(String param) {
        formatAndProcessActivityDeepLink(sourceActivity, param, "deeplink://");

    }

    @Deprecated
    private void processDeepLinkLegacy(String param) {
        // Works like processDeepLink with the nine-character "deeplink/" prefix, so
        // deeplink/settings also becomes <package>://settings.
        formatAndProcessActivityDeepLink(sourceActivity, param, DEEPLINK_PREFIX_LEGACY);
    }

    private void processShare(String param) {
        // The share option, config key and UTM values are read from the incoming link and rebuilt
        // into a new share URI, which is launched through the share manager's deeplink launcher.
        Uri shareDeepLink = Uri.parse(param);
        String shareType = ShareDeepLinkUtils.extractShareOptionFromDeepLinkUri(shareDeepLink);
        String configKey = ShareDeepLinkUtils.extractConfigKeyFromDeepLinkUri(shareDeepLink);
        HashMap<String, String> utmParams = ShareDeepLinkUtils.extractUtmParamsFromDeepLinkUri(shareDeepLink);
        ShareDeeplinks shareDeeplinks = (ShareDeeplinks) shareManager;
        Uri shareUri = ShareDeeplinks.buildShareUri(shareType, configKey, utmParams);
        shareDeeplinks.deeplinkLauncher.launchDeeplink(shareUri);
    }

    private void processTraining(String param) {
        // 20 is the length of "deeplink://training/"
        String planId = param.substring(param.indexOf("deeplink://training/") + 20);
        Intent intent = TrainingActivity.createIntent(sourceActivity, planId);
        sourceActivity.startActivity(intent);
    }

    public ImmutableMap<String, ActionConsumer<String>> buildHandlerMap(ActionConsumer<String> trainingDispatcher,
                                                                ActionConsumer<String> customDialogDispatcher,
                                                                ActionConsumer<String> appInviteLegacyDispatcher,
                                                                ActionConsumer<String> shareDispatcher,
                                                                ActionConsumer<String> deepLinkDispatcher) {
        return (new ImmutableMap.Builder<String, ActionConsumer<String>>())
                .put("^(deeplink:\\/\\/training\\/).*$", trainingDispatcher)
                .put("^(deeplink:\\/\\/dialog|deeplink:\\/\\/d\\?).*$", customDialogDispatcher)
                .put("^(deeplink:\\/\\/appinvite).*$", appInviteLegacyDispatcher)
                .put("^(deeplink:\\/\\/share\\/).*$", shareDispatcher)
                .put("^(deeplink:\\/\\/).*$", deepLinkDispatcher)
                .build();
    }

    @Override
    @Deprecated
    public ImmutableMap<String, ActionConsumer<String>> initHandlerLegacyMap() {
        // Any link starting with "deeplink/" goes to one consumer. This map is consulted only when
        // no entry of the main map matches.
        return (new ImmutableMap.Builder<String, ActionConsumer<String>>()).put("^(deeplink\\/).*$", new ContentLetterDispatchConsumer(this, 0)).build();
    }

    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerMap() {
        // The arguments follow buildHandlerMap's parameter order: training, custom dialog, app
        // invite, share, then the catch-all deep link consumer.
        return buildHandlerMap(new ContentLetterSecondaryConsumer(this, 0),
                new InterceptingDeeplinkConsumer(this, 0),
                new DeeplinkHandlerDispatcher(this, 1),
                new ContentLetterDispatchConsumer(this, 1),
                new ContentLetterSecondaryConsumer(this, 1));
    }

    @Override
    public boolean process(String param) {
        // Intercept deep links which are dropped in field of a string
        if (param.contains("deeplink://")) {
            param = param.substring(param.indexOf("deeplink://"));
        }
        else if (param.contains(DEEPLINK_PREFIX_LEGACY)) {
            param = param.substring(param.indexOf(DEEPLINK_PREFIX_LEGACY));
        }
        return super.process(param);
    }
}
