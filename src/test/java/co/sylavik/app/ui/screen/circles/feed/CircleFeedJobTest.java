package co.sylavik.app.ui.screen.circles.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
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

import app.binding2.ActionCardBinding;
import app.feed.items.PostItem;
import app.injection.AppComponentImpl;
import app.storage.UserStorage;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity;
import co.sylavik.app.ui.screen.circles.memberlist.FeedMemberListActivity;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment;
import co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import postdetails.PostDetailsFragment;

/** Job 13: a circle of the circles list on the backend: its feed, a post's details, its daily pledge and members. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedJobTest {
    private BackendServer backend;
    private AppComponentImpl component;
    private String circleId;

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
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
        ((UserStorage) component.userStorageProvider.get()).setUserId("u1");
        JsonObject profile = new JsonObject();
        profile.addProperty("fullName", "Ann Early");
        component.backendClientProvider.get().put("users/me", profile, JsonObject.class);
        JsonObject circle = new JsonObject();
        circle.addProperty("displayName", "Early risers");
        JsonObject made = component.backendClientProvider.get().post("circles", circle, JsonObject.class);
        circleId = made.get("id").getAsString();
        backend.setRemoteConfig("config_circles_list", "{\"version\":\"1\",\"circles\":[{\"id\":\"" + circleId
                + "\",\"name\":\"Early risers\",\"description\":\"Up at six\",\"image\":\"file:///circle.png\","
                + "\"backgroundImage\":\"file:///background.png\",\"canPost\":true,\"admins\":[]}]}");
        await(component.remoteConfigProvider.get().fetchAndActivate());
    }

    @After
    public void stopBackend() {
        backend.stop();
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
    }

    @Test
    public void aPostFromTheComposerShowsInTheCircleFeed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class).putExtra("CIRCLE_ID", circleId);
        CreatePostActivity composer = Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();
        CreatePostFragment fragment = (CreatePostFragment) composer.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.postText.setText("Up before the sun");
        shadowOf(composer).clickMenuItem(R.id.action_create_post);
        waitUntil(() -> shadowOf(composer.getApplication()).peekNextStartedActivity() != null);

        CircleFeedActivity feed = Robolectric.buildActivity(CircleFeedActivity.class,
                CircleFeedActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), circleId, null, false)).setup().get();
        CircleFeedFragment feedFragment = (CircleFeedFragment) feed.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CIRCLE_FEED");
        waitUntil(() -> postRow(feedFragment.postListViewModel.getItems()) != null);
        assertEquals("Up before the sun", postRow(feedFragment.postListViewModel.getItems()).getText());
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

    @Test
    public void theMemberListShowsTheCirclesOtherMembers() throws Exception {
        // A second user, with a profile and picture, joins the circle.
        UserStorage user = (UserStorage) component.userStorageProvider.get();
        user.setUserId("u2");
        JsonObject profile = new JsonObject();
        profile.addProperty("fullName", "Ben Dawn");
        profile.addProperty("photoUrl", "file:///ben.png");
        component.backendClientProvider.get().put("users/me", profile, JsonObject.class);
        component.backendClientProvider.get().post("circles/" + circleId + "/members", null, JsonObject.class);
        user.setUserId("u1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedMemberListActivity.class)
                .putExtra("KEY_FEED_TYPE", FeedMemberListActivity.FeedType.CIRCLE).putExtra("KEY_FEED_ID", circleId);
        FeedMemberListActivity activity = Robolectric.buildActivity(FeedMemberListActivity.class, intent).setup().get();
        RecyclerView rows = activity.binding.recycler;
        waitUntil(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getChildCount());
        assertEquals("Ben Dawn", String.valueOf(((ActionCardBinding) DataBindingUtil.getBinding(rows.getChildAt(0))).titleText.getText()));
        assertFalse(activity.isFinishing());
    }
}
