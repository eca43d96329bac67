/*
 * Turns product aliases into store or web product ids, choosing each id by a remote config key
 * with a productConfig default as fallback. It sorts SKUs by billing period (weekly, monthly,
 * quarterly, semester, yearly, lifetime) and uses that to pick default, annual, secondary and
 * upgrade targets. It also builds sphere config URLs and UTM analytics parameters. Purchase work
 * runs as chained Task2 steps: loadAvailableProducts fetches the latest purchased product with its
 * default target, observePurchase writes premium status and then runs the web subscription step,
 * and trackPurchase2 chooses an event name and hands it to an analytics tracker. All collaborators
 * are injected final fields, and the instance registers itself as an auth listener when it is
 * built.
 */
package co.sylavik.shared.billing;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.auth.AuthProvider;
import app.auth.UserAuthManager;
import app.android.TaskContinuation;
import app.campaign3.CampaignAnalytics;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.config.share.model.UtmParams;
import co.sylavik.shared.data.enums.CardType;

import app.async.ResultContinuation;
import app.dailycheck.LetterProvider;
import app.dailycheck.OneDayProvider;
import app.factories2.DispatchCallable;
import app.factories2.ContextSupplier;
import functional.Predicates;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import app.language.LanguageSelector;
import app.language.OnboardingState;
import migration.AffectedUsersMigration;
import app.functional.GarviDexModel;

import app.purchase.BillingEnvironment;
import app.purchase.PremiumStatusWriter;
import app.purchase.ProductsFetchTracker;
import app.purchase.PurchaseAnalyticsTracker;
import app.purchase.SkuMatcher;
import app.purchase.SubscriptionBillingApi;
import app.purchase.SubscriptionNames;
import app.purchase.TemplateResolver;
import app.purchase.WebSubscriptionTask;

import remoteconfig.RemoteConfig;

import app.repository.AppComponent;

import app.storage.UserStorage;

import store.SubscriptionStore;

import subscription.PriceSource;
import subscription.RatingPrompt;
import subscription.SubscriptionState;
import subscription.TrialChecker;

import app.task.Task2;

import app.time.Clock;

/**
 * Holds no mutable state of its own; every result comes from the injected collaborators, so
 * calling methods in a different order changes nothing here beyond what those collaborators do.
 */
public final class PurchaseManager implements UserAuthManager.AuthListener {

    private static final String TAG = "PurchaseManager";

    /**
     * Gives the fallback product id for each remote config key and answers every SKU period test
     * (isWeeklySku, isIntroSku and so on) that drives the id choices below.
     */
    public final SubscriptionBillingApi productConfig;
    /**
     * Read only for the "sphere_features" flag in isSphereEnabled.
     */
    public final Feature features;

    public final SubscriptionState storeState;

    public final TemplateResolver templateResolver;
    /** The sphere templates' product lookup by id or alias, and their trial durations in words. */
    public final catalog.ProductCatalog productCatalog = new catalog.ProductCatalog(this);
    /**
     * Built in the constructor from the preferences collaborator rather than injected.
     */
    public final app.purchase.TrialDurationFormatter trialDurationFormatter;
    /**
     * Splits web SKUs from store SKUs, which decides whether the product_web_* key or the store
     * key is used.
     */
    public final SkuMatcher skuMatcher;
    public final RatingPrompt ratingPrompt;
    public final TrialChecker trialChecker;
    public final OnboardingState completionTracker;
    /**
     * Source of product ids, trial durations and sphere URLs; its values take priority over the
     * productConfig defaults passed alongside each key.
     */
    public final RemoteConfig remoteConfig;

    /**
     * The UserAuthManager this instance listens to; its isLoggedIn result gates the prompt in
     * onAuthEvent.
     */
    public final UserAuthManager eventBus;
    public final SubscriptionNames subscriptionMapper;
    public final SubscriptionStore subscriptionStore;
    /**
     * Supplies the latest purchased product, the web subscriber state and the user source that the
     * methods below branch on.
     */
    public final UserStorage userSession;
    public final ProductsFetchTracker purchaseTracker;
    /**
     * Used by loadAvailableProducts; observePurchase takes its own ProductFetcher argument and
     * does not use this field.
     */
    public final ProductFetcher productFetcher;
    public final PriceSource priceSource;

