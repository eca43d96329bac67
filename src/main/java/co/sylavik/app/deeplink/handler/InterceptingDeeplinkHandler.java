/*
 * Base class for deep link handlers. Each subclass supplies ordered maps from regex strings to
 * consumers, and process runs the consumer found for a link, provided any validator whose key
 * matches also approves it. The three maps are built once in the constructor through overridable
 * init methods. Other helpers turn a link into an ACTION_VIEW intent under the app's package-name
 * scheme, rewrite web links to the custom scheme, and open the pay web screen for a result with
 * options read from the link's parameters.
 */
package co.sylavik.app.deeplink.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.Fragment;

import co.sylavik.app.deeplink.AppDeepLinkModuleRegistry;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.webview.PayWebActivity;
import co.sylavik.shared.Ln;

import com.google.common.collect.ImmutableMap;

import app.android.MappingFunction;
import app.android.ResultMapper;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

import fragments.FragmentUtils;

import app.util.ActionConsumer;

import java.net.URISyntaxException;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import validation.DeepLinkValidator;

public abstract class InterceptingDeeplinkHandler {

    /**
     * Request code passed to startActivityForResult for the pay web screen; the result comes back
     * to sourceActivity with this value.
     */
    public static final  int REQUEST_PAYWEB = 4982734;
    private static final String TAG  = "InterceptingDeeplinkHandler";

    protected static final String PAY_WEB_DEEPLINK_REGEX       = "^(co.thefab.shape:\\/\\/payWeb|deeplink:\\/\\/payWeb).*$";

    BaseActivity sourceActivity;

    private final ImmutableMap<String, ActionConsumer<String>>     handler;
    @Deprecated
    private final ImmutableMap<String, ActionConsumer<String>>     handlerLegacy;
    private final ImmutableMap<String, DeepLinkValidator<String>>  validator;

    /**
     * The init methods run here, before any subclass constructor body, so overrides see subclass
     * fields that are still unset.
     */
    public InterceptingDeeplinkHandler(BaseActivity sourceActivity) {
        this.sourceActivity = sourceActivity;
        handler = initHandlerMap();
        handlerLegacy = initHandlerLegacyMap();
        validator = initValidatorMap();
    }

    /**
     * Pattern.matches needs the whole link to match the key. For example, "^(deeplink\/).*$"
     * accepts "deeplink/a" but not "x deeplink/a".
     */
    public static boolean matchesHandlerEntry(String deepLink, Map.Entry entry)
    {
        return Pattern.matches((String) entry.getKey(), deepLink);
    }

    public static boolean matchesLegacyHandlerEntry(String deepLink, Map.Entry entry)
    {
        return Pattern.matches((String) entry.getKey(), deepLink);
    }

    public static boolean matchesValidatorEntry(String filteredDeeplink, Map.Entry entry)
    {
        return Pattern.matches((String) entry.getKey(), filteredDeeplink);
    }

    public static void formatAndProcessActivityDeepLink(Activity sourceActivity, String deepLink, String scheme){
        sourceActivity.startActivity(getIntent(sourceActivity,deepLink,scheme));
    }

    private String getHttpAndHttpsDeepLinkReplacement(String deepLink) {
        boolean isHttps = deepLink.contains("https://shape.thefab.co");

        // Only the first web host prefix is swapped for the custom scheme, and the https form is
        // chosen when the link contains it. A link with neither prefix is returned unchanged.
        return isHttps ?
                deepLink.replaceFirst("https://shape.thefab.co/", "co.thefab.shape://")
                : deepLink.replaceFirst("http://shape.thefab.co/", "co.thefab.shape://");
    }

