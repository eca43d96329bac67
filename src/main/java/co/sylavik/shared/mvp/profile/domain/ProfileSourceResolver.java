/*
 * Turns a premium user's stored source into a purchase-source label, reading everything it needs
 * from UserStorage. The collaborators are injected through the constructor and kept in final
 * fields. getPurchaseSource reports to the analytics field only when the source resolves to the
 * Google Play label.
 */
package co.sylavik.shared.mvp.profile.domain;

import androidx.compose.ui.platform.b2_2;

import app.auth.UserAuthManager;

import app.language.LanguageSelector;
import app.language.OnboardingState;

import app.storage.UserStorage;

import app.time.AppDateTime;
import app.time.Clock;

public final class ProfileSourceResolver {

    public final FreshbotScriptProvider freshbotScriptProvider;

    public final UserStorage user;
    public final AppDateTime subscriptionRepository;
    public final Clock purchaseRepository;
    public final OnboardingState analytics;
    public final UserAuthManager profileRepository;
    public final LanguageSelector profileTracker;

    public ProfileSourceResolver(
            final OnboardingState analytics,
            final AppDateTime subscriptionRepository,
            final Clock purchaseRepository,
            final UserAuthManager profileRepository,
            final UserStorage user,
            final LanguageSelector profileTracker,
            final FreshbotScriptProvider freshbotScriptProvider
    ) {
        this.user = user;
        this.subscriptionRepository = subscriptionRepository;
        this.purchaseRepository = purchaseRepository;
        this.analytics = analytics;
        this.profileRepository = profileRepository;
        this.profileTracker = profileTracker;
        this.freshbotScriptProvider = freshbotScriptProvider;
    }

    public String getPurchaseSource() {
        String purchaseSource = "";
        // A non-premium user gets the empty string, and the stored source is not read.
        if (user.isPremium()) {
            purchaseSource = user.getUserSource();
            // These are substring tests and the first match wins, e.g. "work_partner_gympass"
            // yields "enterprise"; the web check runs only when no substring matches.
            if (purchaseSource.contains("work_")) {
                purchaseSource = "enterprise";
            } else if (purchaseSource.contains("partner_gympass")) {
                purchaseSource = "partner_gympass";
            } else if (purchaseSource.contains("partner_menzis")) {
                purchaseSource = "partner_menzis";
            } else if (user.isWebSubscriber()) {
                purchaseSource = "web";
            } else if (b2_2.t0(user.getLatestPurchasedProduct())) {
                purchaseSource = "Google Play Store";
                analytics.onGooglePlayPurchaseSource();
            } else {
                purchaseSource = "store";
            }
        }
        return purchaseSource;
    }

}
