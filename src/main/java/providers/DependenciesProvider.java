package providers;

import app.questionnaire.SessionTokenProvider;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;

import androidx.compose.ui.platform.b2_2;

import app.auth.UserAuthManager;
import app.language.LanguageSelector;
import app.storage.UserStorage;
import app.time.Clock;
import config.AppInfo;

/**
 * What the profile presenter keeps as its questionnaire: the sources that the feedback
 * questionnaire URL is filled from (cyvonia.ActionDispatcher's feedback action reads them).
 */
public class DependenciesProvider {
    public final UserAuthManager authManager;
    public final AppInfo appInfo;
    public final UserStorage userStorage;
    public final Clock clock;
    public final LanguageSelector localeProvider;
    public final SessionTokenProvider tokenProvider;

    public DependenciesProvider(UserAuthManager authManager, AppInfo appInfo, UserStorage userStorage, Clock clock,
            LanguageSelector localeProvider, BackendFunctionsApi backendApi) {
        this.authManager = authManager;
        this.appInfo = appInfo;
        this.userStorage = userStorage;
        this.clock = clock;
        this.localeProvider = localeProvider;
        this.tokenProvider = new SessionTokenProvider(backendApi);
    }

    /**
     * Where the user's subscription comes from, named as the chat-bot feedback script names it
     * (ChatbotFeedbackPresenter.requestScript): "-" for a user who isn't premium.
     */
    public String getSubscriptionSource() {
        if (!userStorage.isPremium()) {
            return "-";
        }
        String subscriptionType = userStorage.getUserSource();
        if (subscriptionType.contains("work_")) {
            return "enterprise";
        } else if (subscriptionType.contains("partner_gympass")) {
            return "partner_gympass";
        } else if (subscriptionType.contains("partner_menzis")) {
            return "partner_menzis";
        } else if (userStorage.isWebSubscriber()) {
            return "web";
        } else if (b2_2.t0(userStorage.getLatestPurchasedProduct())) {
            return "Google Play Store";
        }
        return "store";
    }
}
