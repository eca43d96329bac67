/*
 * Builds store SKU ids, classifies SKU strings by plan length and kind, parses default prices and
 * reads other strings from Android resources, and gates features by language tag and first app
 * version. Dot-style ids join getSubsDotTopic with dot-separated suffixes and dash-style ids join
 * getSubsDashTopic with dashes, so editing a suffix changes which SKU callers get. The SKU checks
 * match those same prefixes plus web SKUs that SkuMatcher recognizes, and each returns false for
 * null. Every void override here has an empty body.
 */
package app.async;

import android.content.Context;

import app.language.LanguageSelector;
import app.purchase.SkuMatcher;
import app.purchase.SubscriptionBillingApi;
import app.purchase.SubscriptionNames;
import app.storage.UserStorage;
import co.sylavik.app.R;
import co.sylavik.shared.data.enums.DravoVioType;

import java.util.Arrays;

public final class ProductIdProvider implements SubscriptionBillingApi {
    public final Context context;
    /**
     * Read only through getFirstAppVersion, in the two version gates.
     */
    public final UserStorage preferences;
    /**
     * Its language tag decides the version gates and isLifetimeOwned.
     */
    public final LanguageSelector localeProvider;
    /**
     * Supplies the dot and dash topic prefixes that every built SKU id starts with.
     */
    public final SubscriptionNames productIds;
    /**
     * Recognizes web and generic monthly SKUs for the classification checks.
     */
    public final SkuMatcher productMatcher;

    @Override
    public String getRegionCode() {
        // With a dot topic of "abc" this yields "abc.monthly.normal", which isMonthlySku accepts.
        return this.productIds.getSubsDotTopic() + ".monthly.normal";
    }

    @Override
    public String getRetryToken() {
        // Both isYearlySku and isIntroSku accept this id, through the annual and annual.discount
        // prefixes.
        return this.productIds.getSubsDotTopic() + ".annual.discount.49";
    }

    @Override
    public String getOrderToken() {
        // Accepted by isLifetimeSku and therefore by isSphereProduct.
        return this.productIds.getSubsDotTopic() + ".lifetime.normal";
    }

    @Override
    public String getUserToken() {
        // Same id as getProductId; isLifetimeSku accepts it only when SkuMatcher treats it as a
        // web SKU, because the dot prefix cannot match a dash-style id.
        return this.productIds.getSubsDashTopic() + "-lifetime-twohundredninetynine";
    }

    @Override
    public String getPlanSource() {
        return this.productIds.getSubsDashTopic() + "-lifetime-discount-onehundredfortynine";
    }

    @Override
    public String getSubscriptionState() {
        return this.productIds.getSubsDotTopic() + ".annual.discount.59";
    }

    @Override
    public String getTrialState() {
        // Contains "secondary", so isTrialSku accepts it, and isYearlySku accepts it through the
        // annual prefix.
        return this.productIds.getSubsDotTopic() + ".annual.secondary";
    }

    @Override
    public String getBillingState() {
        // Starts with the monthly.discount prefix, so both isMonthlySku and isIntroSku accept it.
        return this.productIds.getSubsDotTopic() + ".monthly.discount.half";
    }

    @Override
    public String getPendingSku() {
        // Same id as getOfferId.
        return this.productIds.getSubsDashTopic() + "-semester-fiftynine-trial";
    }

    @Override
    public String getCurrentPlanId() {
        // Same id as getPlanKey.
        return this.productIds.getSubsDotTopic() + ".weekly.normal";
    }

    @Override
    public String getLastSku() {
        return this.productIds.getSubsDotTopic() + ".semester.discount.half";
    }

    @Override
    public double getDiscountRate() {
        // Double.parseDouble expects a dot decimal separator whatever the device locale and throws
        // NumberFormatException for non-numeric text; the price getters below parse their
        // resources the same way.
        return Double.parseDouble(this.context.getString(R.string.default_monthly_price_monthly_plan));
    }

    @Override
    public double getIntroPrice() {
        return Double.parseDouble(this.context.getString(R.string.default_monthly_price_annual_plan));
    }

    @Override
    public double getRegionalPrice() {
        return Double.parseDouble(this.context.getString(R.string.default_monthly_price_quarterly_plan));
    }

    @Override
    public double getPriceAmount() {
        return Double.parseDouble(this.context.getString(R.string.default_weekly_price_weekly_plan));
    }

    @Override
    public double getTrialDays() {
        return Double.parseDouble(this.context.getString(R.string.default_price_life_time_plan));
    }

    @Override
    public double getRenewalPeriod() {
        return Double.parseDouble(this.context.getString(R.string.default_monthly_price_semester_plan));
    }

