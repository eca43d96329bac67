/*
 * Turns template keys into values. Keys containing a colon look up a product by the text after it,
 * and keys without one match fixed names. hasAnswerValue compares a stored answer with the value
 * written in a key. newPriceFormat hands the purchase manager and product list to a price builder.
 */
package app.purchase;

import java.util.List;
import java.util.Optional;

import app.language.LanguageSelector;
import app.storage.UserStorage;
import app.time.Clock;
import catalog.ProductCatalog;
import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.billing.PurchaseManager;
import remoteconfig.RemoteConfig;

/**
 * Resolves a sphere template's keys (SubscriptionTask 0) from what it is built with: the fetched
 * products, the user's session, the store's country and the app's language. The plain keys it
 * knows are named after those values: "country", "language", "name", "email", "premium",
 * "title:PRODUCT" and "currency:PRODUCT". A strict template fails on any other key; a lenient one
 * leaves it empty.
 */
public final class SphereTemplateResolver {
    public final List<ProductDetails> products;
    public final UserStorage userStorage;
    public final RemoteConfig remoteConfig;
    public final PurchaseManager purchaseManager;
    public final String storeCountry;
    public final SubscriptionBillingApi productConfig;
    public final Clock clock;
    public final LanguageSelector localeProvider;
    public final boolean strict;
    public final ProductCatalog productCatalog;
    public final subscription.PriceSource priceCalculator;
    public final TrialDurationFormatter trialDurationFormatter;
    public final TemplateResolver todayDateFormatter;

    public SphereTemplateResolver(List<ProductDetails> products, UserStorage userStorage, RemoteConfig remoteConfig,
                                  PurchaseManager purchaseManager, String storeCountry, SubscriptionBillingApi productConfig,
                                  Clock clock, LanguageSelector localeProvider, boolean strict, ProductCatalog productCatalog,
                                  subscription.PriceSource priceCalculator, TrialDurationFormatter trialDurationFormatter,
                                  TemplateResolver todayDateFormatter) {
        this.products = products;
        this.userStorage = userStorage;
        this.remoteConfig = remoteConfig;
        this.purchaseManager = purchaseManager;
        this.storeCountry = storeCountry;
        this.productConfig = productConfig;
        this.clock = clock;
        this.localeProvider = localeProvider;
        this.strict = strict;
        this.productCatalog = productCatalog;
        this.priceCalculator = priceCalculator;
        this.trialDurationFormatter = trialDurationFormatter;
        this.todayDateFormatter = todayDateFormatter;
    }

    /**
     * Each call gives a fresh builder that shares this resolver's purchase manager and product
     * list; the caller sets the builder's fields before build.
     */
    public final PriceFormatBuilder newPriceFormat() {
        return new PriceFormatBuilder(purchaseManager, products);
    }

    /**
     * "has...answervalue:QUESTION|VALUE": whether the onboarding (kind 1) or property (kind 2)
     * answer to the question is the value; null when the key names no value.
     */
    public final Boolean hasAnswerValue(String key, int kind) {
        // Takes the text after the first colon, or the whole key when there is none (indexOf gives
        // -1, plus 1 is 0). It then splits at the first bar only, so "q|x|y" gives question "q"
        // and value "x|y".
        String[] parts = key.substring(key.indexOf(':') + 1).split("\\|", 2);
        // With no bar there is no value to compare, so the result is null rather than false.
        if (parts.length < 2) {
            return null;
        }
        String question = parts[0].trim();
        // Any kind other than 1 reads the property answer, not only kind 2.
        String answer = kind == 1 ? userStorage.getOnboardingAnswer(question) : userStorage.getPropertyQuestion(question);
        // The comparison ignores case and the spaces around the value; a missing answer gives
        // false.
        return answer != null && answer.equalsIgnoreCase(parts[1].trim());
    }

    public final Object resolve(String key) {
        String name = key.trim();
        // Only the first colon splits, so "title: a:b" gives the argument "a:b". A key with a
        // colon never reaches the switch of plain names.
        String argument = name.contains(":") ? name.substring(name.indexOf(':') + 1).trim() : null;
        if (argument != null) {
            // The product is looked up for every colon key whatever its prefix; an unknown prefix
            // or an absent product falls through to the strict check.
            Optional<ProductDetails> product = productCatalog.find(products, argument);
            if (name.startsWith("title:") && product.isPresent()) {
                return product.get().title;
            }
            if (name.startsWith("currency:") && product.isPresent()) {
                return product.get().currency;
            }
        } else {
            // Names must match exactly after trimming, so "Country" is not resolved.
            switch (name) {
                case "country":
                    return storeCountry;
                case "language":
                    return localeProvider.getLanguageTag();
                case "name":
                    return userStorage.getDisplayName();
                case "email":
                    return userStorage.getUserMail();
                case "premium":
                    return userStorage.isPremium();
                default:
                    break;
            }
        }
        // Reached by every unmatched key, including a known prefix whose product was not found.
        if (strict) {
            throw new IllegalStateException("Sphere template key can't be resolved: " + key);
        }
        // Lenient mode returns an empty string, not null, for an unresolved key.
        return "";
    }
}
