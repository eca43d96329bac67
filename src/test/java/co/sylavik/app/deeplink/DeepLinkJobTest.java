/*
 * Drives the app's link handling through Robolectric. The open helper launches
 * DeepLinkHandlerActivity with a VIEW intent, waits for it to finish and hands back the next
 * activity it started, which each test then checks. Web page tests build a WebviewActivity from an
 * internal webview link and feed links to its handlers directly; follow resolves the link a page
 * started back to the link screen. Share tests start a backend server, point preferences at it,
 * set remote config values and wait on fetches by sleeping and idling the main looper. The shared
 * text is resolved through the local URL shortener before it is compared.
 */
package co.sylavik.app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.AnalyticsEvent;
import app.circles2.CirclesRepositoryImpl;
import app.analytics.UserTraitsBuilder;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import app.payweb.linking.ApplyModuleToPayWebDeeplinkUseCase;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.deeplink.handler.ContentLetterDeeplinkHandler;
import co.sylavik.app.deeplink.handler.InterstitialDeeplinkHandler;
import co.sylavik.app.deeplink.handler.OnboardingWebViewDeeplinkHandler;
import co.sylavik.app.deeplink.handler.TypeFormDeeplinkHandler;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity;
import co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.webview.WebviewActivity;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import postdetails.PostDetailsFragment;
import app.ui.adapter.PostViewModel;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import com.google.gson.JsonObject;
import java.util.Collections;
import shortener.LocalUrlShortener;
import app.share3.ShareDeepLinks;
import livefeed.LiveFeed;