    @Override
    public boolean isLifetimeSku(String str) {
        if (str == null) {
            return false;
        }
        // Dot ids need the ".lifetime" prefix, while web SKUs only need "lifetime" somewhere in
        // the string.
        return str.startsWith(this.productIds.getSubsDotTopic() + ".lifetime") || (this.productMatcher.isWebSku(str) && str.contains("lifetime"));
    }

    @Override
    public boolean isSemesterSku(String str) {
        if (str == null) {
            return false;
        }
        // A web SKU containing "semester" still fails when SkuMatcher also calls it generic
        // monthly.
        return str.startsWith(this.productIds.getSubsDotTopic() + ".semester") || (this.productMatcher.isWebSku(str) && str.contains("semester") && !this.productMatcher.isMonthlyGenericSku(str));
    }

    @Override
    public boolean isIntroSku(String str) {
        if (str == null) {
            return false;
        }
        // The three fixed ids match only exactly, and any web SKU containing "discount" matches;
        // for example "abc.semester.discount.half" passes on the semester.discount prefix.
        return str.startsWith(this.productIds.getSubsDotTopic() + ".monthly.discount") || str.startsWith(this.productIds.getSubsDotTopic() + ".annual.discount") || str.startsWith(this.productIds.getSubsDotTopic() + ".semester.discount") || str.equals("discount_monthly_plan") || str.equals("discount_monthly_local_prices") || str.equals("discount_14days_monthly_local_prices") || str.equals(this.productIds.getSubsDotTopic() + ".monthly.half") || (this.productMatcher.isWebSku(str) && str.contains("discount"));
    }

    /**
     * The sphere product is the lifetime one: buying it cancels the subscription it replaces.
     */
    @Override
    public boolean isSphereProduct(String str) {
        return isLifetimeSku(str);
    }

    @Override
    public boolean isTrialSku(String str) {
        if (str == null) {
            return false;
        }
        // Any id with "secondary" anywhere matches, including the monthly, annual and semester
        // secondary ids built here.
        return str.contains("secondary");
    }

    @Override
    public boolean isQuarterlySku(String str) {
        if (str == null) {
            return false;
        }
        return str.startsWith(this.productIds.getSubsDotTopic() + ".quarterly") || (this.productMatcher.isWebSku(str) && str.contains("quarterly"));
    }

    @Override
    public boolean isYearlySku(String str) {
        if (str == null) {
            return false;
        }
        // For a web SKU that is not generic monthly, the inner semester test reduces to the id not
        // containing "semester", so a web id holding both "annual" and "semester" counts as
        // semester, not yearly.
        return str.startsWith(this.productIds.getSubsDotTopic() + ".annual") || (this.productMatcher.isWebSku(str) && str.contains("annual") && !(this.productMatcher.isWebSku(str) && str.contains("semester") && !this.productMatcher.isMonthlyGenericSku(str)) && !this.productMatcher.isMonthlyGenericSku(str));
    }

    @Override
    public boolean isMonthlySku(String str) {
        if (str == null) {
            return false;
        }
        // Unlike the other checks, a generic monthly SKU matches here without the web-SKU test.
        return str.startsWith(this.productIds.getSubsDotTopic() + ".monthly") || this.productMatcher.isMonthlyGenericSku(str);
    }

    @Override
    public boolean isWeeklySku(String str) {
        if (str == null) {
            return false;
        }
        return str.startsWith(this.productIds.getSubsDotTopic() + ".weekly") || (this.productMatcher.isWebSku(str) && str.contains("weekly"));
    }

    @Override
    public void refreshPlans() {
    }

    @Override
    public boolean isFreeProduct(String str) {
        if (str == null) {
            return false;
        }
        // Substring test, so "free" may appear anywhere in the id.
        return str.contains("free");
    }

    @Override
    public boolean isOneTimeSku(String str) {
        if (str == null) {
            return false;
        }
        return str.contains(".item.");
    }

    @Override
    public void reloadConfig() {
    }

    @Override
    public void resetPurchases() {
    }

    @Override
    public void invalidateCache() {
    }

    @Override
    public boolean isEnabledFor(DravoVioType dravoVioType) {
        // SPHERE is disabled before the language is consulted.
        if (dravoVioType == DravoVioType.SPHERE) {
            return false;
        }
        String languageTag = this.localeProvider.getLanguageTag();
        // A String switch throws NullPointerException on a null tag. For "en", a first version of
        // 32000 enables and 32100 disables; "de", "es", "fr" and "pt_br" allow up to 32299; any
        // other tag is enabled.
        switch (languageTag) {
            case "de":
            case "es":
            case "fr":
            case "pt_br":
                return this.preferences.getFirstAppVersion() < 32300;
            case "en":
                return this.preferences.getFirstAppVersion() < 32100;
            default:
                return true;
        }
    }