    public static Intent getIntent(Activity sourceActivity,String deepLink, String scheme ) {
        int deepLinkPrefixIndex =  deepLink.indexOf(scheme);
        String reformattedUri = deepLink.substring(deepLinkPrefixIndex + scheme.length());
        reformattedUri = sourceActivity.getPackageName() + "://" + reformattedUri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(reformattedUri));
        return intent;
    }

    private boolean getPayWebHideCloseParameter(DeepLinkParams params) {
        // An absent value gives false. A present value goes through Boolean.parseBoolean, so only
        // "true" in any letter case yields true, and "yes" or "1" yield false.
        final boolean isPayWebHideCloseAvailable = params.get("hideClose") != null;
        boolean isPayWebHideCloseEnabled = false;

        if (isPayWebHideCloseAvailable) {
            isPayWebHideCloseEnabled = Boolean.parseBoolean(params.get("hideClose"));
        }

        return isPayWebHideCloseEnabled;
    }

    private boolean getPayWebHideHideToolbarParameter(DeepLinkParams params) {
        final boolean isPayWebHideToolbarAvailable = params.get("hideToolbar") != null;
        boolean isPayWebHideToolbarEnabled = false;

        if (isPayWebHideToolbarAvailable) {
            isPayWebHideToolbarEnabled = Boolean.parseBoolean(params.get("hideToolbar"));
        }

        return isPayWebHideToolbarEnabled;
    }

    private Intent getPayWebIntent(DeepLinkParams params, String payWebFormattedDeepLink) {
        String reformattedDeepLink = payWebFormattedDeepLink;
        String url = params.get("url");
        String plan = params.get("plan");
        String module = params.get("module");

        // A module given in the deeplink takes precedence over the default module name
        if (!b2_2.v0(module)) {
            reformattedDeepLink = module;
        }

        boolean isHideClose = getPayWebHideCloseParameter(params);
        boolean isHideToolbar = getPayWebHideHideToolbarParameter(params);

        // The flags are sent as the strings "true" or "false", not as booleans, and url and plan
        // are passed through as read, which may be null.
        return new Intent(sourceActivity, PayWebActivity.class)
                .putExtra("hideToolbar", String.valueOf(isHideToolbar))
                .putExtra("hideClose", String.valueOf(isHideClose))
                .putExtra("url", url)
                .putExtra("plan", plan)
                .putExtra("module", reformattedDeepLink);
    }

    /**
     * A link counts as handled when the registry's idxMatch returns a non-null entry for it.
     */
    public boolean canDeepLinkBeHandled(String deepLink, AppDeepLinkModuleRegistry appDeepLinkModuleRegistry) {
        return appDeepLinkModuleRegistry.idxMatch(com.airbnb.deeplinkdispatch.h_2.f(deepLink, false)) != null;
    }

    /**
     *
     * The following method is designed to provide a way to check if a specific deeplink can be handled
     * by the handler which is responsible to process the deeplink
     *
     * @param   deepLink the deeplink to check
     * @return  a boolean indicating if the deeplink can be processed
     * */
    public boolean canHandleDeepLink(String deepLink) {
        // With no matching validator the link is accepted. Because the default validator map is
        // empty, subclasses that do not override initValidatorMap accept every link here.
        Optional<DeepLinkValidator<String>> deepLinkMethodValidator = getDeepLinkMethodValidator(deepLink);

        if (deepLinkMethodValidator.isPresent()) {
            return deepLinkMethodValidator.get().apply(deepLink);
        }
        else return true;
    }

    /**
     * Rewrites a web link to the custom scheme first, then asks a newly created registry.
     */
    public Boolean canProcessHttpsOrHttpDeepLink(String deepLink) {
        deepLink = getHttpAndHttpsDeepLinkReplacement(deepLink);
        return canDeepLinkBeHandled(deepLink, new AppDeepLinkModuleRegistry());
    }

    /**
     * Hook called after processHttpOrHttps launches. It is empty here, so the activity stays open
     * unless a subclass overrides it.
     */
    public void finishActivityAfterHandlingIfNeeded() {
        //do nothing
    }

    public Optional<ActionConsumer<String>> getDeepLinkMethodHandler(ImmutableMap<String, ActionConsumer<String>> handler,
                                                                     ImmutableMap<String, ActionConsumer<String>> legacyHandler,
                                                                     String deepLink) {
        // Scans entries in insertion order and keeps the first one the predicate accepts, so
        // earlier keys win over broader later ones.
        Optional<Map.Entry<String, ActionConsumer<String>>> entry =
                handler
                        .entrySet()
                        .stream()
                        .filter(new StringMatchPredicate(deepLink, 0))
                        .findFirst();

        // The legacy map is searched only when the main map has no match, so a link that matches
        // both always goes to the main entry.
        if (entry.isPresent()) {
            return entry.map(new ResultMapper(1));
        }
        else return legacyHandler
                .entrySet()
                .stream()
                .filter(new DeeplinkKeyPredicate(deepLink, 0))
                .findFirst()
                .map(new MappingFunction(1));
    }

    public Optional<DeepLinkValidator<String>> getDeepLinkMethodValidator(String deepLink) {
        return validator
                .entrySet()
                .stream()
                .filter(new StringMatchPredicate(deepLink, 1))
                .findFirst()
                .map(new ResultMapper(2));
    }

    /**
     * Pairs the http and https web-link patterns with their validators; a subclass can return this
     * map from initValidatorMap.
     */
    public ImmutableMap<String, DeepLinkValidator<String>> getHttpAndHttpsValidator() {
        return (new ImmutableMap.Builder<String, DeepLinkValidator<String>>())
                .put("^(http://shape.thefab.co\\/).*$", new DeeplinkFilterPredicate(this, 0))
                .put("^(https://shape.thefab.co\\/).*$", new DeeplinkAvailabilityPredicate(this, 0))
                .build();
    }

    public abstract ImmutableMap<String, ActionConsumer<String>> initHandlerLegacyMap();

    public abstract ImmutableMap<String, ActionConsumer<String>> initHandlerMap();

    public ImmutableMap<String, DeepLinkValidator<String>> initValidatorMap(){
        return new ImmutableMap.Builder<String, DeepLinkValidator<String>>().build();
    }

    /**
     * The consumer runs only when a handler is found and validation passes. Otherwise nothing is
     * called, and false tells the caller the link was not taken.
     */
    public boolean process(String deepLink) {
        Optional<ActionConsumer<String>> deepLinkMethodHandler =
                getDeepLinkMethodHandler(handler, handlerLegacy, deepLink);

        if (deepLinkMethodHandler.isPresent() && canHandleDeepLink(deepLink)) {
            deepLinkMethodHandler.get().accept(deepLink);
            return true;
        } else{
            return false;
        }
    }

    public void processHttpOrHttps(String deepLink) {
        String deepLinkRep = getHttpAndHttpsDeepLinkReplacement(deepLink);
        // After the rewrite, the custom scheme is stripped and replaced by the package name before
        // the launch.
        formatAndProcessActivityDeepLink(sourceActivity,deepLinkRep,"co.thefab.shape://");
        finishActivityAfterHandlingIfNeeded();

    }

    public void processPayWebDeepLink(String deepLink, Fragment attachFragment, String payWebFormattedDeepLink) {
        try {
            final DeepLinkParams params   = DeepLinkParser.parse(deepLink);
            // Parsing happens before the intent is built, so a malformed link starts no activity.
            sourceActivity.startActivityForResult(getPayWebIntent(params, payWebFormattedDeepLink), REQUEST_PAYWEB);
        } catch (URISyntaxException e) {
            Ln.wtf(TAG, e, "Error handling onboarding pay web deeplink %s", deepLink);
            // On a parse failure the error is logged, and the given fragment, if any, is removed
            // from sourceActivity.
            if (attachFragment != null) {
                FragmentUtils.removeFragment(sourceActivity, attachFragment);
            }
        }
    }
}
