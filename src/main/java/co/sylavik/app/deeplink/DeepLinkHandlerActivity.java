/*
 * Decides where an incoming link goes and then closes. onCreate checks onboarding first. It then
 * takes the intent's data link directly, or asks pendingDeepLinkProvider for one, whose result is
 * handled on the UI thread; both routes end in onDeepLinkResolved. Share links go to the
 * presenter, which calls back one of the view methods. Every view callback here, like every other
 * branch, ends in finish(). The fields are filled through setupActivityComponent().
 */
package co.sylavik.app.deeplink;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.util.List;
import java.util.Optional;

import app.analytics.AnalyticsTracker;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.sharemedia.ShareMediaProvider;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import app.task.Task;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;

import dagger.Lazy;

import deeplink.DeepLinkPresenterBase;
import deeplink.DeepLinkView;

import sharing.ShareChannel;

/**
 * The screen that receives the app's links. A user who hasn't finished onboarding is sent there
 * with the link. Otherwise the link that waits (the intent's own, or a deferred one) is looked
 * up: a share link goes through the deep-link presenter, which hands the share data back to one
 * of the process*Share methods; any other link opens the screen it names. Without a link the
 * main screen opens. The screen closes once the link is handled.
 */
public class DeepLinkHandlerActivity extends BaseActivity implements DeepLinkView, ActivityComponentProvider {
    private static final String TAG = "DeepLinkHandlerActivity";
    /** The first path segment (or host) of a share link, as ShareDeeplinks.buildShareUri builds it. */
    static final String SHARE_SEGMENT = "share";
    /**
     * Opened by openStoreManageSubscription() with this app's package added as the "package" query
     * parameter.
     */
    static final String STORE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions";

    public ActivityComponent activityComponent;
    public DeepLinkPresenterBase presenter;
    public PendingDeepLinkProvider pendingDeepLinkProvider;
    public AnalyticsTracker analytics;
    public UserStorage userStorage;
    public Lazy<ShareMediaProvider> shareMediaProviderLazy;
    public DeepLinkIntentHandler deepLinkIntentHandler;
    public BooleanPreference onboardingCompleted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before any layout or presenter work; the original intent, link included, is
        // handed to the onboarding intent.
        if (!onboardingCompleted.getValue()) {
            startActivity(OnBoardingActivity.createIntent(this, getIntent()));
            finish();
            return;
        }
        setContentView(R.layout.activity_deeplink_handler);
        // Attached before any link is handled, since share links call back through the presenter.
        presenter.attachView(this);
        // The intent's own link comes first; without one, the deferred link is looked up.
        if (getIntent().getData() != null) {
            onDeepLinkResolved(this, Optional.of(getIntent().getData()));
            return;
        }
        // The continuation runs on the UI thread executor, so onDeepLinkResolved starts screens
        // from the main thread. A faulted task or a null result falls back to the main screen.
        pendingDeepLinkProvider.checkDeepLink(getIntent()).continueWith(task -> {
            if (task.isFaulted() || task.getResult() == null) {
                Ln.e(TAG, task.getError(), "Cannot read the deep link");
                onDeepLinkResolved(this, Optional.empty());
            } else {
                onDeepLinkResolved(this, task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView(this);
        }
        super.onDestroy();
    }

    /** Handles the link that checkDeepLink found, or opens the main screen when there is none. */
    public static void onDeepLinkResolved(DeepLinkHandlerActivity activity, Optional<Uri> link) {
        if (!link.isPresent()) {
            activity.openMainScreen();
            return;
        }
        // Consumed before handling, for the intent's own link too, so a later check doesn't return
        // the same pending link.
        activity.pendingDeepLinkProvider.consumeDeepLink();
        Uri uri = link.get();
        Ln.i(TAG, "Handling deep link " + uri);
        // A share link leaves the screen open; it closes only when the presenter calls back a
        // process*Share method or an error handler. Any other link is handed on and the screen
        // closes at once.
        if (isShareLink(uri)) {
            activity.presenter.handleDeepLink(uri.toString(), null);
        } else {
            activity.deepLinkIntentHandler.handleLink(activity, uri);
            activity.finish();
        }
    }

    static boolean isShareLink(Uri uri) {
        if (SHARE_SEGMENT.equals(uri.getHost())) {
            return true;
        }
        List<String> segments = uri.getPathSegments();
        return !segments.isEmpty() && SHARE_SEGMENT.equals(segments.get(0));
    }

    void openMainScreen() {
        // Explicit intent with no extras; the screen closes after starting it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public String getScreenName() {
        return "DeepLinkHandler";
    }

    @Override
    public Object provideComponent() {
        // Ensures the component exists before returning it, so repeated calls return the same one.
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void setupActivityComponent() {
        // The null check keeps injection to a single run; without it every call would build a new
        // component and set every field again.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectDeepLink(this);
        }
    }

    @Override
    public void handleError() {
        // Shows the error and falls back to the main screen, unlike the subscription error, which
        // only closes.
        Toast.makeText(this, R.string.deeplink_error, Toast.LENGTH_LONG).show();
        openMainScreen();
    }

    @Override
    public void handleSubscriptionDeeplinkError() {
        Toast.makeText(this, R.string.deeplink_subscription_error, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void openWebSubscriptionWebView(String webAccountUrl) {
        openUrl(Uri.parse(webAccountUrl));
    }

    @Override
    public void openStoreManageSubscription() {
        // getPackageName() is appended as the "package" parameter, so the store page opened is
        // this app's own.
        openUrl(Uri.parse(STORE_SUBSCRIPTIONS_URL).buildUpon()
                .appendQueryParameter("package", getPackageName()).build());
    }

    private void openUrl(Uri url) {
        try {
            // finish() runs only after a successful start. On ActivityNotFoundException the error
            // handler shows a message and finishes by itself, hence the early return.
            startActivity(new Intent(Intent.ACTION_VIEW, url));
        } catch (ActivityNotFoundException e) {
            Ln.e(TAG, e, "No app opens " + url);
            handleSubscriptionDeeplinkError();
            return;
        }
        finish();
    }

    /** Sends the share through the handler of its option, then closes. */
    private void share(ShareData shareData, ShareChannel channel) {
        // The provider is created on the Lazy's first get(). The handler is picked by the share's
        // option. Only processGenericShare passes a channel; every other process method passes
        // null.
        shareMediaProviderLazy.get().getHandler(shareData.getOption()).share(this, shareData, channel);
        finish();
    }

    @Override
    public void processAppInviteShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processFacebookShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    @Deprecated
    public void processMessengerShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processInstagramShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processInstagramStoriesShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processWhatsappShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processWhatsappStatusShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processTwitterShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processSnapchatShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processSMSShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processSaveShare(ShareData shareData) {
        share(shareData, null);
    }

    @Override
    public void processGenericShare(ShareData shareData, ShareChannel sharechannel) {
        share(shareData, sharechannel);
    }

    @Override
    public void processMoreShare(ShareData shareData) {
        share(shareData, null);
    }
}