/** A link the app receives opens the screen it names, through DeepLinkHandlerActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    /** Opens the link as the system does (a VIEW intent for the link screen) and returns what it started. */
    public static Intent open(String link, boolean onboarded) throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        // The onboarding flag is set before the activity is built, so the link screen sees it when
        // it decides between the linked screen and onboarding. Passing false is how the onboarding
        // test routes the link there.
        SylaVikApplication.getComponent(context).onboardingCompletedProvider.get().setValue(onboarded);
        // setClass pins the intent to the link screen, so Robolectric builds that activity
        // directly instead of resolving the link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, DeepLinkHandlerActivity.class);
        // setup() runs create, start and resume, so the link screen's handling begins inside this
        // call.
        Activity activity = Robolectric.buildActivity(DeepLinkHandlerActivity.class, view).setup().get();
        // A link no screen takes is reported by a local broadcast, which DeepLinkReceiver hears later.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // A share link is built off the main thread first.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // If the screen has not finished by the end of the wait, the test fails here, before any
        // started intent is read.
        assertTrue("the link screen closes", activity.isFinishing());
        // Only the next started activity on the link screen is returned. The circle post test
        // reads a second one, the main screen stacked under the details, from the application's
        // shadow instead.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aStreakLinkOpensTheStreakOverview() throws Exception {
        Intent started = open("co.sylavik.app://streak", true);
        assertEquals("co.sylavik.app.ui.screen.streak.StreakOverviewActivity", started.getComponent().getClassName());
        assertEquals(Uri.parse("co.sylavik.app://streak"), started.getData());
        // The default of false makes the assertion fail when the extra is missing, so the started
        // screen must carry the deep link mark explicitly.
        assertTrue(started.getBooleanExtra(AppDeepLinkModuleRegistry.EXTRA_IS_DEEP_LINK, false));
    }

    @Test
    public void aLinkNoScreenTakesLandsOnTheMainScreen() throws Exception {
        Intent started = open("co.sylavik.app://nothing-here", true);
        // An unknown path still ends on MainActivity. It arrives after the broadcast that open
        // waits half a second for.
        assertEquals("co.sylavik.app.ui.screen.main.MainActivity", started.getComponent().getClassName());
    }

    @Test
    public void aUserStillInOnboardingIsSentThereWithTheLink() throws Exception {
        Intent started = open("co.sylavik.app://streak", false);
        // Only part of the class name is matched. The name itself is passed as the failure
        // message, so a wrong screen shows up in the report.
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().contains("OnBoardingActivity"));
    }

    @Test
    public void aLiveChallengesMainLinkOpensItsIntroFromTheMainScreen() throws Exception {
        // The link a live challenge's notification carries.
        Intent main = open("co.sylavik.app://main?solneZoFeedId=feed-7", true);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // With the choreographer paused, frame callbacks are held back while MainActivity is set
        // up. The intro it starts is then read right away from its shadow.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeIntroActivity.class.getName(), intro.getComponent().getClassName());
        // The solneZoFeedId query value travels to the intro as a serialized LiveFeed, and its id
        // must still read feed-7.
        assertEquals("feed-7", ((LiveFeed) intro.getSerializableExtra("EXTRA_LIVE_CHALLENGE_FEED_ID")).getId());
    }

    /** A web page opened from its app link: the screen the handlers below take the page's links for. */
    static WebviewActivity page() throws InterruptedException {
        // The page URL is percent-encoded inside the query. Decoded, it points at letter.html
        // under the app's assets, so the page loads without the network.
        Intent started = open("co.sylavik.app://webview/internal?url=file%3A%2F%2F%2Fandroid_asset%2Fletter.html", true);
        // The intent the link screen started becomes the WebviewActivity's launch intent, so the
        // page is set up exactly as the link would open it.
        return Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
    }

    /** The app link the page started goes, as Android resolves it, to the link screen, which opens its screen. */
    static Intent follow(Activity source) throws InterruptedException {
        Intent view = shadowOf(source).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest actually routes this link
        // to the link screen, rather than taking that for granted.
        ResolveInfo target = source.getPackageManager().resolveActivity(view, 0);
        assertEquals(DeepLinkHandlerActivity.class.getName(), target.activityInfo.name);
        // The link is replayed as an onboarded user's, and whatever screen the link screen starts
        // is returned.
        return open(view.getDataString(), true);
    }

    static ActivityComponentImpl component(WebviewActivity page) {
        // The cast exposes the providers from which the handler tests take purchase managers,
        // analytics and handler instances.
        return (ActivityComponentImpl) page.provideComponent();
    }

    @Test
    public void webViewLinkOpensItsScreenAndClosesThePage() throws Exception {
        WebviewActivity page = page();
        // process returns true when the handler takes the link. For a streak link the page also
        // finishes, and the streak screen is reached only by following the link the page started.
        assertTrue(page.getDeeplinkHandler().process("deeplink://streak"));
        assertTrue(page.isFinishing());
        assertEquals("co.sylavik.app.ui.screen.streak.StreakOverviewActivity", follow(page).getComponent().getClassName());
    }

    @Test
    public void thePagesWebViewInterceptsAppLinksAndLoadsOthers() throws Exception {
        WebviewActivity page = page();
        WebView webView = page.findViewById(R.id.webview);
        // An app link is taken over by the client, which returns true. For phoneSettings, the page
        // then starts the system settings screen.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("deeplink://phoneSettings")));
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        // An ordinary web address returns false, so the WebView loads it itself and the page stays
        // open.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://example.org/page")));
        assertFalse(page.isFinishing());
    }

    @Test
    public void thePagesShareTouchedBeforeItsSourceArrivesLeavesThePageOpen() throws Exception {
        WebviewActivity page = page();
        // The share item is touched right after setup, before any source to share is known.
        // Nothing is started and the page does not finish.
        shadowOf(page).clickMenuItem(R.id.action_share);
        assertFalse(page.isFinishing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    public static WebResourceRequest request(String url) {
        // A minimal request for shouldOverrideUrlLoading: a main-frame GET made with a user
        // gesture and no redirect. Only getUrl carries the link under test.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void contentLetterTrainingLinkOpensTheTraining() throws Exception {
        WebviewActivity page = page();
        // The handler finds the link inside surrounding text. The path segment after training,
        // plan-7, becomes the trainingId extra of the started training screen.
        assertTrue(new ContentLetterDeeplinkHandler(page, null).process("Start it: deeplink://training/plan-7"));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals("co.sylavik.app.ui.screen.training.TrainingActivity", started.getComponent().getClassName());
        assertEquals("plan-7", started.getStringExtra("trainingId"));
    }

    @Test
    public void interstitialLoginLinkOpensLoginForAResult() throws Exception {
        WebviewActivity page = page();
        ActivityComponentImpl component = component(page);
        // Login is started for a result, so it is read from getNextStartedActivityForResult rather
        // than from the plain started list.
        assertTrue(new InterstitialDeeplinkHandler(page, component.purchaseManagerProvider.get(),
                component.appComponent.analyticsProvider.get()).process("deeplink://login"));
        assertEquals("co.sylavik.app.ui.screen.login.LoginActivity",
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void onboardingPayWebLinkOpensThePayPageWithTheStepsModule() throws Exception {
        WebviewActivity page = page();
        ActivityComponentImpl component = component(page);
        // Only some constructor arguments get real values: the page, the purchase manager, the
        // module use case, the module name, the offer address, the flag and the analytics. The
        // module name onboarding_offer is what the pay screen must receive.
        OnboardingWebViewDeeplinkHandler handler = new OnboardingWebViewDeeplinkHandler(null, page,
                component.purchaseManagerProvider.get(), new ApplyModuleToPayWebDeeplinkUseCase(), "onboarding_offer",
                "https://example.org/offer", false, component.appComponent.analyticsProvider.get(), null);
        // The url query is percent-encoded; decoded, it becomes the url extra. plan becomes the
        // plan extra, and the handler's module name is added as the module extra.
        assertTrue(handler.process("deeplink://payWeb?url=https%3A%2F%2Fexample.org%2Fplans&plan=yearly"));
        Intent started = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("co.sylavik.app.ui.screen.webview.PayWebActivity", started.getComponent().getClassName());
        assertEquals("https://example.org/plans", started.getStringExtra("url"));
        assertEquals("yearly", started.getStringExtra("plan"));
        assertEquals("onboarding_offer", started.getStringExtra("module"));
    }

    @Test
    public void typeFormEventLinkReportsTheSubmissionAndItsEvent() throws Exception {
        List<Object> heard = new ArrayList<>();
        // The callback records what it hears in call order, so the expected list also checks that
        // submitted comes before the event name and its params.
        TypeFormDeeplinkHandler handler = new TypeFormDeeplinkHandler(page(), new TypeFormDeeplinkHandler.TypeFormCallback() {
            public void onTrackEvent(String eventName, AnalyticsEvent.EventParams eventProps) {
                heard.add(eventName);
                heard.add(eventProps);
            }

            public void onSubmitted() {
                heard.add("submitted");
            }
        });
        // For trackEvent, the name is decoded from Quiz%20Done to Quiz Done, and the remaining
        // parameter, score=5, becomes the event params.
        assertTrue(handler.process("deeplink://trackEvent?name=Quiz%20Done&score=5"));
        assertEquals(List.of("submitted", "Quiz Done", new AnalyticsEvent.EventParams("score", "5")), heard);
        // A close link is not taken by this handler, so process returns false.
        assertFalse(handler.process("deeplink://close"));
    }

    @Test
    public void congratReinforcePayLinkStartsThePurchaseOfItsPlan() throws Exception {
        WebviewActivity page = page();
        List<Object> purchases = new ArrayList<>();
        // Reports itself as synchronous and records only the Id param of Purchase Initiated
        // events, so the list ends up holding the plans whose purchase was started.
        AnalyticsEvent.Tracker tracker = new AnalyticsEvent.Tracker() {
            public boolean canHandleDevEvents() { return true; }
            public boolean isSynchronous() { return true; }
            public void flush() { }
            public void identify() { }
            public void track(String name, AnalyticsEvent.EventParams params, String userId, UserTraitsBuilder.TraitsCollector traits, long at) {
                if (name.equals("Purchase Initiated")) purchases.add(params.get("Id"));
            }
        };
        // trackers is a static list shared across tests, so the tracker is removed in the finally
        // block even when process throws.
        AnalyticsEvent.trackers.add(tracker);
        try {
            assertTrue(component(page).congratReinforceDeeplinkHandlerProvider.get().process("deeplink://pay/yearly_plan"));
        } finally {
            AnalyticsEvent.trackers.remove(tracker);
        }
        // The last path segment of the pay link, yearly_plan, is the Id the purchase is started
        // with, and exactly one purchase is expected.
        assertEquals(List.of("yearly_plan"), purchases);
    }

    @Test
    public void aPostLinkOnAColdStartOpensThePostDetails() throws Exception {
        // No themed screen has been drawn in this run: the details set up the palette their fragment reads.
        Intent post = open("co.sylavik.app://openPost/post-1?feedId=feed-1", true);
        // The post id comes from the path segment after openPost.
        assertEquals("post-1", post.getStringExtra("EXTRA_POST_ID"));
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, post).setup().get();
        // The first attached fragment must be the details fragment, so the screen's setup
        // completed without the palette any earlier themed screen would have prepared.
        assertTrue(details.getSupportFragmentManager().getFragments().get(0) instanceof PostDetailsFragment);
    }

    @Test
    public void aShareLinkSharesItsConfiguredLinkFilledInAndShortened() throws Exception {
        BackendServer backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        AppComponentImpl app = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // The default share link's {{URL_TITLE}} placeholder takes the link's title query, Letter,
        // not the encoded page URL.
        backend.setRemoteConfig("config_share", "{\"shareId\":\"s1\",\"trackerId\":\"t1\",\"configs\":{\"default\":"
                + "{\"shareLink\":\"https://example.org/join?about={{URL_TITLE}}\"}}}");
        Task2<Void> fetched = app.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // webViewUrl is percent-encoded inside the query. As the expected text shows, the shared
        // link is built from title rather than from the page address.
        Intent chooser = open("co.sylavik.app://share/generic?webViewUrl=https%3A%2F%2Fexample.org%2Fletter&title=Letter", true);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("https://example.org/join?about=Letter", ((LocalUrlShortener) app.urlShortenerClientProvider.get()).resolve(shared));
    }

    /** A circle on the backend stand-in, offered by the remote config with the circles tab, and the share settings of its posts and of live challenges. */
    static String aCircleWithShareSettings(AppComponentImpl app) throws Exception {
        BackendServer backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        // Sets user u1 before the first backend call below.
        app.userStorageProvider.get().setUserId("u1");
        JsonObject circle = new JsonObject();
        circle.addProperty("displayName", "Early risers");
        // The backend answers with the created circle. Its generated id is written into the
        // circles list config and returned to callers.
        JsonObject made = app.backendClientProvider.get().post("circles", circle, JsonObject.class);
        String circleId = made.get("id").getAsString();
        // The circles list config is built around that id, so the app offers this very circle with
        // name Early risers.
        backend.setRemoteConfig("config_circles_list", "{\"version\":\"1\",\"circles\":[{\"id\":\"" + circleId
                + "\",\"name\":\"Early risers\",\"description\":\"Up at six\",\"image\":\"file:///circle.png\",\"admins\":[]}]}");
        // Two share kinds are configured, with no default entry. daily_pledge fills
        // {{CIRCLE_NAME}} and {{SHARE_ID}}; reserved_live_challenge fills only {{SHARE_ID}}.
        backend.setRemoteConfig("config_share", "{\"shareId\":\"s1\",\"trackerId\":\"t1\",\"configs\":{"
                + "\"daily_pledge\":{\"shareLink\":\"https://example.org/pledge?circle={{CIRCLE_NAME}}&share={{SHARE_ID}}\"},"
                + "\"reserved_live_challenge\":{\"shareLink\":\"https://example.org/live?share={{SHARE_ID}}\"}}}");
        // The tab order TODAY,CIRCLES puts a circles tab on the main screen, which the back stack
        // test then waits for.
        backend.setRemoteConfig("config_tabs_order", "TODAY,CIRCLES");
        // A fetch the user's sign-in started may still run: the settings are read once a fetch has them.
        for (int i = 0; i < 100 && app.remoteConfigProvider.get().getString("config_share") == null; i++) {
            app.remoteConfigProvider.get().fetchAndActivate();
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return circleId;
    }

    /** The share link a screen launched (the app's link launcher starts it from the screen in front), taken by the link screen to the chooser: the text shared, unshortened. */
    static String sharedThrough(Activity screen) throws InterruptedException {
        Intent link = null;
        // The share may be started from the screen or from the application context. Each round
        // therefore checks the screen's started list first and, when that is empty, the
        // application's, for up to 50 rounds of 100 ms.
        for (int i = 0; i < 50 && link == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            link = shadowOf(screen).getNextStartedActivity();
            if (link == null) link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Checks through the package manager that the found link goes to the link screen before it
        // is replayed.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(DeepLinkHandlerActivity.class.getName(), target.activityInfo.name);
        // The found link is replayed through open, and the chooser it yields carries the shortened
        // text.
        Intent chooser = open(link.getDataString(), true);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        AppComponentImpl app = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // Resolving through the local shortener gives back the unshortened link that the screen
        // built.
        return ((LocalUrlShortener) app.urlShortenerClientProvider.get()).resolve(shared);
    }

    @Test
    public void aPostsShareOnItsDetailsSharesItsDailyPledge() throws Exception {
        AppComponentImpl app = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        String circleId = aCircleWithShareSettings(app);
        // createPost runs asynchronously. The loop below waits for its task, whose result is cast
        // to PostJson to get the new post's id.
        Task2<?> posted = app.feedServiceProvider.get().createPost(null, circleId, "Hello circle", null, false);
        for (int i = 0; i < 100 && !posted.isCompleted(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        PostJson post = (PostJson) posted.getResult();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra("EXTRA_POST_ID", post.id).putExtra("circleId", circleId);
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        PostDetailsFragment fragment = (PostDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        // The post row's share (its layout draws no button yet: the screen's post listener is called, as a like is).
        fragment.viewModel.getPostListener().onShareClicked(new PostViewModel(post.id, circleId, Collections.emptyList()));
        // This is the daily_pledge template with the circle name Early risers and share id s1
        // filled in; the space is left unencoded.
        assertEquals("https://example.org/pledge?circle=Early risers&share=s1", sharedThrough(details));
    }

    /** A joined circle's post link (circles/post/{id}) stacks the main screen under the post's details: Back draws the circles tab. */
    @Test
    public void aCirclePostsLinkLeadsBackToTheCirclesTab() throws Exception {
        AppComponentImpl app = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        String circleId = aCircleWithShareSettings(app);
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        // Waits up to 100 rounds of 50 ms until the join button is shown, since touch fails on a
        // view that is not drawn.
        for (int i = 0; i < 100 && !feed.findViewById(R.id.joinNowButton).isShown(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // touch asserts that the button is drawn inside its window, then dispatches a down and an
        // up at its centre through the window.
        DrawnViews.touch(feed.findViewById(R.id.joinNowButton));
        // Joining completes asynchronously. The loop waits until the repository records the circle
        // as joined locally, because the post link below is for a joined circle.
        for (int i = 0; i < 100 && !((CirclesRepositoryImpl) app.circlesApiProvider.get()).isJoinedLocally(circleId); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Intent details = open("co.sylavik.app://circles/post/post-1?circleId=" + circleId, true);
        assertEquals(PostDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Back leads to the screen started under the details.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen started under the details must be the main screen that Back returns to.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Re-reads the fragment manager on each call, so the loop sees the circles tab once it is
        // added. It returns null while there is nothing for the tab's name.
        java.util.function.Supplier<android.view.View> circlesTab = () -> activity.getSupportFragmentManager().B(Tab.CIRCLES.name()) == null
                ? null : activity.getSupportFragmentManager().B(Tab.CIRCLES.name()).getView();
        // Unlike the other waits, this one advances the main looper's clock by 20 ms each round so
        // that delayed posts run. It stops once the tab's view exists and has a height.
        for (int i = 0; i < 100 && (circlesTab.get() == null || circlesTab.get().getHeight() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("the circles tab is shown", circlesTab.get() != null);
        // assertDrawn idles the looper once more, then checks that the tab's view is shown, has a
        // size and lies inside its window.
        DrawnViews.assertDrawn(circlesTab.get());
    }

    @Test
    public void aLiveChallengesShareLinkSharesItThroughItsSkillTrackContent() throws Exception {
        AppComponentImpl app = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // Only the share settings matter here; the returned circle id is not used.
        aCircleWithShareSettings(app);
        // The link the hosted challenge's screen shares, resolved as it resolves it, for a weekly challenge's feed.
        String link = AppComponentImpl.deeplinkResolver(app).resolve(
                ShareDeepLinks.solneZoDeepLink(new LiveFeed("weekly.focus.focus-track.2026.12.14")));
        // The resolved link is opened like any other. With no default entry configured, the
        // chooser text must come from the reserved_live_challenge template.
        Intent chooser = open(link, true);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("https://example.org/live?share=s1", ((LocalUrlShortener) app.urlShortenerClientProvider.get()).resolve(shared));
    }
}