    public final LanguageSelector preferences;
    public final Clock reminderScheduler;
    public final AppComponent userManager;
    /**
     * Passed to the DispatchCallable that starts the analytics task in trackPurchase2.
     */
    public final CampaignAnalytics scheduler;
    public final AnalyticsTracker analytics;

    /**
     * Every collaborator is stored as given; the constructor argument experimentFlags ends up in
     * the completionTracker field.
     */
    public PurchaseManager(RemoteConfig remoteConfig, SubscriptionBillingApi productConfig, UserStorage userSession, PriceSource priceSource, OnboardingState experimentFlags, AppComponent userManager, Feature features, ProductFetcher productFetcher, UserAuthManager eventBus, AnalyticsTracker analytics, Clock reminderScheduler, SubscriptionStore subscriptionStore, CampaignAnalytics scheduler, LanguageSelector preferences, ProductsFetchTracker purchaseTracker, RatingPrompt ratingPrompt, TrialChecker trialChecker, SubscriptionState storeState, SubscriptionNames subscriptionMapper, SkuMatcher skuMatcher, TemplateResolver templateResolver) {
        this.remoteConfig = remoteConfig;
        this.productConfig = productConfig;
        this.userSession = userSession;
        this.priceSource = priceSource;
        this.completionTracker = experimentFlags;
        this.userManager = userManager;
        this.features = features;
        this.productFetcher = productFetcher;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.reminderScheduler = reminderScheduler;
        this.subscriptionStore = subscriptionStore;
        this.scheduler = scheduler;
        this.preferences = preferences;
        this.purchaseTracker = purchaseTracker;
        this.ratingPrompt = ratingPrompt;
        this.trialChecker = trialChecker;
        this.storeState = storeState;
        this.subscriptionMapper = subscriptionMapper;
        this.skuMatcher = skuMatcher;
        this.templateResolver = templateResolver;
        // Only object built here; it is created from the same preferences instance that is stored
        // above.
        this.trialDurationFormatter = new app.purchase.TrialDurationFormatter(preferences);

        // Registration comes last, so by the time onAuthEvent runs, eventBus, userSession and
        // ratingPrompt are already assigned.
        eventBus.addAuthListener(this);
    }

    /**
     * Asks remote config for key and falls back to defaultValue; the result is returned only when
     * b2_2.t0 accepts it.
     */
    public final String getProductId(String key, String defaultValue) {
        String productId = remoteConfig.getString(key, defaultValue);
        if (b2_2.t0(productId)) {
            return productId;
        }
        // Logged with Ln.wtf, since neither the remote value nor the local default gave a usable
        // id.
        Ln.wtf(TAG, "Product id for: [%s] is not available remotely nor locally", key);
        // For key "product_weekly_normal_id" this returns "MISSING_product_weekly_normal_id", so
        // callers still get a non-null string that names the failing key.
        return "MISSING_" + key;

    }

