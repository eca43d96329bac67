package co.sylavik.app.ui.screen.circles.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Optional;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.ActionItem;
import app.binding2.ActionCardBinding;
import app.circles2.CirclesRepositoryImpl;
import app.feed.items.PostItem;
import app.injection.AppComponentImpl;
import app.storage.UserStorage;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleActivity;
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleFragment;
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity;
import co.sylavik.app.ui.screen.circles.memberlist.FeedMemberListActivity;
import co.sylavik.app.ui.screen.circles.welcome.WelcomeCirclesActivity;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment;
import co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import postdetails.PostDetailsFragment;

/** A circle of the circles list on the backend: its feed, a post's details, like and comment, joining, its settings, its daily pledge and members. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedJobTest {
    private BackendServer backend;
    private AppComponentImpl component;
    private String circleId;
    /**
     * Hours on the clock stood for the last fetch asked half a day on: the next is asked 13 hours later still. A fetch
     * that lands while the clock is on, another caller's too, stores its time that far on, and a fetch asked at the
     * same hour finds the config fresh and fetches nothing.
     */
    private int hoursOn;

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** As waitUntil, with frames' time passing, as on a device (the tabs and the Today list wait for frames). */
    private static void waitFramesUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    private static <T> T await(Task2<T> task) throws Exception {
        waitUntil(task::isCompleted);
        return task.getResult();
    }

    @Before
    public void signedInWithACircle() throws Exception {
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        component = SylaVikApplication.getComponent(context);
        component.userStorageProvider.get().setUserId("u1");
        JsonObject profile = new JsonObject();
        profile.addProperty("fullName", "Ann Early");
        component.backendClientProvider.get().put("users/me", profile, JsonObject.class);
        JsonObject circle = new JsonObject();
        circle.addProperty("displayName", "Early risers");
        JsonObject made = component.backendClientProvider.get().post("circles", circle, JsonObject.class);
        circleId = made.get("id").getAsString();
        setRemoteConfig("config_circles_list", "{\"version\":\"1\",\"circles\":[{\"id\":\"" + circleId
                + "\",\"name\":\"Early risers\",\"description\":\"Up at six\",\"image\":\"file:///circle.png\","
                + "\"backgroundImage\":\"file:///background.png\",\"canQuit\":true,\"canPost\":true,\"admins\":[]}]}");
    }

    /**
     * Sets the remote config value on the backend and waits until the app reads it. The app fetches at most once in
     * twelve hours, and skips a fetch while one runs: its start fetch may have landed without the value, so a fetch
     * after it is asked half a day on (hoursOn).
     */
    private void setRemoteConfig(String key, String value) throws Exception {
        backend.setRemoteConfig(key, value);
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && !value.equals(component.remoteConfigProvider.get().getString(key)); i++) {
            if (fetched.isCompleted()) {
                hoursOn += 13;
                org.joda.time.DateTimeUtils.setCurrentMillisOffset(java.time.Duration.ofHours(hoursOn).toMillis());
                try {
                    fetched = component.remoteConfigProvider.get().fetchAndActivate();
                } finally {
                    org.joda.time.DateTimeUtils.setCurrentMillisSystem();
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stopBackend() {
        com.google.firebase.auth.FirebaseAuth.getInstance().b();
        backend.stop();
    }

    /** The next screen started that is a post's details; other screens started meanwhile (a join's, late at times) are passed over. */
    private static Intent startedDetails(android.app.Activity from) throws InterruptedException {
        return started(from, PostDetailsActivity.class);
    }

    /**
     * The next screen started of the kind; other screens started meanwhile (a join's, late at times) are passed over.
     * Frames' time passes meanwhile.
     */
    private static Intent started(android.app.Activity from, Class<?> kind) throws InterruptedException {
        Intent[] opened = new Intent[1];
        waitFramesUntil(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(kind.getName())) {
                opened[0] = next;
            }
            return opened[0] != null;
        });
        assertNotNull(kind.getSimpleName() + " is started", opened[0]);
        return opened[0];
    }

    private static PostItem postRow(Iterable<?> rows) {
        for (Object row : rows) {
            if (row instanceof PostItem) {
                return (PostItem) row;
            }
        }
        return null;
    }

    @Test
    public void theFeedShowsTheCirclesPostAndItsDetailsOpen() throws Exception {
        PostJson post = (PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "Hello circle", null, false));

        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        CircleFeedFragment fragment = (CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED");
        waitUntil(() -> postRow(fragment.postListViewModel.getItems()) != null);
        PostItem row = postRow(fragment.postListViewModel.getItems());
        assertNotNull(row);
        assertEquals("Hello circle", row.getText());
        assertEquals("Ann Early", row.getAuthorName());

        // The post's link (circles/post/{id}?circleId=...) opens its details; the app's screens have
        // set up the theme by then.
        app.theme.DlsTheme.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra("EXTRA_SHOW_CIRCLE_NAME", true).putExtra("EXTRA_POST_ID", post.id).putExtra("circleId", circleId);
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        PostDetailsFragment detailsFragment = (PostDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> detailsFragment.viewModel.getItems().getState().getPost() != null);
        assertEquals("Hello circle", ((PostItem) detailsFragment.viewModel.getItems().getState().getPost()).getText());
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        waitFramesUntil(() -> rows.getChildCount() > 0);
        DrawnViews.assertDrawnTexts(details, "Hello circle");
        // The toolbar shows the circle's name; a touch on it opens the circle's feed.
        TextView circleName = DrawnViews.text(details, "Early risers");
        assertEquals(details.findViewById(R.id.toolbar), circleName.getParent());
        while (shadowOf(details).getNextStartedActivity() != null) {
        }
        DrawnViews.touch(circleName);
        shadowOf(Looper.getMainLooper()).idle();
        Intent circle = shadowOf(details).getNextStartedActivity();
        assertEquals(CircleFeedActivity.class.getName() + " " + circleId, circle.getComponent().getClassName() + " " + circle.getStringExtra("KEY_CIRCLE_ID"));
    }

    @Test
    public void theFeedsRefreshSpinnerStopsOnceItsPostsAreLoaded() throws Exception {
        await(component.feedServiceProvider.get().createPost(null, circleId, "Hello circle", null, false));
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        CircleFeedFragment fragment = (CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED");
        waitUntil(() -> postRow(fragment.postListViewModel.getItems()) != null);
        assertFalse(fragment.getSwipeRefreshLayout().isRefreshing());
    }

    /** Maya Stone (u2) and Leo Park (u3) comment the post in turn with the texts; the user is u1 again after. */
    private void commentAsOthers(String postId, String... texts) throws Exception {
        String[][] authors = {{"u2", "Maya Stone"}, {"u3", "Leo Park"}};
        for (int i = 0; i < texts.length; i++) {
            component.userStorageProvider.get().setUserId(authors[i][0]);
            JsonObject author = new JsonObject();
            author.addProperty("fullName", authors[i][1]);
            component.backendClientProvider.get().put("users/me", author, JsonObject.class);
            JsonObject text = new JsonObject();
            text.addProperty("text", texts[i]);
            component.backendClientProvider.get().post("posts/" + postId + "/comments", text, JsonObject.class);
            Thread.sleep(5);
        }
        component.userStorageProvider.get().setUserId("u1");
    }

    /**
     * A touch on the post's row in the circle's feed opens its details, which draw the post and its
     * two comments in order, each with its author.
     */
    @Test
    public void aTouchOnThePostsRowDrawsItsDetailsAndComments() throws Exception {
        PostJson post = (PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "Walked 3 km before breakfast", null, false));
        commentAsOthers(post.id, "Great start, Ann", "Same path tomorrow at six");

        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        RecyclerView list = ((CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED")).binding.recycler;
        waitFramesUntil(() -> list.findViewById(R.id.postText) != null);
        co.sylavik.app.ui.screen.DrawnViews.touchFound(() -> list.findViewById(R.id.postText));
        Intent opened = startedDetails(feed);
        assertEquals(post.id, ((content.ContentItem) opened.getSerializableExtra("EXTRA_POST")).id());
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        PostDetailsFragment fragment = (PostDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        waitFramesUntil(() -> fragment.viewModel.getItems().size() == 3 && rows.getChildCount() == 3);

        String[] drawn = {"Ann Early", "Walked 3 km before breakfast", "Maya Stone", "Great start, Ann", "Leo Park", "Same path tomorrow at six"};
        int above = -1;
        for (String text : drawn) {
            TextView view = co.sylavik.app.ui.screen.DrawnViews.text(details, text);
            co.sylavik.app.ui.screen.DrawnViews.assertDrawn(view);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue("\"" + text + "\" is below the text before it", at[1] > above);
            above = at[1];
        }
        // The circle is not joined here: its post takes no comments.
        assertFalse(details.findViewById(R.id.addCommentSection).isShown());
    }

    /**
     * The feed's list shows the circle's header and its post as rows; the header's invite launches the circle's share
     * link, which the link screen sends to the chooser with the "circle" share settings filled in.
     */
    @Test
    public void theFeedListsItsPostAndItsInviteSharesTheCircle() throws Exception {
        setRemoteConfig("config_share", "{\"shareId\":\"s1\",\"trackerId\":\"t1\",\"configs\":{"
                + "\"circle\":{\"shareLink\":\"https://example.org/circle?name={{CIRCLE_NAME}}&share={{SHARE_ID}}\"}}}");
        await(component.feedServiceProvider.get().createPost(null, circleId, "Hello circle", null, false));
        component.onboardingCompletedProvider.get().setValue(true);

        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        CircleFeedFragment fragment = (CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED");
        RecyclerView list = fragment.binding.recycler;
        waitFramesUntil(() -> postRow(fragment.postListViewModel.getItems()) != null && list.getChildCount() > 1);
        assertEquals(R.layout.layout_circle_top_bar, list.getAdapter().getItemViewType(0));
        int post = fragment.postListViewModel.getItems().indexOf(postRow(fragment.postListViewModel.getItems()));
        assertEquals(R.layout.card_feed_post_list_item, list.getAdapter().getItemViewType(post));
        // The post's row shows its text.
        assertEquals("Hello circle", String.valueOf(((TextView) list.findViewHolderForAdapterPosition(post).itemView
                .findViewById(R.id.postText)).getText()));
        assertEquals(fragment.postListViewModel.getItems().size(), list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.inviteButton).performClick();
        // The app's link launcher starts the link from the screen in front.
        waitUntil(() -> shadowOf(feed).peekNextStartedActivity() != null);
        Intent link = shadowOf(feed).getNextStartedActivity();
        android.app.Activity linkScreen = Robolectric.buildActivity(co.sylavik.app.deeplink.DeepLinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, link.getData())).setup().get();
        waitUntil(linkScreen::isFinishing);
        Intent chooser = shadowOf(linkScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("https://example.org/circle?name=Early risers&share=s1",
                ((shortener.LocalUrlShortener) component.urlShortenerClientProvider.get()).resolve(shared));
    }

    /** Liking and commenting need a signed-in user with a name and a picture. */
    private void signInWithNameAndPicture() throws Exception {
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword(java.util.UUID.randomUUID() + "@example.com", "secret");
        component.userStorageProvider.get().setFullName("Ann Early");
        java.io.File picture = new java.io.File(component.profilePictureStoreProvider.get().getPicturePath());
        picture.getParentFile().mkdirs();
        picture.createNewFile();
    }

    /**
     * In the joined circle's feed, a touch on the post's comment button opens its details; a blank
     * comment leaves Send off, a typed one sent by a touch on Send is drawn in the list and reaches
     * the backend.
     */
    @Test
    public void aCommentTypedOnTheDetailsIsSentAndDrawn() throws Exception {
        signInWithNameAndPicture();
        PostJson post = (PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "Hello circle", null, false));
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        co.sylavik.app.ui.screen.DrawnViews.touch(feed.findViewById(R.id.joinNowButton));
        waitFramesUntil(() -> ((CirclesRepositoryImpl) component.circlesApiProvider.get()).isJoinedLocally(circleId));
        RecyclerView list = ((CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED")).binding.recycler;
        waitFramesUntil(() -> list.findViewById(R.id.commentButton) != null && list.findViewById(R.id.commentButton).isShown());
        co.sylavik.app.ui.screen.DrawnViews.touchFound(() -> list.findViewById(R.id.commentButton));
        Intent opened = startedDetails(feed);
        assertEquals(post.id, ((content.ContentItem) opened.getSerializableExtra("EXTRA_POST")).id());
        assertTrue(opened.getBooleanExtra("EXTRA_OPEN_COMMENT_INPUT", false));
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        waitFramesUntil(() -> rows.getChildCount() > 0);

        TextView input = details.findViewById(R.id.commentInput);
        View send = details.findViewById(R.id.sendButton);
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(input, send);
        input.setText("   ");
        assertFalse(send.isEnabled());
        input.setText("Well done");
        assertTrue(send.isEnabled());
        co.sylavik.app.ui.screen.DrawnViews.touch(send);
        waitFramesUntil(() -> stored("posts/" + post.id).getAsJsonArray("comments").size() > 0 && rows.getChildCount() > 1);
        assertEquals("Well done", stored("posts/" + post.id).getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString());
        DrawnViews.assertDrawnTexts(details, "Well done");
        // Each row drawing the comment (the one just sent among them) names the user as its author.
        // The row is found after the idle: the backend's reload, landing in it, binds the rows anew.
        for (int i = 1; i < rows.getChildCount(); i++) {
            int row = i;
            TextView author = (TextView) co.sylavik.app.ui.screen.DrawnViews.assertDrawnFound(
                    () -> rows.getChildAt(row).findViewById(R.id.commentAuthor));
            assertEquals("Ann Early", String.valueOf(author.getText()));
        }
        // Once the backend's reload lands, the comment is drawn from it, once: the list holds the post and it.
        PostDetailsFragment fragment = (PostDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
        waitFramesUntil(() -> !fragment.viewModel.getItems().getState().getComments().isEmpty()
                && rows.getChildCount() == fragment.viewModel.getItems().size());
        assertEquals(1, fragment.viewModel.getItems().getState().getComments().size());
        assertEquals(2, rows.getChildCount());
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(co.sylavik.app.ui.screen.DrawnViews.text(details, "Well done"),
                rows.getChildAt(1).findViewById(R.id.commentAuthor));
        // The post's row counts the comment drawn.
        java.util.function.Supplier<TextView> count = () -> rows.getChildAt(0).findViewById(R.id.commentButton);
        waitFramesUntil(() -> "1".contentEquals(count.get().getText()));
        DrawnViews.assertDrawn(count.get());
        assertEquals("1", String.valueOf(count.get().getText()));
    }

    /**
     * In the joined circle, on a post with two comments by others and on one with none (each opened by its link),
     * two comments sent in turn by touches on Send each reach the backend and, after each reload, are drawn once
     * with the user's name and no row left sending, the toolbar then lifting while the list is scrolled from its top; a Send the backend refuses (503) draws the failed icon and its
     * words, whose touch opens the outgoing comment's menu with its items drawn. Its first item, the backend answering again,
     * sends the comment again, and a later Send is sent too; a comment the backend refuses for bad words (400) is taken off
     * the list and the profanity dialog shows.
     */
    @Test
    public void twoCommentsAreSentInTurnAndARefusedOneIsSentAgainFromItsMenu() throws Exception {
        PostJson rowed = (PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "Rowed to the lighthouse and back", null, false));
        commentAsOthers(rowed.id, "Which boat?", "Count me in");
        PostJson swam = (PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "Swam at dawn", null, false));
        signInWithNameAndPicture();
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawnViews.touch(feed.findViewById(R.id.joinNowButton));
        waitFramesUntil(() -> ((CirclesRepositoryImpl) component.circlesApiProvider.get()).isJoinedLocally(circleId));

        PostDetailsActivity details = null;
        for (PostJson post : new PostJson[] {rowed, swam}) {
            details = Robolectric.buildActivity(PostDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                    .putExtra("EXTRA_POST_ID", post.id).putExtra("circleId", circleId)).setup().get();
            PostDetailsFragment fragment = (PostDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
            RecyclerView rows = details.findViewById(R.id.recyclerView);
            int before = stored("posts/" + post.id).getAsJsonArray("comments").size();
            waitFramesUntil(() -> fragment.viewModel.getItems().getState().getComments().size() == before && rows.getChildCount() == before + 1);
            String[] texts = {"The blue one, Ivo", "Sunrise start next Saturday"};
            for (int sent = 1; sent <= texts.length; sent++) {
                ((TextView) details.findViewById(R.id.commentInput)).setText(texts[sent - 1]);
                DrawnViews.touch(details.findViewById(R.id.sendButton));
                int count = before + sent;
                waitFramesUntil(() -> fragment.viewModel.getItems().getState().getComments().size() == count
                        && !fragment.viewModel.getItems().getState().getOutgoingComment().isPresent()
                        && rows.getChildCount() == count + 1 && !rows.isLayoutRequested());
                com.google.gson.JsonArray comments = stored("posts/" + post.id).getAsJsonArray("comments");
                assertEquals(count, comments.size());
                assertEquals(texts[sent - 1], comments.get(count - 1).getAsJsonObject().get("text").getAsString());
                // Scrolled to its end, the list draws the comments sent as its last rows, each once.
                rows.scrollToPosition(count);
                for (int i = 0; i < sent; i++) {
                    View row = commentRow(rows, texts[i]);
                    DrawnViews.assertDrawn(row.findViewById(R.id.commentText), row.findViewById(R.id.commentAuthor));
                    assertEquals("Ann Early", String.valueOf(((TextView) row.findViewById(R.id.commentAuthor)).getText()));
                }
                assertEquals(null, details.findViewById(R.id.commentProgress));
            }
            // Once a sent comment is shown, the toolbar, drawn above the list, lifts while the list is scrolled from its
            // top (the post with comments is scrolled to its end; the other's list fits) and lies flat back at the top.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            View toolbar = details.findViewById(R.id.toolbar);
            DrawnViews.assertDrawn(toolbar, details.findViewById(R.id.container));
            assertTrue(toolbar.getBottom() <= details.findViewById(R.id.container).getTop());
            assertEquals(post == rowed ? details.getResources().getDimension(R.dimen.headerbar_elevation) : 0f, toolbar.getElevation(), 0f);
            rows.scrollToPosition(0);
            assertEquals(0f, toolbar.getElevation(), 0f);
        }

        // The backend refuses the next Send: its row shows the failed icon and its words, whose touch opens the menu.
        com.sun.net.httpserver.HttpServer refusing = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        byte[] badWords = "{\"error\":\"Bad words detected\"}".getBytes();
        boolean[] rude = {false};
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(rude[0] ? 400 : 503, rude[0] ? badWords.length : -1);
            if (rude[0]) {
                exchange.getResponseBody().write(badWords);
            }
            exchange.close();
        });
        refusing.start();
        try {
            PreferenceManager.getDefaultSharedPreferences(details).edit()
                    .putString("backend_url", "http://localhost:" + refusing.getAddress().getPort() + "/").commit();
            ((TextView) details.findViewById(R.id.commentInput)).setText("See you at the pier");
            DrawnViews.touch(details.findViewById(R.id.sendButton));
            PostDetailsActivity screen = details;
            waitFramesUntil(() -> screen.findViewById(R.id.commentClear) != null && screen.findViewById(R.id.commentClear).isShown());
            RecyclerView list = details.findViewById(R.id.recyclerView);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View clear = details.findViewById(R.id.commentClear);
            TextView notSent = DrawnViews.text(details, details.getString(R.string.post_details_comment_not_sent));
            DrawnViews.assertDrawn(clear, notSent);
            DrawnViews.touchFound(() -> DrawnViews.text(screen, screen.getString(R.string.post_details_comment_not_sent)));
            android.view.ViewGroup items = menuItems(details);
            assertEquals("Send again, Copy", words(items));

            String backendUrl = backend.url();
            PreferenceManager.getDefaultSharedPreferences(details).edit().putString("backend_url", backendUrl).commit();
            DrawnViews.touch(items.getChildAt(0));
            PostDetailsFragment fragment = (PostDetailsFragment) details.getSupportFragmentManager().getFragments().get(0);
            String[] texts = {"See you at the pier", "Bring coffee"};
            for (int sent = 1; sent <= texts.length; sent++) {
                if (sent == 2) {
                    ((TextView) details.findViewById(R.id.commentInput)).setText(texts[1]);
                    DrawnViews.touch(details.findViewById(R.id.sendButton));
                }
                int count = 2 + sent;
                waitFramesUntil(() -> fragment.viewModel.getItems().getState().getComments().size() == count
                        && !fragment.viewModel.getItems().getState().getOutgoingComment().isPresent());
                com.google.gson.JsonArray comments = stored("posts/" + swam.id).getAsJsonArray("comments");
                assertEquals(count, comments.size());
                assertEquals(texts[sent - 1], comments.get(count - 1).getAsJsonObject().get("text").getAsString());
            }

            rude[0] = true;
            PreferenceManager.getDefaultSharedPreferences(details).edit()
                    .putString("backend_url", "http://localhost:" + refusing.getAddress().getPort() + "/").commit();
            ((TextView) details.findViewById(R.id.commentInput)).setText("Rude words");
            DrawnViews.touch(details.findViewById(R.id.sendButton));
            waitFramesUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.ui.shared.AlertDialogBuilder.Shown
                    && !fragment.viewModel.getItems().getState().getOutgoingComment().isPresent());
            DrawnViews.assertDrawn(DrawnViews.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow(),
                    details.getString(R.string.circles_comment_profanity_detected)));
            assertEquals(4, fragment.viewModel.getItems().getState().getComments().size());
        } finally {
            refusing.stop(0);
        }
    }

    /** The drawn row of the list whose comment reads the text; the only one. */
    private static View commentRow(RecyclerView rows, String text) {
        View found = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView comment = rows.getChildAt(i).findViewById(R.id.commentText);
            if (comment != null && comment.isShown() && text.equals(String.valueOf(comment.getText()))) {
                assertEquals("\"" + text + "\" is drawn once", null, found);
                found = rows.getChildAt(i);
            }
        }
        assertNotNull("\"" + text + "\" is drawn", found);
        return found;
    }

    /** The joined circle's feed: a like before sign-in opens the sign-in; signed in, the row's like reaches the backend and shows liked with its count, and a second tap unlikes. */
    @Test
    public void aPostIsLikedAndUnlikedFromTheCircleFeed() throws Exception {
        PostJson post = (PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "Hello circle", null, false));
        CircleFeedActivity feed = joinedFeed();
        RecyclerView list = ((CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED")).binding.recycler;
        waitFramesUntil(() -> list.findViewById(R.id.likeButton) != null && list.findViewById(R.id.likeButton).isShown());
        while (shadowOf(feed).getNextStartedActivity() != null) {
        }

        list.findViewById(R.id.likeButton).performClick();
        waitUntil(() -> shadowOf(feed).peekNextStartedActivity() != null);
        assertEquals(co.sylavik.app.ui.screen.login.LoginActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, stored("posts/" + post.id).getAsJsonArray("likes").size());

        signInWithNameAndPicture();
        list.findViewById(R.id.likeButton).performClick();
        waitFramesUntil(() -> stored("posts/" + post.id).getAsJsonArray("likes").size() > 0
                && "1".equals(String.valueOf(((TextView) list.findViewById(R.id.likeButton)).getText())));
        assertEquals("u1", stored("posts/" + post.id).getAsJsonArray("likes").get(0).getAsString());
        TextView like = list.findViewById(R.id.likeButton);
        assertEquals("1", String.valueOf(like.getText()));
        assertTrue(like.isActivated());

        like.performClick();
        waitFramesUntil(() -> stored("posts/" + post.id).getAsJsonArray("likes").size() == 0
                && "0".equals(String.valueOf(((TextView) list.findViewById(R.id.likeButton)).getText())));
        assertEquals(0, stored("posts/" + post.id).getAsJsonArray("likes").size());
        assertFalse(((TextView) list.findViewById(R.id.likeButton)).isActivated());
    }

    /**
     * The circle's feed once its Join button has joined it, opened anew: the join reloads the rows of the screen it was
     * touched on, and a page fetched before a like that lands after it draws the post unliked again.
     */
    private CircleFeedActivity joinedFeed() throws Exception {
        CircleFeedActivity joining = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawnViews.touch(joining.findViewById(R.id.joinNowButton));
        waitFramesUntil(() -> ((CirclesRepositoryImpl) component.circlesApiProvider.get()).isJoinedLocally(circleId));
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return feed;
    }

    /** An account made with e-mail and password and then signed out; its e-mail. */
    private String signedOutAccount() throws Exception {
        String email = java.util.UUID.randomUUID() + "@example.com";
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret");
        com.google.firebase.auth.FirebaseAuth.getInstance().b();
        return email;
    }

    /** Signed out, a like's login signs in and asks for the name and the picture the user's profile lacks; the like is then sent and drawn. */
    @Test
    public void aLikeSignedOutIsSentAfterTheLoginsNameAndPictureSteps() throws Exception {
        String email = signedOutAccount();
        PostJson post = (PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "Hello circle", null, false));
        CircleFeedActivity feed = joinedFeed();
        RecyclerView list = ((CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED")).binding.recycler;
        waitFramesUntil(() -> list.findViewById(R.id.likeButton) != null && list.findViewById(R.id.likeButton).isShown());
        while (shadowOf(feed).getNextStartedActivity() != null) {
        }
        // The user's profile has no name yet.
        JsonObject nameless = new JsonObject();
        nameless.addProperty("createdAt", System.currentTimeMillis());
        component.backendClientProvider.get().put("users/me", nameless, JsonObject.class);
        DrawnViews.touchFound(() -> list.findViewById(R.id.likeButton));
        Intent login = started(feed, co.sylavik.app.ui.screen.login.LoginActivity.class);

        android.app.Activity done = co.sylavik.app.ui.screen.login.LoginJobTest.signInWithNameAndPicture(login, email);
        shadowOf(feed).receiveResult(login, shadowOf(done).getResultCode(), null);
        waitFramesUntil(() -> stored("posts/" + post.id).getAsJsonArray("likes").size() > 0
                && "1".equals(String.valueOf(((TextView) list.findViewById(R.id.likeButton)).getText())));
        assertEquals("u1", stored("posts/" + post.id).getAsJsonArray("likes").get(0).getAsString());
        DrawnViews.assertDrawn(list.findViewById(R.id.likeButton));
        assertTrue(list.findViewById(R.id.likeButton).isActivated());
    }

    /**
     * A post of the joined circle with Maya's comment, opened by its link signed out: a touch on its like asks for sign-in
     * and, signed in, the like is sent and drawn with its count; a second touch unlikes. Its comment button focuses the
     * box, Share launches the post's share link with its circle, a touch on the comment opens the comment's menu (Copy
     * copies its text), the post's menu button draws its menu: Copy copies the post's text, Report draws the report sheet,
     * whose reason reaches the backend; the comment's Report is kept on the comment. "Pledge now" is not drawn under this plain post.
     */
    @Test
    public void thePostsAndItsCommentsActionsAnswerTouches() throws Exception {
        PostJson post = (PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "Ran at dawn", null, false));
        commentAsOthers(post.id, "Nice pace");
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawnViews.touch(feed.findViewById(R.id.joinNowButton));
        waitFramesUntil(() -> ((CirclesRepositoryImpl) component.circlesApiProvider.get()).isJoinedLocally(circleId));
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PostDetailsActivity.class).putExtra("EXTRA_POST_ID", post.id).putExtra("circleId", circleId)).setup().get();
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        java.util.function.IntFunction<View> button = id -> rows.getChildAt(0).findViewById(id);
        java.util.function.Function<String, Boolean> likeReads = text -> rows.getChildCount() == 2
                && text.equals(String.valueOf(((TextView) button.apply(R.id.likeButton)).getText()));
        waitFramesUntil(() -> likeReads.apply("0"));
        assertFalse(details.findViewById(R.id.pledgeButton).isShown());
        DrawnViews.touchFound(() -> button.apply(R.id.shareButton));
        waitFramesUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        android.net.Uri shared = shadowOf(details).getNextStartedActivity().getData();
        assertEquals(post.id + " " + circleId, shared.getQueryParameter("postId") + " " + shared.getQueryParameter("circleId"));

        DrawnViews.touchFound(() -> button.apply(R.id.likeButton));
        waitFramesUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent signIn = shadowOf(details).getNextStartedActivity();
        assertEquals(co.sylavik.app.ui.screen.login.LoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(0, stored("posts/" + post.id).getAsJsonArray("likes").size());
        signInWithNameAndPicture();
        shadowOf(details).receiveResult(signIn, android.app.Activity.RESULT_OK, null);
        waitFramesUntil(() -> stored("posts/" + post.id).getAsJsonArray("likes").size() == 1 && likeReads.apply("1"));
        assertEquals("u1", stored("posts/" + post.id).getAsJsonArray("likes").get(0).getAsString());
        assertTrue(likeReads.apply("1") && button.apply(R.id.likeButton).isActivated());
        DrawnViews.touchFound(() -> button.apply(R.id.likeButton));
        waitFramesUntil(() -> stored("posts/" + post.id).getAsJsonArray("likes").size() == 0 && likeReads.apply("0"));
        assertFalse(button.apply(R.id.likeButton).isActivated());

        DrawnViews.touchFound(() -> button.apply(R.id.commentButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.findViewById(R.id.commentInput).hasFocus());

        DrawnViews.touchFound(() -> commentRow(rows, "Nice pace"));
        assertEquals("Copy, Report", words(menuItems(details)));
        DrawnViews.touch(menuItems(details).getChildAt(0));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFramesUntil(() -> clipboard.hasPrimaryClip() && "Nice pace".equals(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText())));
        assertEquals("Nice pace", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        DrawnViews.touchFound(() -> button.apply(R.id.menuButton));
        assertEquals("Copy, Report", words(menuItems(details)));
        DrawnViews.touch(menuItems(details).getChildAt(0));
        waitFramesUntil(() -> "Ran at dawn".equals(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText())));
        DrawnViews.touchFound(() -> button.apply(R.id.menuButton));
        DrawnViews.touch(menuItems(details).getChildAt(1));
        View sheet = reportSheet(details);
        DrawnViews.assertDrawn(sheet, sheet.findViewById(R.id.reasonSpam));
        DrawnViews.touch(sheet.findViewById(R.id.reasonSpam));
        waitFramesUntil(() -> stored("posts/" + post.id).has("reports"));
        assertEquals("spam", stored("posts/" + post.id).getAsJsonArray("reports").get(0).getAsString());
        // The comment's Report, its reason touched on the sheet, is kept on that comment; no comment is added.
        waitFramesUntil(() -> details.getSupportFragmentManager().findFragmentByTag("BottomSheetLayoutFragment-PostDetailsFragment-BSReport") == null);
        DrawnViews.touch(commentRow(rows, "Nice pace"));
        DrawnViews.touch(menuItems(details).getChildAt(1));
        sheet = reportSheet(details);
        DrawnViews.touch(sheet.findViewById(R.id.reasonSpam));
        waitFramesUntil(() -> stored("posts/" + post.id).getAsJsonArray("comments").get(0).getAsJsonObject().has("reports"));
        com.google.gson.JsonArray comments = stored("posts/" + post.id).getAsJsonArray("comments");
        assertEquals(1, comments.size());
        assertEquals("u1", comments.get(0).getAsJsonObject().getAsJsonArray("reports").get(0).getAsString());
    }

    /**
     * A row's menu in the circle's feed: another user's post offers Copy link, which copies the post's own link (not its
     * page's), and Report, whose sheet Back closes with nothing sent and whose reason reaches the backend on that post;
     * the reader's own post offers Copy link only, whose link opens the post's details and is the one its Share hands on.
     */
    @Test
    public void aFeedRowsMenuCopiesThePostsLinkAndReportsAnotherUsersPost() throws Exception {
        String mine = ((PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "My own walk", null, false))).id;
        component.userStorageProvider.get().setUserId("u2");
        JsonObject maya = new JsonObject();
        maya.addProperty("fullName", "Maya Stone");
        component.backendClientProvider.get().put("users/me", maya, JsonObject.class);
        // Her post links to a page.
        JsonObject post = new JsonObject();
        post.addProperty("text", "Maya ran 5 km");
        JsonObject attachment = new JsonObject();
        attachment.addProperty("deepLink", "https://example.org/run");
        for (String field : new String[] {"title", "subtitle", "typeLabel", "image"}) {
            attachment.addProperty(field, field.equals("image") ? "file:///run.png" : "Morning run");
        }
        post.add("attachment", attachment);
        String other = ((JsonObject) component.backendClientProvider.get().post("circles/" + circleId + "/posts", post, JsonObject.class)).get("id").getAsString();
        component.userStorageProvider.get().setUserId("u1");
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        CircleFeedFragment fragment = (CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED");
        RecyclerView list = fragment.binding.recycler;
        java.util.function.Function<String, View> menuOf = text -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView postText = list.getChildAt(i).findViewById(R.id.postText);
                if (postText != null && text.equals(String.valueOf(postText.getText()))) {
                    return list.getChildAt(i).findViewById(R.id.menuButton);
                }
            }
            return null;
        };
        waitFramesUntil(() -> menuOf.apply("My own walk") != null && menuOf.apply("Maya ran 5 km") != null);

        DrawnViews.touchFound(() -> menuOf.apply("Maya ran 5 km"));
        assertEquals("Copy link, Report", words(menuItems(feed, "PostListFragment", 2)));
        DrawnViews.touch(menuItems(feed, "PostListFragment", 2).getChildAt(0));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) feed.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFramesUntil(() -> clipboard.hasPrimaryClip());
        assertEquals("co.sylavik.app://circles/post/" + other + "?circleId=" + circleId, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        DrawnViews.touchFound(() -> menuOf.apply("Maya ran 5 km"));
        DrawnViews.touch(menuItems(feed, "PostListFragment", 2).getChildAt(1));
        View sheet = reportSheet(feed, "PostListFragment").getRootView();
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            sheet.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
        waitFramesUntil(() -> feed.getSupportFragmentManager().findFragmentByTag("BottomSheetLayoutFragment-PostListFragment-BSReport") == null);
        assertFalse("Back closes the reason sheet", sheet.isShown());
        assertFalse(stored("posts/" + other).has("reports"));
        DrawnViews.touchFound(() -> menuOf.apply("Maya ran 5 km"));
        DrawnViews.touch(menuItems(feed, "PostListFragment", 2).getChildAt(1));
        DrawnViews.touch(reportSheet(feed, "PostListFragment").findViewById(R.id.reasonSpam));
        waitFramesUntil(() -> stored("posts/" + other).has("reports"));
        assertEquals("spam", stored("posts/" + other).getAsJsonArray("reports").get(0).getAsString());

        waitFramesUntil(() -> feed.getSupportFragmentManager().findFragmentByTag("BottomSheetLayoutFragment-PostListFragment-BSReport") == null);
        list.scrollToPosition(fragment.postListViewModel.getItems().size() - 1);
        DrawnViews.touchFound(() -> menuOf.apply("My own walk"));
        assertEquals("Copy link", String.valueOf(((TextView) menuItems(feed, "PostListFragment", 1).getChildAt(0)).getText()));
        DrawnViews.touch(menuItems(feed, "PostListFragment", 1).getChildAt(0));
        String link = "co.sylavik.app://circles/post/" + mine + "?circleId=" + circleId;
        waitFramesUntil(() -> link.equals(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText())));
        assertEquals(link, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        while (shadowOf(feed).getNextStartedActivity() != null) {
        }
        DrawnViews.touchFound(() -> ((View) menuOf.apply("My own walk").getParent()).findViewById(R.id.shareButton));
        waitFramesUntil(() -> shadowOf(feed).peekNextStartedActivity() != null);
        assertEquals(link, ((Intent) shadowOf(feed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, co.sylavik.app.deeplink.DeepLinkJobTest.open(link, true)).setup().get();
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        waitFramesUntil(() -> rows.getChildCount() > 0);
        DrawnViews.assertDrawnTexts(details, "My own walk");
    }

    /** The post details' report sheet, once its reasons are shown. */
    private static View reportSheet(PostDetailsActivity details) throws InterruptedException {
        return reportSheet(details, "PostDetailsFragment");
    }

    /** The report sheet the owner (a post list or the post details) opened on the screen, once its reasons are shown. */
    private static View reportSheet(androidx.fragment.app.FragmentActivity details, String owner) throws InterruptedException {
        androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
        waitFramesUntil(() -> (sheet[0] = details.getSupportFragmentManager().findFragmentByTag("BottomSheetLayoutFragment-" + owner + "-BSReport")) != null
                && sheet[0].getView() != null && sheet[0].getView().findViewById(R.id.reasonSpam).isShown());
        return sheet[0].getView();
    }

    /** The post details' bottom menu's items, once a newly shown menu draws its two. */
    private static android.view.ViewGroup menuItems(PostDetailsActivity details) throws InterruptedException {
        return menuItems(details, "PostDetailsFragment", 2);
    }

    /** The items of the bottom menu the owner (a post list or the post details) opened, once a newly shown menu draws its count. */
    private static android.view.ViewGroup menuItems(androidx.fragment.app.FragmentActivity details, String owner, int count) throws InterruptedException {
        app.bottomsheet.BottomSheetMenuFragment[] menu = new app.bottomsheet.BottomSheetMenuFragment[1];
        waitFramesUntil(() -> (menu[0] = (app.bottomsheet.BottomSheetMenuFragment) details.getSupportFragmentManager()
                .findFragmentByTag("BottomSheetListMenuFragment-" + owner + "-BSMenu")) != null && menu[0].isAdded() && !menu[0].isRemoving()
                && menu[0].getView() != null && menu[0].getBinding().menuList.getChildCount() == count && menu[0].getBinding().menuList.getChildAt(count - 1).isShown());
        for (int i = 0; i < count; i++) {
            DrawnViews.assertDrawn(menu[0].getBinding().menuList.getChildAt(i));
        }
        return menu[0].getBinding().menuList;
    }

    /** The words the menu's two items read. */
    private static String words(android.view.ViewGroup items) {
        return ((TextView) items.getChildAt(0)).getText() + ", " + ((TextView) items.getChildAt(1)).getText();
    }

    @Test
    public void anotherUserJoinsTheCircleFromItsFeed() throws Exception {
        component.userStorageProvider.get().setUserId("u2");
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        feed.findViewById(R.id.joinNowButton).performClick();
        // The join is sent at once; the looper still runs the click's reopening of the shared
        // click gate (DebouncedClickListener), else it stays shut for the JVM's later tests.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> members().size() > 1);
        assertEquals("u2", members().get(1).getAsString());
        // The join's sync maps the backend's answer to the joined circle: it is enrolled and the feed stays open.
        app.circles.JoinedCirclesStorage joined = ((CirclesRepositoryImpl) component.circlesApiProvider.get()).membershipSource;
        waitUntil(() -> joined.findById(circleId).map(app.circle.ContentOwnerHolder::getEnrolledOnBackend).orElse(false));
        assertTrue(joined.findById(circleId).get().getEnrolledOnBackend());
        assertFalse(feed.isFinishing());
        // The feed's own close (its red X) closes it.
        android.widget.ImageView close = (android.widget.ImageView) DrawnViews.navigationButton(feed.findViewById(R.id.toolbar));
        assertEquals(R.drawable.ic_close_lipstick_red, DrawnViews.drawnResource(close));
        DrawnViews.touch(close);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feed.isFinishing());
    }

    /**
     * The circle lets its members quit: the feed menu's leave, then yes, leaves it and the join bar shows again. Only a
     * member is offered "Write a post", whose touch opens the composer for the circle.
     */
    @Test
    public void aJoinedCircleIsLeftFromItsFeedsMenu() throws Exception {
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        View joinBar = feed.findViewById(R.id.joinLayout);
        View writePost = feed.findViewById(R.id.writePostButton);
        waitUntil(joinBar::isShown);
        assertFalse(writePost.isShown());
        feed.findViewById(R.id.joinNowButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CirclesRepositoryImpl circles = (CirclesRepositoryImpl) component.circlesApiProvider.get();
        // The joined circle's info reloads: the join bar hides.
        waitUntil(() -> circles.isJoinedLocally(circleId) && joinBar.getVisibility() != View.VISIBLE && writePost.isShown());
        while (shadowOf(feed).getNextStartedActivity() != null) {
        }
        DrawnViews.touch(writePost);
        shadowOf(Looper.getMainLooper()).idle();
        Intent composer = shadowOf(feed).getNextStartedActivity();
        assertEquals(CreatePostActivity.class.getName(), composer.getComponent().getClassName());
        assertEquals(circleId, composer.getStringExtra("CIRCLE_ID"));
        // Half a day on, the app's fetch brings posting off: the member's feed opened next has no "Write a post", without a restart.
        backend.setRemoteConfig("feature_circles_posting_and_commenting", "false");
        hoursOn += 13;
        org.joda.time.DateTimeUtils.setCurrentMillisOffset(java.time.Duration.ofHours(hoursOn).toMillis());
        try {
            await(component.remoteConfigProvider.get().fetch());
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        }
        CircleFeedActivity again = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        waitUntil(() -> "Early risers".equals(String.valueOf(((TextView) again.findViewById(R.id.toolbarTextView)).getText())));
        DrawnViews.assertDrawnTexts(again, "Early risers");
        assertFalse(again.findViewById(R.id.writePostButton).isShown());

        shadowOf(feed).clickMenuItem(R.id.action_leave_circle);
        ((app.ui.shared.AlertDialogBuilder.Shown) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !circles.isJoinedLocally(circleId) && joinBar.getVisibility() == View.VISIBLE);
        assertFalse(circles.isJoinedLocally(circleId));
        assertEquals(View.VISIBLE, joinBar.getVisibility());
        assertFalse(writePost.isShown());
    }

    private com.google.gson.JsonArray members() {
        return stored("circles/" + circleId).getAsJsonArray("members");
    }

    @Test
    public void theCirclesSettingsStoreItsNewName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrEditCircleActivity.class)
                .putExtra("KEY_MODE", 1).putExtra("KEY_CIRCLE_ID", circleId);
        CreateOrEditCircleActivity activity = Robolectric.buildActivity(CreateOrEditCircleActivity.class, intent).setup().get();
        // The circles list comes with the remote config read a screen's start runs, after the
        // editor's first load: the retry of its load error finds the circle.
        CirclesRepositoryImpl circles = (CirclesRepositoryImpl) component.circlesApiProvider.get();
        for (int i = 0; i < 40 && await(circles.getCircleMembership(circleId)) == null; i++) {
            Thread.sleep(100);
        }
        CreateOrEditCircleFragment editor = (CreateOrEditCircleFragment) activity.getSupportFragmentManager().findFragmentByTag("CreateOrEditCircleFragment");
        editor.presenter.loadCircle(circleId);
        TextView name = activity.findViewById(R.id.nameInput);
        waitUntil(() -> name.getText().length() > 0);
        name.setText("Dawn risers");
        // The list's cover is no file of the device: it is taken off.
        activity.findViewById(R.id.removeCover).performClick();
        editor.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_done));
        waitUntil(() -> "Dawn risers".equals(stored("circles/" + circleId).get("displayName").getAsString()));
        assertEquals("Dawn risers", stored("circles/" + circleId).get("displayName").getAsString());
    }

    /** The backend's record at the path. */
    private JsonObject stored(String path) {
        try {
            return component.backendClientProvider.get().get(path, JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPostFromTheComposerShowsInTheCircleFeed() throws Exception {
        signInWithNameAndPicture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class).putExtra("CIRCLE_ID", circleId);
        CreatePostActivity composer = Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();
        CreatePostFragment fragment = (CreatePostFragment) composer.getSupportFragmentManager().getFragments().get(0);
        // The text box fills the form above the bar's add-photo button; a member who is no admin gets no broadcast toggle.
        DrawnViews.assertDrawn(fragment.binding.postText, DrawnViews.text(composer, "Add photo"));
        assertFalse(fragment.binding.broadcast.isShown());

        // Add photo, then Camera: the taken (tall, then taller) picture's preview is drawn below the screen's bar with its
        // removal (a cross), whose touch takes it off; the words typed stay drawn above it.
        fragment.binding.postText.setText("Up before the sun");
        for (int[] size : new int[][] {{60, 90}, {40, 400}}) {
            DrawnViews.touch(DrawnViews.text(composer, "Add photo"));
            shadowOf(Looper.getMainLooper()).idle();
            app.bottomsheet.BottomSheetMenuFragment sheet = (app.bottomsheet.BottomSheetMenuFragment) composer.getSupportFragmentManager()
                    .findFragmentByTag("BottomSheetListMenuFragment-CreatePostFragment");
            DrawnViews.touch(sheet.getBinding().menuList.getChildAt(ActionItem.Camera.ordinal()));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Intent camera = shadowOf(composer).getNextStartedActivityForResult().intent;
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(fragment.getTempPhotoFile())) {
                android.graphics.Bitmap.createBitmap(size[0], size[1], android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(composer).receiveResult(camera, android.app.Activity.RESULT_OK, null);
            waitUntil(() -> fragment.binding.photoView.isShown());
            DrawnViews.assertDrawn(fragment.binding.photoView);
            android.widget.ImageView remove = fragment.binding.photoView.findViewById(R.id.removePhotoIcon);
            assertEquals(R.drawable.ic_cross, DrawnViews.drawnResource(remove));
            int[] card = new int[2];
            fragment.binding.photoView.getLocationInWindow(card);
            View toolbar = composer.findViewById(R.id.toolbar);
            int[] bar = new int[2];
            toolbar.getLocationInWindow(bar);
            assertTrue("the photo's card is below the bar", card[1] >= bar[1] + toolbar.getHeight());
            android.widget.EditText text = fragment.binding.postText;
            int[] words = new int[2];
            text.getLocationInWindow(words);
            assertTrue("the typed words are drawn above the photo's card", words[1] + text.getTotalPaddingTop() + text.getLayout().getHeight() <= Math.min(card[1], words[1] + text.getHeight()));
            DrawnViews.touch(remove);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertFalse(fragment.binding.photoView.isShown());
            assertEquals(null, fragment.getLastPostPhotoUri());
            DrawnViews.assertDrawn(DrawnViews.text(composer, "Add photo"));
        }

        shadowOf(composer).clickMenuItem(R.id.action_create_post);
        waitUntil(() -> shadowOf(composer.getApplication()).peekNextStartedActivity() != null);

        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        CircleFeedFragment feedFragment = (CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED");
        waitUntil(() -> postRow(feedFragment.postListViewModel.getItems()) != null);
        assertEquals("Up before the sun", postRow(feedFragment.postListViewModel.getItems()).getText());
    }

    /**
     * Signed out, the composer's Post opens the login; after its e-mail sign-in, name and picture steps the post reaches
     * the circle's feed and is drawn there. The composer's own close (X) is drawn, and a touch on it closes it.
     */
    @Test
    public void aPostWrittenSignedOutIsSentAfterTheLoginAndTheCloseClosesTheComposer() throws Exception {
        String email = signedOutAccount();
        // The user's profile has no name yet.
        JsonObject nameless = new JsonObject();
        nameless.addProperty("createdAt", System.currentTimeMillis());
        component.backendClientProvider.get().put("users/me", nameless, JsonObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class).putExtra("CIRCLE_ID", circleId);
        CreatePostActivity composer = Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();
        CreatePostFragment fragment = (CreatePostFragment) composer.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.postText.setText("Signed in to say hi");
        shadowOf(composer).clickMenuItem(R.id.action_create_post);
        Intent login = shadowOf(composer).getNextStartedActivityForResult().intent;
        assertEquals(co.sylavik.app.ui.screen.login.LoginActivity.class.getName(), login.getComponent().getClassName());

        android.app.Activity done = co.sylavik.app.ui.screen.login.LoginJobTest.signInWithNameAndPicture(login, email);
        shadowOf(composer).receiveResult(login, shadowOf(done).getResultCode(), null);
        // Sent, the post opens the circle's feed.
        waitUntil(() -> {
            Intent next = shadowOf(composer).getNextStartedActivity();
            return next != null && CircleFeedActivity.class.getName().equals(next.getComponent().getClassName());
        });
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        RecyclerView list = ((CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED")).binding.recycler;
        waitFramesUntil(() -> list.findViewById(R.id.postText) != null && list.findViewById(R.id.postText).isShown());
        assertEquals("Signed in to say hi", String.valueOf(((TextView) list.findViewById(R.id.postText)).getText()));
        DrawnViews.assertDrawn(list.findViewById(R.id.postText));

        android.view.View close = DrawnViews.navigationButton(composer.binding.toolbar);
        DrawnViews.touch(close);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(composer.isFinishing());
    }

    /** The joined circle's admin is offered the broadcast toggle, drawn off; a touch turns it on. */
    @Test
    public void theCirclesAdminTurnsTheBroadcastOnInTheComposer() throws Exception {
        setRemoteConfig("config_circles_list", "{\"version\":\"2\",\"circles\":[{\"id\":\"" + circleId
                + "\",\"name\":\"Early risers\",\"image\":\"file:///circle.png\",\"canPost\":true,\"admins\":[\"u1\"]}]}");
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        feed.findViewById(R.id.joinNowButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> ((CirclesRepositoryImpl) component.circlesApiProvider.get()).isJoinedLocally(circleId));
        signInWithNameAndPicture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class).putExtra("CIRCLE_ID", circleId);
        CreatePostActivity composer = Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();
        CreatePostFragment fragment = (CreatePostFragment) composer.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> fragment.binding.broadcast.isShown());

        DrawnViews.touch(DrawnViews.text(composer, "Broadcast off"));
        DrawnViews.assertDrawn(DrawnViews.text(composer, "Broadcast on"));
        assertTrue(fragment.binding.broadcast.isChecked());

        // Posted with the broadcast on (the composer then opens the circle's feed): opened again the same day, the
        // composer draws the broadcast off, not to be turned on; a member who is no admin gets none.
        while (shadowOf(composer).getNextStartedActivity() != null) {
        }
        fragment.binding.postText.setText("Boats out at seven");
        shadowOf(composer).clickMenuItem(R.id.action_create_post);
        waitUntil(() -> {
            Intent next = shadowOf(composer).getNextStartedActivity();
            return next != null && CircleFeedActivity.class.getName().equals(next.getComponent().getClassName());
        });
        for (String user : new String[] {"u1", "u2"}) {
            component.userStorageProvider.get().setUserId(user);
            CreatePostActivity again = Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();
            com.google.android.material.button.MaterialButton broadcast = ((CreatePostFragment) again.getSupportFragmentManager()
                    .getFragments().get(0)).binding.broadcast;
            waitUntil(broadcast::isShown);
            if (user.equals("u1")) {
                DrawnViews.assertDrawn(DrawnViews.text(again, "Broadcast off"));
                assertFalse(broadcast.isCheckable());
            } else {
                assertFalse(broadcast.isShown());
            }
        }
    }

    @Test
    public void aPledgePostOpensItsDailyPledge() throws Exception {
        PostJson pledge = (PostJson) await(component.feedServiceProvider.get().createPledge(0, circleId,
                "I will rise at six", "Early risers"));
        Optional<?> post = await(component.feedApiProvider.get().loadLikers(pledge.id, circleId));
        assertTrue(post.isPresent());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPledgeActivity.class)
                .putExtra("EXTRA_POST", (Serializable) post.get());
        DailyPledgeActivity activity = Robolectric.buildActivity(DailyPledgeActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.contentView);
        waitUntil(() -> content.getText().length() > 0);
        assertFalse(activity.isFinishing());
        assertEquals("I will rise at six", String.valueOf(content.getText()));
    }

    /** A post with a pledge is drawn on its details (opened by its link) as a daily pledge: the pledge's title above the post's text, "Pledge now" under it. */
    @Test
    public void aPledgePostsDetailsDrawItsPledgeCard() throws Exception {
        PostJson pledge = (PostJson) await(component.feedServiceProvider.get().createPledge(0, circleId,
                "I will rise at six", "Early risers"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra("EXTRA_POST_ID", pledge.id).putExtra("circleId", circleId);
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        waitFramesUntil(() -> rows.getChildCount() > 0);
        DrawnViews.assertDrawnTexts(details, "Daily pledge", "I will rise at six");
        assertEquals(R.layout.layout_post_details_daily_pledge, rows.getAdapter().getItemViewType(0));
        DrawnViews.assertDrawn(details.findViewById(R.id.pledgeButton));
    }

    @Test
    public void holdingThePledgesFingerprintSendsThePledgeThroughTheQueue() throws Exception {
        PostJson pledge = (PostJson) await(component.feedServiceProvider.get().createPledge(0, circleId,
                "I will rise at six", "Early risers"));
        Optional<?> post = await(component.feedApiProvider.get().loadLikers(pledge.id, circleId));
        // As the Today screen opens a pledge (TodayFragment.showPledge).
        DailyPledgeActivity activity = Robolectric.buildActivity(DailyPledgeActivity.class, DailyPledgeActivity.Starter
                .createIntent(RuntimeEnvironment.getApplication(), (content.ContentItem) post.get())).setup().get();
        View fingerprint = activity.findViewById(R.id.innerCircle);
        waitFramesUntil(() -> fingerprint.isShown() && fingerprint.getWidth() > 0);
        assertTrue(fingerprint.isShown() && fingerprint.getWidth() > 0);

        // Held for the whole fill (1.5 s), then let go: FingerprintCallback queues the pledge's confirmation.
        float x = fingerprint.getWidth() / 2f, y = fingerprint.getHeight() / 2f;
        fingerprint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        fingerprint.dispatchTouchEvent(MotionEvent.obtain(0, 1600, MotionEvent.ACTION_UP, x, y, 0));
        BooleanSupplier pledged = () -> {
            try {
                JsonObject stored = component.backendClientProvider.get().get("posts/" + pledge.id, JsonObject.class);
                return stored.has("pledges") && stored.getAsJsonArray("pledges").contains(new com.google.gson.JsonPrimitive("u1"));
            } catch (Exception e) {
                return false;
            }
        };
        waitUntil(pledged);
        assertTrue(pledged.getAsBoolean());
        waitUntil(() -> component.operationHolderRepositoryProvider.get().operationCache.get().isEmpty());
        assertTrue(component.operationHolderRepositoryProvider.get().operationCache.get().isEmpty());
    }

    @Test
    public void theMemberListShowsTheCirclesOtherMembers() throws Exception {
        // A second user, with a profile and picture, joins the circle.
        UserStorage user = component.userStorageProvider.get();
        user.setUserId("u2");
        JsonObject profile = new JsonObject();
        profile.addProperty("fullName", "Ben Dawn");
        profile.addProperty("photoUrl", "file:///ben.png");
        component.backendClientProvider.get().put("users/me", profile, JsonObject.class);
        component.backendClientProvider.get().post("circles/" + circleId + "/members", null, JsonObject.class);
        // A third, with no picture.
        user.setUserId("u3");
        profile = new JsonObject();
        profile.addProperty("fullName", "Cal Noon");
        component.backendClientProvider.get().put("users/me", profile, JsonObject.class);
        component.backendClientProvider.get().post("circles/" + circleId + "/members", null, JsonObject.class);
        user.setUserId("u1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedMemberListActivity.class)
                .putExtra("KEY_FEED_TYPE", FeedMemberListActivity.FeedType.CIRCLE).putExtra("KEY_FEED_ID", circleId);
        FeedMemberListActivity activity = Robolectric.buildActivity(FeedMemberListActivity.class, intent).setup().get();
        RecyclerView rows = activity.binding.recycler;
        waitUntil(() -> rows.getChildCount() > 0);
        assertEquals(2, rows.getChildCount());
        assertEquals("Ben Dawn", String.valueOf(((ActionCardBinding) DataBindingUtil.getBinding(rows.getChildAt(0))).titleText.getText()));
        assertEquals("Cal Noon", String.valueOf(((ActionCardBinding) DataBindingUtil.getBinding(rows.getChildAt(1))).titleText.getText()));
        assertFalse(activity.isFinishing());

        // A row's action menu removes its member from the circle.
        ((ActionCardBinding) DataBindingUtil.getBinding(rows.getChildAt(0))).actionButton.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.string.circles_member_remove));
        waitUntil(() -> !members().contains(new com.google.gson.JsonPrimitive("u2")));
        assertFalse(members().contains(new com.google.gson.JsonPrimitive("u2")));
    }

    /**
     * The circle is the live feed last joined: Today's load fetches its members' pictures (FeedService.getMembers)
     * and keeps them, with four or more, for the members view (LoadMembersUseCase).
     */
    @Test
    public void todayLoadsTheJoinedLiveFeedsMembers() throws Exception {
        java.util.List<String> pictures = joinTheLiveFeedWithFourMembers();

        // The ritual bubble's glow restarts itself forever: frames advance only when the clock does.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup();
        waitFramesUntil(() -> !component.storageProvider.get().getStringList("avatar_view_cached_list", java.util.Collections.emptyList()).isEmpty());
        assertEquals(pictures, component.storageProvider.get().getStringList("avatar_view_cached_list", java.util.Collections.emptyList()));
    }

    /**
     * The circle is a manual live challenge of the remote config, the live feed last joined, in a Today section of
     * the skill track: Today shows its card (SolneZoCardFactory) with the members' pictures, and the card's button
     * opens the challenge's feed.
     */
    @Test
    public void todayShowsTheJoinedLiveChallengesCardWithItsMembers() throws Exception {
        java.util.List<String> pictures = joinTheLiveFeedWithFourMembers();
        backend.setRemoteConfig("config_today_sections", "{\"id\":\"today\",\"sections\":[{\"sectionId\":\"track\",\"type\":\"SKILL_TRACK\",\"showHeader\":false}]}");
        backend.setRemoteConfig("config_challenge_share", "{\"defaultConfig\":{\"shareFromHomeCard\":{\"ctaColor\":\"#FF5722\"}}}");
        setRemoteConfig("config_manual_live_challenges", "{\"version\":\"1\",\"manualLiveChallenges\":[{\"challengeId\":\"" + circleId
                + "\",\"discussionFeedId\":\"" + circleId + "\",\"startDate\":\"" + org.joda.time.LocalDate.now().minusDays(1) + "\",\"durationInHours\":240}]}");

        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The first opening fetches the members and keeps them; the next one draws them on the card.
        Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup();
        waitFramesUntil(() -> !component.storageProvider.get().getStringList("avatar_view_cached_list", java.util.Collections.emptyList()).isEmpty());
        co.sylavik.app.ui.screen.main.MainActivity main = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup().get();
        waitFramesUntil(() -> main.getSupportFragmentManager().B("HOME") != null);
        RecyclerView list = ((app.ui.today.TodayFragment) main.getSupportFragmentManager().B("HOME")).getRecyclerView();
        waitFramesUntil(() -> list.findViewById(R.id.membersView) != null && ((android.view.ViewGroup) list.findViewById(R.id.membersView)).getChildCount() > 1);
        app.binding2.CardElleVelBinding card = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Energy", String.valueOf(card.challengeTitle.getText()));
        assertEquals(pictures, ((feed2.PictureCard) ((today.TodayAdapter) list.getAdapter()).data.items.get(0)).membersData.avatars());
        // A picture per member, then the call to invite.
        assertEquals(pictures.size() + 1, card.membersView.getChildCount());

        card.actionButton.performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleFeedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(circleId, opened.getStringExtra(CircleFeedActivity.KEY_CIRCLE_ID));
    }

    /**
     * The user's joined circle and the circles tab in the tab order: the main screen's circles tab opens the
     * aggregated feed (AggregatedFeedFragment), whose list shows the circle's post and whose composer takes the circle.
     */
    @Test
    public void theCirclesTabListsTheJoinedCirclesPosts() throws Exception {
        setRemoteConfig("config_tabs_order", "TODAY,CIRCLES");
        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        feed.findViewById(R.id.joinNowButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CirclesRepositoryImpl circles = (CirclesRepositoryImpl) component.circlesApiProvider.get();
        waitUntil(() -> circles.isJoinedLocally(circleId));
        PostJson post = (PostJson) await(component.feedServiceProvider.get().createPost(null, circleId, "Hello circles", null, false));
        component.onboardingCompletedProvider.get().setValue(true);

        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        co.sylavik.app.ui.screen.main.MainActivity main = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup().get();
        String circlesTab = co.sylavik.shared.mvp.tabs.domain.model.Tab.CIRCLES.name();
        for (int i = 0; i < 100 && main.getSupportFragmentManager().B(circlesTab) == null; i++) {
            main.tabsHolder.getTabsPresenter().showSelectedTab(co.sylavik.shared.mvp.tabs.domain.model.Tab.CIRCLES);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        AggregatedFeedFragment circlesFeed = (AggregatedFeedFragment) main.getSupportFragmentManager().B(circlesTab);
        RecyclerView list = circlesFeed.getRecyclerView();
        waitFramesUntil(() -> list.findViewById(R.id.postText) != null);
        assertEquals("Hello circles", String.valueOf(((TextView) list.findViewById(R.id.postText)).getText()));
        // The composer (post_composer_in_aggregated_feed, on by default) takes the joined circle (findCircle without an id).
        actions.AggregatedFeedPresenter composer = (actions.AggregatedFeedPresenter) circlesFeed.getReportPresenter();
        waitFramesUntil(() -> composer.circleId != null);
        assertEquals(circleId, composer.circleId);

        // A signed-in user with a name and a picture likes the post from its row: the like reaches the backend.
        signInWithNameAndPicture();
        list.findViewById(R.id.likeButton).performClick();
        waitFramesUntil(() -> stored("posts/" + post.id).getAsJsonArray("likes").size() > 0);
        assertEquals("u1", stored("posts/" + post.id).getAsJsonArray("likes").get(0).getAsString());
    }

    /**
     * Two circles joined with "Join now", the second of higher priority: the circles tab's "my circles" row shows a
     * tile for each, by name, the higher priority first, and a tap on a tile opens that circle's feed.
     */
    @Test
    public void theCirclesTabShowsTheJoinedCirclesAndATileOpensItsFeed() throws Exception {
        JsonObject circle = new JsonObject();
        circle.addProperty("displayName", "Commute cyclists");
        String cyclists = ((JsonObject) component.backendClientProvider.get().post("circles", circle, JsonObject.class)).get("id").getAsString();
        backend.setRemoteConfig("config_circles_list", "{\"version\":\"1\",\"circles\":[{\"id\":\"" + circleId
                + "\",\"name\":\"Dawn risers\",\"image\":\"file:///dawn.png\",\"priority\":1,\"canPost\":true,\"admins\":[]},{\"id\":\"" + cyclists
                + "\",\"name\":\"Commute cyclists\",\"image\":\"file:///bike.png\",\"priority\":5,\"canPost\":true,\"admins\":[]}]}");
        setRemoteConfig("config_tabs_order", "TODAY,CIRCLES");
        CirclesRepositoryImpl circles = (CirclesRepositoryImpl) component.circlesApiProvider.get();
        for (String id : new String[] {circleId, cyclists}) {
            CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                    CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), id, null, false)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            feed.findViewById(R.id.joinNowButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            waitUntil(() -> circles.isJoinedLocally(id));
        }
        component.onboardingCompletedProvider.get().setValue(true);

        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        co.sylavik.app.ui.screen.main.MainActivity main = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup().get();
        for (int i = 0; i < 100 && main.getSupportFragmentManager().B(Tab.CIRCLES.name()) == null; i++) {
            main.tabsHolder.getTabsPresenter().showSelectedTab(Tab.CIRCLES);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        RecyclerView list = ((AggregatedFeedFragment) main.getSupportFragmentManager().B(Tab.CIRCLES.name())).getRecyclerView();
        waitFramesUntil(() -> list.findViewById(R.id.tiles) != null && ((RecyclerView) list.findViewById(R.id.tiles)).getChildCount() == 2);
        RecyclerView tiles = list.findViewById(R.id.tiles);
        assertEquals("Commute cyclists", String.valueOf(((TextView) tiles.getChildAt(0)).getText()));
        assertEquals("Dawn risers", String.valueOf(((TextView) tiles.getChildAt(1)).getText()));

        tiles.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleFeedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(circleId, opened.getStringExtra(CircleFeedActivity.KEY_CIRCLE_ID));
    }

    /**
     * The circles tab before the user joins a circle is the circles' welcome, a tab that runs an action: a tap
     * on it opens the welcome screen once, and the home tab stays selected.
     */
    @Test
    public void tappingTheCirclesTabBeforeJoiningOpensTheWelcomeOnceAndKeepsHome() throws Exception {
        setRemoteConfig("config_tabs_order", "TODAY,CIRCLES");
        component.onboardingCompletedProvider.get().setValue(true);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        co.sylavik.app.ui.screen.main.MainActivity main = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup().get();
        app.ui.tabs.MainTabsPresenter tabs = main.tabsHolder.getTabsPresenter();
        waitFramesUntil(() -> tabs.tabSelection.selectedTab == Tab.HOME && tabs.tabSelection.availableTabs.contains(Tab.CIRCLES_WELCOME));
        // A tap on the bar's circles' welcome tab, once the bar has laid out its current tabs and drawn them (a
        // tab view keeps the place of the bar's first layout, all six tabs, until the frame after setTabs).
        co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView bar = tabs.getBinding().bottomNavigationView;
        waitFramesUntil(() -> !bar.isLayoutRequested()
                && bar.findTabView(Tab.CIRCLES_WELCOME).map(tab -> ((View) tab).isShown() && ((View) tab).getWidth() > 0).orElse(false));
        DrawnViews.touch((View) bar.findTabView(Tab.CIRCLES_WELCOME).get());
        shadowOf(Looper.getMainLooper()).idle();
        int welcomes = 0;
        Intent welcome = null;
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            if (new ComponentName(main, WelcomeCirclesActivity.class).equals(started.getComponent())) {
                welcomes++;
                welcome = started;
            }
        }
        assertEquals(1, welcomes);
        assertEquals(Tab.HOME, tabs.getBinding().bottomNavigationView.selectedTab);
        assertEquals(Tab.HOME, tabs.tabSelection.selectedTab);

        // The welcome syncs the joined circles (none) and offers the way on to pick circles.
        WelcomeCirclesActivity screen = Robolectric.buildActivity(WelcomeCirclesActivity.class, welcome).setup().get();
        View pick = screen.findViewById(R.id.pickButton);
        waitUntil(pick::isShown);
        pick.performClick();
        assertEquals(co.sylavik.app.ui.screen.circles.welcome.pick.PickInitialCirclesActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The joined live feed on a skill track (its colour tints the list) and SKILLS in the tab order: the main
     * screen's DISCUSSION tab opens the live challenge's post list (app.feed.postlist.PostListFragment), which
     * shows the feed's post.
     */
    @Test
    public void theDiscussionTabListsTheLiveFeedsPosts() throws Exception {
        joinTheLiveFeedWithFourMembers();
        RecyclerView list = discussionTab(withTheDiscussionsGoalAndPost());
        // The list opens with the feed's top bar (no share config: its members' load fails and it has none).
        app.binding2.LayoutDiscussionTopBarBinding topBar = DataBindingUtil.getBinding(list.getChildAt(0));
        DrawnViews.assertDrawn(topBar.title, topBar.progress, list.findViewById(R.id.postText));
        assertEquals("Energy", String.valueOf(topBar.title.getText()));
        assertEquals(50, topBar.progress.getProgress());
        assertEquals("Hello live feed", String.valueOf(((TextView) list.findViewById(R.id.postText)).getText()));
    }

    /**
     * With config_challenge_share the top bar counts the members' pictures it has: none while the feed has three members
     * (too few, it is handed no pictures), "5 members" once five joined and a main screen's load kept their pictures.
     */
    @Test
    public void theDiscussionTopBarCountsFiveMembersAndNotThree() throws Exception {
        joinTheLiveFeedWithFourMembers();
        UserStorage user = component.userStorageProvider.get();
        user.setUserId("u5");
        component.backendClientProvider.get().delete("circles/" + circleId + "/members");
        user.setUserId("u1");
        backend.setRemoteConfig("config_challenge_share", "{\"defaultConfig\":{}}");
        co.sylavik.app.ui.screen.main.MainActivity main = withTheDiscussionsGoalAndPost();
        app.binding2.LayoutDiscussionTopBarBinding topBar = DataBindingUtil.getBinding(discussionTab(main).getChildAt(0));
        DrawnViews.assertDrawn(topBar.title);
        assertFalse(topBar.members.isShown());

        joinWithPictures("u5", "u6");
        main = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup().get();
        waitFramesUntil(() -> component.storageProvider.get().getStringList("avatar_view_cached_list", java.util.Collections.emptyList()).size() == 5);
        topBar = DataBindingUtil.getBinding(discussionTab(main).getChildAt(0));
        DrawnViews.assertDrawn(topBar.members);
        assertEquals("5 members", String.valueOf(topBar.members.getText()));
    }

    /** The track's goal done and a post on the live feed; the main screen opened (frames paused). */
    private co.sylavik.app.ui.screen.main.MainActivity withTheDiscussionsGoalAndPost() throws Exception {
        co.sylavik.shared.data.Dravovio track = component.challengeRepositoryProvider.get().find("energy-track");
        track.set(co.sylavik.shared.data.Dravovio.ctaColorColumn, "#FF5722");
        track.set(co.sylavik.shared.data.Dravovio.skillLevelCountColumn, 2);
        component.databaseProvider.get().J(track, 0);
        // The live challenge's goal, done: the top bar's progress is one of the track's two levels.
        co.sylavik.shared.data.Skill skill = new co.sylavik.shared.data.Skill();
        skill.set(co.sylavik.shared.data.Skill.idColumn, "energy-skill");
        skill.set(co.sylavik.shared.data.Skill.dravoVioIdColumn, "energy-track");
        component.databaseProvider.get().J(skill, 0);
        co.sylavik.shared.data.SkillLevel goal = new co.sylavik.shared.data.SkillLevel();
        goal.set(co.sylavik.shared.data.SkillLevel.uidProperty, "energy-goal");
        goal.set(co.sylavik.shared.data.SkillLevel.skillIdProperty, "energy-skill");
        goal.set(co.sylavik.shared.data.SkillLevel.typeProperty, co.sylavik.shared.data.enums.GoalType.GOAL.name());
        goal.setState(co.sylavik.shared.data.enums.GoalState.COMPLETED);
        component.databaseProvider.get().J(goal, 0);
        await(component.feedServiceProvider.get().createPost(null, circleId, "Hello live feed", null, false));
        setRemoteConfig("config_tabs_order", "TODAY,SKILLS");
        // The main tabs' secondary tabs read the current skill track too.
        assertEquals("Energy", await(((app.tabs.TabsProviderImpl) component.tabsProviderProvider.get())
                .tabMapper.tabsRepository.dataSource.observeSkillTracks()).getTitle());

        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup().get();
    }

    /**
     * The main screen's DISCUSSION tab, once its list draws the top bar's progress and the post, laid out since its rows
     * were last set (a top bar kept from before has its size while a new post row has none yet).
     */
    private static RecyclerView discussionTab(co.sylavik.app.ui.screen.main.MainActivity main) throws InterruptedException {
        String discussionTab = co.sylavik.shared.mvp.tabs.domain.model.Tab.DISCUSSION.name();
        for (int i = 0; i < 100 && main.getSupportFragmentManager().B(discussionTab) == null; i++) {
            main.tabsHolder.getTabsPresenter().showSelectedTab(co.sylavik.shared.mvp.tabs.domain.model.Tab.DISCUSSION);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        RecyclerView list = ((app.feed.postlist.PostListFragment) main.getSupportFragmentManager().B(discussionTab)).getRecyclerView();
        waitFramesUntil(() -> list.findViewById(R.id.postText) != null && list.findViewById(R.id.progress) != null
                && list.findViewById(R.id.progress).getHeight() > 0 && !list.isLayoutRequested());
        return list;
    }

    /**
     * The DISCUSSION tab's post button, drawn once the main screen's own button is hidden off Home, opens the composer
     * (without a circle), which posts to the live feed joined last. Back on Home the main screen's button is drawn again.
     */
    @Test
    public void theDiscussionComposerPostsToTheLiveFeed() throws Exception {
        joinTheLiveFeedWithFourMembers();
        signInWithNameAndPicture();
        co.sylavik.app.ui.screen.main.MainActivity main = withTheDiscussionsGoalAndPost();
        discussionTab(main);
        View postButton = main.findViewById(R.id.fabAddPost);
        View mainButton = main.overlayController.fabMenu.menuButton;
        waitFramesUntil(() -> postButton.isShown() && !mainButton.isShown());
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
        }
        DrawnViews.touch(postButton);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CreatePostActivity.class.getName(), opened.getComponent().getClassName());
        CreatePostActivity composer = Robolectric.buildActivity(CreatePostActivity.class, opened).setup().get();
        CreatePostFragment fragment = (CreatePostFragment) composer.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.postText.setText("Day one done");
        shadowOf(composer).clickMenuItem(R.id.action_create_post);
        waitUntil(composer::isFinishing);
        com.google.gson.JsonArray posts = component.backendClientProvider.get().get("circles/" + circleId + "/posts", com.google.gson.JsonArray.class);
        assertTrue(posts.toString(), posts.toString().contains("\"text\":\"Day one done\""));

        DrawnViews.touch((View) main.tabsHolder.getTabsPresenter().getBinding().bottomNavigationView.findTabView(Tab.HOME).get());
        waitFramesUntil(() -> mainButton.isShown() && !mainButton.getRootView().isLayoutRequested());
        DrawnViews.assertDrawn(mainButton);
    }

    /** Four users joined the circle, each with a picture; the user joined it as its live feed, on the skill track "Energy". */
    private java.util.List<String> joinTheLiveFeedWithFourMembers() throws Exception {
        java.util.List<String> pictures = joinWithPictures("u2", "u3", "u4", "u5");
        co.sylavik.shared.data.Dravovio track = new co.sylavik.shared.data.Dravovio();
        track.set(co.sylavik.shared.data.Dravovio.uidColumn, "energy-track");
        track.set(co.sylavik.shared.data.Dravovio.titleColumn, "Energy");
        track.set(co.sylavik.shared.data.Dravovio.createdAtColumn, org.joda.time.DateTime.now().minusDays(1).getMillis());
        component.databaseProvider.get().J(track, 0);
        component.currentDravoVioProvider.get().storage.putString(component.currentDravoVioProvider.get().key, "energy-track");
        component.storageProvider.get().putString("live_challenge_last_joined_feed_id", circleId);
        component.onboardingCompletedProvider.get().setValue(true);
        return pictures;
    }

    /** The users joined the circle, each with a picture (the pictures' addresses); the user is u1 again. */
    private java.util.List<String> joinWithPictures(String... ids) throws Exception {
        UserStorage user = component.userStorageProvider.get();
        java.util.List<String> pictures = new java.util.ArrayList<>();
        for (String id : ids) {
            user.setUserId(id);
            pictures.add(backend.url() + "uploads/" + id);
            component.backendClientProvider.get().post("uploads/" + id, null, JsonObject.class);
            JsonObject profile = new JsonObject();
            profile.addProperty("photoUrl", backend.url() + "uploads/" + id);
            component.backendClientProvider.get().put("users/me", profile, JsonObject.class);
            component.backendClientProvider.get().post("circles/" + circleId + "/members", null, JsonObject.class);
        }
        user.setUserId("u1");
        return pictures;
    }
}