    @Override
    public boolean isSubscribed() {
        // Same language and version rule as isEnabledFor, without the SPHERE check.
        String languageTag = this.localeProvider.getLanguageTag();
        switch (languageTag) {
            case "de":
            case "es":
            case "fr":
            case "pt_br":
                return this.preferences.getFirstAppVersion() < 32300;
            case "en":
                return this.preferences.getFirstAppVersion() < 32100;
            default:
                return true;
        }
    }

    @Override
    public void disconnect() {
    }

    @Override
    public String getPlanDisplayName() {
        return this.productIds.getSubsDashTopic() + "-semester-discount-twentynine-trial";
    }

    @Override
    public String getStoreKey() {
        return this.productIds.getSubsDotTopic() + ".monthly.secondary";
    }

    @Override
    public String getOfferId() {
        return this.productIds.getSubsDashTopic() + "-semester-fiftynine-trial";
    }

    @Override
    public String getPlanTitle() {
        return this.productIds.getSubsDashTopic() + "-quarterly-discount-nineteen-trial";
    }

    @Override
    public String getPlanDescription() {
        return this.productIds.getSubsDotTopic() + ".semester.normal.price1";
    }

    @Override
    public String getSemesterLabel() {
        return this.productIds.getSubsDashTopic() + "-monthly-nineteen-trial";
    }

    @Override
    public String getDefaultSku() {
        return this.productIds.getSubsDashTopic() + "-annual-seventynine-trial";
    }

    @Override
    public String getEnvironmentName() {
        return this.productIds.getSubsDashTopic() + "-quarterly-plan-thirty-nine-trial";
    }

    @Override
    public String getStoreName() {
        return this.productIds.getSubsDashTopic() + "-annual-seventynine-trial";
    }

    @Override
    public void markPurchasesSynced() {
    }

    @Override
    public void flushQueue() {
    }

    @Override
    public void notifyChanged() {
    }

    @Override
    public String getLocale() {
        return this.context.getString(R.string.purchase_currency_default);
    }

    @Override
    public void clearPending() {
    }

    @Override
    public String getLanguage() {
        return this.context.getString(R.string.sphere_letter_date_format);
    }

    @Override
    public String getTerms() {
        return this.context.getString(R.string.terms);
    }

    @Override
    public String getDeviceId() {
        return this.productIds.getSubsDashTopic() + "-monthly-nine-dollars";
    }

    @Override
    public void restorePurchases() {
    }

    @Override
    public void saveState() {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public boolean isLifetimeOwned() {
        // True only for the five listed tags; no purchase record is consulted.
        return Arrays.asList("en", "es", "fr", "de", "pt_br").contains(this.localeProvider.getLanguageTag());
    }

    @Override
    public String getPlanKey() {
        return this.productIds.getSubsDotTopic() + ".weekly.normal";
    }

    @Override
    public String getPlanKeyFor(String str) {
        // A null key throws NullPointerException; any key outside the three cases gets the default
        // path resource.
        switch (str) {
            case "letter":
                return this.context.getString(R.string.letter_ceo_path);
            case "oneday":
                return this.context.getString(R.string.sphere_reminder_url);
            case "congrat":
                return this.context.getString(R.string.sphere_subscribers_url_android);
            default:
                return this.context.getString(R.string.go_premium_path_android);
        }
    }

    /**
     * Stores the collaborators without checks; the getters and classifiers dereference them on
     * each call.
     */
    public ProductIdProvider(Context context, UserStorage preferences, LanguageSelector localeProvider, SubscriptionNames productIds, SkuMatcher productMatcher) {
        this.context = context;
        this.preferences = preferences;
        this.localeProvider = localeProvider;
        this.productIds = productIds;
        this.productMatcher = productMatcher;
    }

    @Override
    public String getPlanLabel() {
        // Same id as getEnvironmentName.
        return this.productIds.getSubsDashTopic() + "-quarterly-plan-thirty-nine-trial";
    }

    @Override
    public String getPlanCurrency() {
        return this.productIds.getSubsDashTopic() + "-monthly-nineteen-trial";
    }

    @Override
    public String getMonthlyLabel() {
        return this.productIds.getSubsDashTopic() + "-annual-discount-trial-thirtynine";
    }

    @Override
    public String getProductId() {
        // Same id as getUserToken.
        return this.productIds.getSubsDashTopic() + "-lifetime-twohundredninetynine";
    }

    @Override
    public String getProductPrefix() {
        // Contains "secondary", so both isTrialSku and isSemesterSku accept it.
        return this.productIds.getSubsDotTopic() + ".semester.secondary";
    }
}