    // Aliases that are not known are returned unchanged
    public final String getProductIdFromAlias(String productIdAlias) {
        // Matching is case-insensitive: the known aliases use equalsIgnoreCase and the legacy SKU
        // list is checked against the lowercased alias, so "NormalAnnual" goes into the switch
        // while "com.some.sku" comes back unchanged.
        if ((productIdAlias.equalsIgnoreCase("normalweekly") ||
                productIdAlias.equalsIgnoreCase("discountweekly") ||
                productIdAlias.equalsIgnoreCase("normalmonthly") ||
                productIdAlias.equalsIgnoreCase("normalmonthlyproduct") ||
                productIdAlias.equalsIgnoreCase("discountmonthly") ||
                productIdAlias.equalsIgnoreCase("discountmonthlyproduct") ||
                productIdAlias.equalsIgnoreCase("secondarymonthly") ||
                productIdAlias.equalsIgnoreCase("secondarymonthlyproduct") ||
                productIdAlias.equalsIgnoreCase("normalsemester") ||
                productIdAlias.equalsIgnoreCase("normalsemesterproduct") ||
                productIdAlias.equalsIgnoreCase("discountsemester") ||
                productIdAlias.equalsIgnoreCase("discountsemesterproduct") ||
                productIdAlias.equalsIgnoreCase("secondarysemester") ||
                productIdAlias.equalsIgnoreCase("secondarysemesterproduct") ||
                productIdAlias.equalsIgnoreCase("normalannual") ||
                productIdAlias.equalsIgnoreCase("normalannualproduct") ||
                productIdAlias.equalsIgnoreCase("discountannual") ||
                productIdAlias.equalsIgnoreCase("discountannualproduct") ||
                productIdAlias.equalsIgnoreCase("secondaryannual") ||
                productIdAlias.equalsIgnoreCase("secondaryannualproduct") ||
                productIdAlias.equalsIgnoreCase("normallifetime") ||
                AffectedUsersMigration.getLegacySkus().contains(productIdAlias.toLowerCase()))) {
            // Each alias and its "product" suffix variant share a case, for example
            // "discountmonthly" and "discountmonthlyproduct" both resolve
            // product_monthly_discount_id. The secondary and annual normal aliases go through the
            // helper getters, which read the same keys.
            switch (productIdAlias.toLowerCase()) {
                case "normalweekly":
                    return getProductId("product_weekly_normal_id", productConfig.getCurrentPlanId());
                case "discountweekly":
                    return getProductId("product_weekly_discount_id", productConfig.getPlanKey());
                case "normalmonthly":
                case "normalmonthlyproduct":
                    return getProductId("product_monthly_normal_id", productConfig.getRegionCode());
                case "discountmonthly":
                case "discountmonthlyproduct":
                    return getProductId("product_monthly_discount_id", productConfig.getBillingState());
                case "secondarymonthly":
                case "secondarymonthlyproduct":
                    return getMonthlySecondaryProductId();
                case "normalsemester":
                case "normalsemesterproduct":
                    return getProductId("product_semester_normal_id", productConfig.getPlanDescription());
                case "discountsemester":
                case "discountsemesterproduct":
                    return getProductId("product_semester_discount_id", productConfig.getLastSku());
                case "secondarysemester":
                case "secondarysemesterproduct":
                    return getSemesterSecondaryProductId();
                case "normalannual":
                case "normalannualproduct":
                    return getAnnualNormalProductId();
                case "discountannual":
                case "discountannualproduct":
                    return getProductId("product_annual_discount_id", productConfig.getRetryToken());
                case "secondaryannual":
                case "secondaryannualproduct":
                    return getAnnualSecondaryProductId();
                case "normallifetime":
                    return getProductId("product_lifetime_normal_id", productConfig.getOrderToken());
                case "webnormalmonthly":
                    return getProductId("product_web_monthly_normal_id", productConfig.getPlanCurrency());
                case "webdiscountmonthly":
                    return getProductId("product_web_monthly_discount_id", productConfig.getDeviceId());
                case "websecondarymonthly":
                    return getProductId("product_web_monthly_secondary_id", productConfig.getSemesterLabel());
                case "webnormalquarterly":
                    return remoteConfig.getString("product_web_quarterly_normal_id", productConfig.getEnvironmentName());
                case "webdiscountquarterly":
                    return remoteConfig.getString("product_web_quarterly_discount_id", productConfig.getPlanTitle());
                case "websecondaryquarterly":
                    return getProductId("product_web_quarterly_secondary_id", productConfig.getPlanLabel());
                case "webnormalsemester":
                    return remoteConfig.getString("product_web_semester_normal_id", productConfig.getPendingSku());
                case "webdiscountsemester":
                    return remoteConfig.getString("product_web_semester_discount_id", productConfig.getPlanDisplayName());
                case "websecondarysemester":
                    return getProductId("product_web_semester_secondary_id", productConfig.getOfferId());
                case "webnormalannual":
                    return getProductId("product_web_annual_normal_id", productConfig.getStoreName());
                case "webdiscountannual":
                    return getProductId("product_web_annual_discount_id", productConfig.getMonthlyLabel());
                case "websecondaryannual":
                    return getProductId("product_web_annual_secondary_id", productConfig.getDefaultSku());
                case "webnormallifetime":
                    return remoteConfig.getString("product_web_lifetime_normal_id", productConfig.getUserToken());
                case "webdiscountlifetime":
                    return remoteConfig.getString("product_web_lifetime_discount_id", productConfig.getPlanSource());
                case "websecondarylifetime":
                    return getProductId("product_web_lifetime_secondary_id", productConfig.getProductId());
                default:
                    // Reached when an alias gets past the check above through the legacy SKU list
                    // but matches no case; the exception goes straight to the caller.
                    throw new RuntimeException("getProductIdFromAlias: Unknown productIdAlias [ " + productIdAlias + " ]");
            }
        } else {
            return productIdAlias;
        }
    }

