/*
 * Robolectric tests of the paged content screen. The first puts a three-page quiz record in the
 * app's database, opens the activity by the quiz deeplink intent carrying the record's id, and
 * drives it through the action handlers as a user would. Each step is followed by polling. A short
 * sleep lets background reducers finish, and draining the main looper runs the state posts they
 * queued. Polling stops once the presenter's state shows the expected change. The second test
 * builds a caption view on its own and checks that a touched link starts an activity.
 */
package co.sylavik.app.ui.screen.skilllevel.paged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.caption.ui.CaptionTextBinder;
import app.caption.ui.CaptionViewFactory;
import app.content5.ContentPageQuote;
import app.content5.ContentPageTitle;
import app.injection.AppComponentImpl;
import app.theme.DlsTheme;
import app.zentetor.ZenteTorStateBase;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import content.question.ContentPageQuestion;
import pagedactions.FinishActionHandler;
import pagedactions.NavigationActionHandler;
import pagedactions.QuizActionHandler;
import app.content5.ContentPageAction;

/** A stored quiz opened by its deeplink (quiz/{id}) runs its pages and, marked as read, closes with success. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobTest {

    /**
     * A presenter's state update made off the main thread waits for its post there: the post runs
     * before the test ends, so no thread of the shared background pool is left waiting for good.
     */
    @org.junit.After
    public void letPendingStateUpdatesRun() throws InterruptedException {
        // Ten rounds of a 20 ms sleep followed by a drain give work still running in the
        // background at least 200 ms to post its updates. Each of those posts is then run before
        // the next test starts.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /**
     * The sleep comes before the drain: posts made during the sleep are picked up by the same
     * drain. Draining first would leave them for the next round.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theQuizRunsItsPagesToItsEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        app.quiz.data.QuizRecord quiz = new app.quiz.data.QuizRecord();
        quiz.set(app.quiz.data.QuizRecord.ID, "morning-quiz");
        quiz.set(app.quiz.data.QuizRecord.TITLE, "Morning quiz");
        quiz.set(app.quiz.data.QuizRecord.CREATED_AT, 1L);
        quiz.set(app.quiz.data.QuizRecord.UPDATED_AT, 1L);
        quiz.set(app.quiz.data.QuizRecord.SUBTITLE, "");
        quiz.set(app.quiz.data.QuizRecord.IMAGE, "");
        quiz.set(app.quiz.data.QuizRecord.ACCENT_COLOR, "#ffffff");
        // The JSON holds three pages: title, questionChoice and quote. That is why the test
        // expects a page count of 3. Choosing "early" scores 2 and choosing "late" scores 0.
        quiz.set(app.quiz.data.QuizRecord.CONTENT, "{\"pages\":["
                + "{\"id\":\"p1\",\"type\":\"title\",\"caption\":\"Quiz\",\"title\":\"Your mornings\"},"
                + "{\"id\":\"p2\",\"type\":\"questionChoice\",\"questionId\":\"q1\",\"title\":\"When do you rise?\","
                + "\"choices\":[{\"id\":\"early\",\"title\":\"Early\",\"score\":2},{\"id\":\"late\",\"title\":\"Late\",\"score\":0}]},"
                + "{\"id\":\"p3\",\"type\":\"quote\",\"text\":\"Well done\"}]}");
        // Only the call's effect on the database matters here, since its return value is dropped.
        new app.repository.UidEntityRepository(component.databaseProvider.get()).isStored(quiz);

        // The activity learns which quiz to load only from the extra, so its value must match the
        // record's ID column.
        ZenteTorActivity activity = Robolectric.buildActivity(ZenteTorActivity.class,
                ZenteTorActivity.DeepLinkIntents.getDeepLinkIntentQuiz(context).putExtra("EXTRA_CONTENT_ID", "morning-quiz"))
                .setup().get();
        // Waits for the quiz to be loaded into state. The limit is 200 rounds of at least 50 ms,
        // about 10 s. If the quiz never loads, the assertion on the next line fails on a null
        // quiz.
        for (int i = 0; i < 200 && state(activity).getZenteTor() == null; i++) {
            idle();
        }
        assertEquals(3, state(activity).getZenteTor().getPages().size());
        assertTrue(state(activity).getCurrentItem() instanceof ContentPageTitle);

        next(activity);
        assertTrue(state(activity).getCurrentItem() instanceof ContentPageQuestion);
        // Reducing the choice replaces the state object, so the wait below compares by identity
        // against this reference rather than by contents.
        Object asked = activity.mviHost.container.state;
        new QuizActionHandler(activity.mviHost).onChoiceClick("early");
        // The choice is reduced in the background and shown on the main thread.
        for (int i = 0; i < 200 && activity.mviHost.container.state == asked; i++) {
            idle();
        }
        next(activity);
        assertEquals("Well done", ((ContentPageQuote) state(activity).getCurrentItem()).getText());

        // The last page's button marks the quiz as read, which closes the screen with success.
        ContentPageAction last = (ContentPageAction) state(activity).getRightButton();
        // The quote is the last page, so its right button carries MARK_AS_READ rather than a
        // navigation action.
        assertEquals(ContentPageAction.Type.MARK_AS_READ, last.type);
        new FinishActionHandler(activity.mviHost).invoke();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            idle();
        }
        // The result code is read only once isFinishing() is true or the 200 rounds have run out.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** A text-and-media page's caption, drawn as the paged screen draws it: a tapped link in it opens. */
    @Test
    public void aTappedLinkInACaptionOpens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is initialized before the factory builds the caption view.
        DlsTheme.INSTANCE.initialize(activity);
        TextView caption = CaptionViewFactory.INSTANCE.invoke(activity);
        new CaptionTextBinder("<a href=\"https://example.com/tips\">Read the tips</a>", false).invoke(caption);
        activity.setContentView(caption, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DrawnViews.touch(caption);
        // getNextStartedActivity returns null when nothing was started, which is why null is
        // checked before the URL.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the link opens", opened);
        assertEquals("https://example.com/tips", opened.getDataString());
    }

    private static ZenteTorStateBase state(ZenteTorActivity activity) {
        return activity.mviHost.container.state;
    }

    /**
     * Pressing the right button is expected to change the current page. The page object is
     * captured first so the loop can wait until a different page is current. The cast assumes the
     * right button is a ContentPageAction.
     */
    private static void next(ZenteTorActivity activity) throws InterruptedException {
        Object page = state(activity).getCurrentItem();
        new NavigationActionHandler(activity.mviHost).invoke((ContentPageAction) state(activity).getRightButton());
        for (int i = 0; i < 200 && state(activity).getCurrentItem() == page; i++) {
            idle();
        }
    }
}