    /**
     * Keeps input order, leaves unknown aliases unchanged and drops null ids. An exception from
     * getProductIdFromAlias stops the whole stream.
     */
    public final List<String> getProductIds(ArrayList<String> productIdsAlias) {
        return productIdsAlias
                .stream()
                .map(this::getProductIdFromAlias)
                .filter(new Predicates.NotNull<>())
                .collect(Collectors.toList());
    }

    /**
     * The product ids of a pay deep link's product alias or id; an invalid link gives an empty list.
     */
    public final Task2<List<String>> getProductIds(String payDeepLink) {
        ArrayList<String> aliases = new ArrayList<>();
        app.pay.deeplink.PayDeepLink.parseAliasOrId(payDeepLink).ifPresent(aliases::add);
        return Task2.forResult(getProductIds(aliases));
    }

    /**
     * Maps one-to-one with no null filter, so the output has the same size and order as the input,
     * for example ["normalannual", "abc"] becomes [annual normal id, "abc"].
     */
    public final ArrayList<String> convertAliasesToIds(List<String> listOfAliases) {
        ArrayList<String> convertedIds = new ArrayList<>(listOfAliases.size());
        for (String alias : listOfAliases) {
            convertedIds.add(getProductIdFromAlias(alias));
        }
        return convertedIds;
    }

    /**
     * Shared by the alias switch, getAnnualProductId and getDefaultProductId, so all three read
     * the same key and fallback.
     */
    public final String getAnnualNormalProductId() {
        return getProductId("product_annual_normal_id", productConfig.getSubscriptionState());
    }

    /**
     * The annual plan a subscriber of productId upgrades to: the web or store annual id, the
     * discounted one for an intro SKU, as getDefaultProductId picks it for a non-weekly SKU.
     */
    public final String getAnnualProductId(String productId) {
        boolean isWebProduct = skuMatcher.isWebSku(productId);
        if (productConfig.isIntroSku(productId)) {
            return isWebProduct ? getProductId("product_web_annual_discount_id", productConfig.getMonthlyLabel()) : getProductId("product_annual_discount_id", productConfig.getRetryToken());
        }
        return isWebProduct ? getProductId("product_web_annual_normal_id", productConfig.getStoreName()) : getAnnualNormalProductId();
    }

    /**
     * This getter and the two below pair a product_*_secondary_id key with its own productConfig
     * default, and getSecondaryProductIds tests those same defaults.
     */
    public final String getMonthlySecondaryProductId() {
        return getProductId("product_monthly_secondary_id", productConfig.getStoreKey());
    }

    public final String getAnnualSecondaryProductId() {
        return getProductId("product_annual_secondary_id", productConfig.getTrialState());
    }

    public final String getSemesterSecondaryProductId() {
        return getProductId("product_semester_secondary_id", productConfig.getProductPrefix());
    }

    /**
     * HashSet, so if two secondary getters resolve to the same id it appears once; the set is
     * empty when b2_2.t0 accepts none of the three defaults.
     */
    public final HashSet<String> getSecondaryProductIds() {
        HashSet<String> secondaryProductIds = new HashSet<>();
        // Each secondary id is added only when b2_2.t0 accepts its productConfig default, checked
        // before any remote lookup.
        if (b2_2.t0(productConfig.getTrialState())) {
            secondaryProductIds.add(getAnnualSecondaryProductId());
        }
        if (b2_2.t0(productConfig.getStoreKey())) {
            secondaryProductIds.add(getMonthlySecondaryProductId());
        }
        if (b2_2.t0(productConfig.getProductPrefix())) {
            secondaryProductIds.add(getSemesterSecondaryProductId());
        }
        return secondaryProductIds;
    }

    /**
     * The first matching period wins, checked in the order monthly, quarterly, semester, yearly. A
     * SKU that matches none of them, such as a weekly or lifetime one, is returned unchanged.
     */
    public final String getSecondaryProductId(String productId) {
        boolean webProduct = skuMatcher.isWebSku(productId);
        String secondaryProductId = productId;
        if (productConfig.isMonthlySku(productId)) {
            secondaryProductId = webProduct ? getProductId("product_web_monthly_secondary_id", productConfig.getSemesterLabel()) : getMonthlySecondaryProductId();
        } else if (productConfig.isQuarterlySku(productId)) {
            // Quarterly has no store branch, so it always resolves to the web quarterly secondary
            // id.
            secondaryProductId = getProductId("product_web_quarterly_secondary_id", productConfig.getPlanLabel());
        } else if (isSemesterProduct(productId)) {
            secondaryProductId = webProduct ? getProductId("product_web_semester_secondary_id", productConfig.getOfferId()) : getSemesterSecondaryProductId();
        } else if (productConfig.isYearlySku(productId)) {
            secondaryProductId = webProduct ? getProductId("product_web_annual_secondary_id", productConfig.getDefaultSku()) : getAnnualSecondaryProductId();
        }
        return secondaryProductId;

    }

    public final boolean isLifetimeProduct(String sku) {
        return productConfig.isLifetimeSku(sku);
    }

    public final boolean isSemesterProduct(String sku) {
        return productConfig.isSemesterSku(sku);
    }

    /**
     * Ranks periods weekly < monthly < quarterly < semester < yearly < lifetime and counts only a
     * move to a strictly longer period. Weekly to yearly is true, yearly to monthly or monthly to
     * monthly is false, and a lifetime fromSku or an unclassified SKU is always false.
     */
    public final boolean isUpgrade(String fromSku, String toSku) {
        boolean weeklyProductUpgrade = productConfig.isWeeklySku(fromSku) && (productConfig.isMonthlySku(toSku) || productConfig.isQuarterlySku(toSku) || productConfig.isSemesterSku(toSku) || productConfig.isYearlySku(toSku) || productConfig.isLifetimeSku(toSku));
        boolean monthlyProductUpgrade = productConfig.isMonthlySku(fromSku) && (productConfig.isQuarterlySku(toSku) || productConfig.isSemesterSku(toSku) || productConfig.isYearlySku(toSku) || productConfig.isLifetimeSku(toSku));
        boolean quarterlyProductUpgrade = productConfig.isQuarterlySku(fromSku) && (productConfig.isSemesterSku(toSku) || productConfig.isYearlySku(toSku) || productConfig.isLifetimeSku(toSku));
        boolean semesterProductUpgrade = productConfig.isSemesterSku(fromSku) && (productConfig.isYearlySku(toSku) || productConfig.isLifetimeSku(toSku));
        boolean annualProductUpgrade = productConfig.isYearlySku(fromSku) && productConfig.isLifetimeSku(toSku);
        return weeklyProductUpgrade || monthlyProductUpgrade || quarterlyProductUpgrade || semesterProductUpgrade || annualProductUpgrade;
    }

    /**
     * All three must hold; a null user source is not equal to "study", so it does not block this.
     */
    public final boolean isSphereEnabled() {
        return productConfig.isLifetimeOwned() && features.evaluateFlag("sphere_features")
                 && !"study".equals(userSession.getUserSource());
    }

    public final String getUrlForSphere(CardType sphereName) {
        String configUrl = null;
        // CardType values other than these three leave the URL null.
        switch (sphereName) {

            case SPHERE_LETTER:
                configUrl = getConfigUrl("letter");
                break;
            case SPHERE_REMINDER:
                configUrl = getConfigUrl("oneday");
                break;
            case SPHERE_SUBSCRIBERS:
                configUrl = getConfigUrl("congrat");
                break;

        }
        return configUrl;
    }

    /**
     * Only "congrat" comes from productConfig; "letter" and "oneday" have their own remote keys,
     * and any other name, including unrecognised ones, falls back to config_url_go_premium.
     */
    public final String getConfigUrl(String sphereName) {
        switch (sphereName) {

            case "letter":
                // Remote config returns the stored string when present and otherwise calls the
                // supplied provider for the value.
                return remoteConfig.getStringOrDefault("config_url_letter_ceo", new LetterProvider(this, 18));
            case "oneday":
                return remoteConfig.getStringOrDefault("config_url_sphere_reminder", new OneDayProvider(this, 20));
            case "congrat":
                return productConfig.getPlanKeyFor("congrat");
            default:
                return remoteConfig.getStringOrDefault("config_url_go_premium", new ContextSupplier(this, 1));
        }
    }

    /**
     * A null utmParams adds nothing. initial chooses the key set: with initial true a campaign is
     * put as "initialUtmCampaign", otherwise as "utmCampaign".
     */
    public static void addUtmParams(AnalyticsEvent.EventParams event, UtmParams utmParams, boolean initial) {
        if (utmParams != null) {
            // Each of the five fields is put only when b2_2.t0 accepts its value, so rejected
            // fields leave no key at all rather than an empty one.
            if (b2_2.t0(utmParams.utmCampaign())) {
                event.put(initial ? "initialUtmCampaign" : "utmCampaign", utmParams.utmCampaign());
            }
            if (b2_2.t0(utmParams.utmContent())) {
                event.put(initial ? "initialUtmContent" : "utmContent", utmParams.utmContent());
            }
            if (b2_2.t0(utmParams.utmMedium())) {
                event.put(initial ? "initialUtmMedium" : "utmMedium", utmParams.utmMedium());
            }
            if (b2_2.t0(utmParams.utmSource())) {
                event.put(initial ? "initialUtmSource" : "utmSource", utmParams.utmSource());
            }
            if (b2_2.t0(utmParams.utmTerm())) {
                event.put(initial ? "initialUtmTerm" : "utmTerm", utmParams.utmTerm());
            }
        }
    }

    // Collects the non-blank names written as {{name}} in the text
    public static ArrayList<String> extractPlaceholders(String text) {
        // The reluctant group makes "{{a}} and {{b}}" yield a and b instead of one match "a}} and
        // {{b". Because '.' skips line breaks, a name split over two lines is not found. The
        // pattern is compiled again on every call.
        Matcher matcher = Pattern.compile("\\{\\{(.*?)\\}\\}").matcher(text);
        ArrayList<String> placeholders = new ArrayList<>();
        while (matcher.find()) {
            String placeholder = matcher.group(1);
            // The blank test trims, but the stored name does not: "{{ x }}" adds " x ", while "{{
            // }}" adds nothing.
            if (placeholder != null && !"".equals(placeholder.trim())) {
                placeholders.add(placeholder);
            }
        }
        return placeholders;
    }

    /**
     * The alias is lowercased before the switch, so case does not matter. Weekly aliases fall back
     * to 3 days and all other remote keys to 7, each overridable through remote config.
     */
    public final int getTrialDurationFromAlias(String productIdAlias) {
        switch (productIdAlias.toLowerCase()) {
            case "normalweekly":
                productConfig.getWeeklyNormalTrialDuration();
                return remoteConfig.getInteger("product_weekly_normal_trial_duration", 3);
            case "discountweekly":
                productConfig.getWeeklyDiscountTrialDuration();
                return remoteConfig.getInteger("product_weekly_discount_trial_duration", 3);
            case "normalmonthly":
            case "normalmonthlyproduct":
                productConfig.getMonthlyNormalTrialDuration();
                return remoteConfig.getInteger("product_monthly_normal_trial_duration", 7);
            case "discountmonthly":
            case "discountmonthlyproduct":
                productConfig.getMonthlyDiscountTrialDuration();
                return remoteConfig.getInteger("product_monthly_discount_trial_duration", 7);
            case "secondarymonthly":
            case "secondarymonthlyproduct":
                productConfig.getMonthlySecondaryTrialDuration();
                return remoteConfig.getInteger("product_monthly_secondary_trial_duration", 7);
            case "normalsemester":
            case "normalsemesterproduct":
                productConfig.getSemesterNormalTrialDuration();
                return remoteConfig.getInteger("product_semester_normal_trial_duration", 7);
            case "discountsemester":
            case "discountsemesterproduct":
                productConfig.getSemesterDiscountTrialDuration();
                return remoteConfig.getInteger("product_semester_discount_trial_duration", 7);
            case "secondarysemester":
            case "secondarysemesterproduct":
                productConfig.getSemesterSecondaryTrialDuration();
                return remoteConfig.getInteger("product_semester_secondary_trial_duration", 7);
            case "normalannual":
            case "normalannualproduct":
                productConfig.getAnnualNormalTrialDuration();
                return remoteConfig.getInteger("product_annual_normal_trial_duration", 7);
            case "discountannual":
            case "discountannualproduct":
                productConfig.getAnnualDiscountTrialDuration();
                return remoteConfig.getInteger("product_annual_discount_trial_duration", 7);
            case "secondaryannual":
            case "secondaryannualproduct":
                productConfig.getAnnualSecondaryTrialDuration();
                return remoteConfig.getInteger("product_annual_secondary_trial_duration", 7);
            // Every web alias returns a fixed 7 without consulting remote config.
            case "webnormalmonthly":
            case "webdiscountmonthly":
            case "websecondarymonthly":
            case "webnormalquarterly":
            case "webdiscountquarterly":
            case "websecondaryquarterly":
            case "webnormalsemester":
            case "webdiscountsemester":
            case "websecondarysemester":
            case "webnormalannual":
            case "webdiscountannual":
            case "websecondaryannual":
            case "webnormallifetime":
            case "webdiscountlifetime":
            case "websecondarylifetime":
                productConfig.getMonthlyNormalTrialDuration();
                return 7;
            case "normallifetime":
                productConfig.getLifetimeNormalTrialDuration();
                return remoteConfig.getInteger("product_lifetime_normal_trial_duration", 7);
            // An unknown alias does not throw, unlike getProductIdFromAlias; it is logged as an
            // error and gets 7.
            default:
                productConfig.getMonthlyNormalTrialDuration();
                Ln.e(TAG, "getTrialDurationFromAlias: Unknown productIdAlias [ " + productIdAlias + " ], returning default trial duration [ 7 ]");
                return 7;
        }
    }

    /**
     * Weekly SKUs map to a monthly product and every other SKU to an annual one, web or store to
     * match the input. An intro SKU gets the discount id, for example a non-intro weekly store SKU
     * gives product_monthly_normal_id with getRegionCode as fallback.
     */
    public final String getDefaultProductId(String currentProduct) {

        boolean isWebProduct = skuMatcher.isWebSku(currentProduct);

        // Intro SKUs stay on discount ids: weekly intro maps to monthly discount, any other intro
        // SKU maps to annual discount.
        if (productConfig.isIntroSku(currentProduct)) {

            return productConfig.isWeeklySku(currentProduct) ?
                    isWebProduct ? getProductId("product_web_monthly_discount_id", productConfig.getDeviceId()) : getProductId("product_monthly_discount_id", productConfig.getBillingState()) :
                    isWebProduct ? getProductId("product_web_annual_discount_id", productConfig.getMonthlyLabel()) : getProductId("product_annual_discount_id", productConfig.getRetryToken());
        }

        // Non-intro branch, same weekly/other split but with the normal monthly and annual keys.
        return productConfig.isWeeklySku(currentProduct) ? isWebProduct ? getProductId("product_web_monthly_normal_id", productConfig.getPlanCurrency()) : getProductId("product_monthly_normal_id", productConfig.getRegionCode()) :
                isWebProduct ? getProductId("product_web_annual_normal_id", productConfig.getStoreName()) : getAnnualNormalProductId();

    }

    /**
     * The result comes from the second continuation, which runs on the background executor after
     * the first has seen the fetched details with currentProduct and defaultProduct.
     */
    public final Task2<String> loadAvailableProducts() {
        String currentProduct = userSession.getLatestPurchasedProduct();
        String defaultProduct = getDefaultProductId(currentProduct);
        ArrayList<String> productSkus = new ArrayList<>();
        // Both SKUs are fetched only when b2_2.v0 rejects neither; otherwise an empty list is
        // sent, so the continuations still run but receive nothing to match.
        if (!b2_2.v0(currentProduct) && !b2_2.v0(defaultProduct)) {
            productSkus.add(currentProduct);
            productSkus.add(defaultProduct);
        }

        Task2<List<ProductDetails>> productDetailsTask;
        try {
            productDetailsTask = productFetcher.fetchProducts(productSkus);
        } catch (Exception e) {
            productDetailsTask = Task2.forResult(new ArrayList<>());
        }
        // The first step runs on Task2.DEFAULT_EXECUTOR and the second on
        // Task2.BACKGROUND_EXECUTOR, in that order.
        return productDetailsTask
                .continueWith(new ResultContinuation(this, currentProduct, defaultProduct, 4), Task2.DEFAULT_EXECUTOR)
                .continueWith(new TaskContinuation(this, 11), Task2.BACKGROUND_EXECUTOR);
    }

    @Override
    public final void onAuthEvent(AuthProvider.AuthId authId) {
        // authId is ignored; the prompt is shown when a web subscriber is seen logged out, and no
        // other auth event triggers it.
        if (!eventBus.isLoggedIn() && userSession.isWebSubscriber()) {
            ratingPrompt.show();
        }
    }

    /**
     * The productFetcher argument, not the field, reaches WebSubscriptionTask, and both UTM sets
     * and source are passed through untouched.
     */
    public final Task2<GarviDexModel> observePurchase(Purchase currentPurchase, boolean restoring, boolean webPurchase, boolean isPaid, BillingEnvironment billingService, ProductFetcher productFetcher, UtmParams tabAUtm, UtmParams referralUtm, String source) {
        // continueWithTask makes the web subscription step start only after PremiumStatusWriter's
        // call has finished, and the returned task carries that step's GarviDexModel.
        return Task2.call(new PremiumStatusWriter(this, currentPurchase, webPurchase, isPaid))
                .continueWithTask(new WebSubscriptionTask(this, currentPurchase, restoring, webPurchase, billingService, productFetcher, tabAUtm, referralUtm, source));
    }

    /**
     * Returns without waiting: the analytics work runs later in the subscribed task.
     */
    public final void trackPurchase2(Purchase currentPurchase, BillingEnvironment billingService, boolean importOrWeb, boolean restoring) {
        Ln.d(TAG, "trackPurchase() called with: currentPurchase = [" + currentPurchase + "]");

        // A restore, or a purchase whose fromSku b2_2.v0 accepts, is "Purchase Success". Otherwise
        // weekly to annual is "Subscription Upgraded" and annual to monthly is "Subscription
        // Changed".
        String eventName = !restoring && !b2_2.v0(currentPurchase.getFromSku())
                ? isUpgrade(currentPurchase.getFromSku(), currentPurchase.getSku()) ? "Subscription Upgraded" : "Subscription Changed"
                : "Purchase Success";
        // The DispatchCallable built from scheduler runs first, and its result is handed to
        // PurchaseAnalyticsTracker together with the chosen event name.
        Task2.call(new DispatchCallable(scheduler, 14))
                .subscribe(new PurchaseAnalyticsTracker(this, currentPurchase, billingService, importOrWeb, eventName));
    }

    /**
     * May throw; loadAvailableProducts turns a thrown exception into an empty product list.
     */
    public interface ProductFetcher {
        Task2<List<ProductDetails>> fetchProducts(List<String> skus);
    }
}
