/*
 * Drives the onboarding activity under Robolectric and checks the question screen's layout and the
 * steps that follow a question. The layout test uses the default definition and measures window
 * positions of the last hour question, the Continue button and its bar. The flow test serves
 * PLAN_ONBOARDING from a local backend, answers its icon question, dismisses the congratulation,
 * waits out the journey plan's progress and reaches the end step. Both rely on OnboardingJobTest's
 * waitFor, lastQuestion and idle helpers.
 */
package co.sylavik.app.ui.screen.onboarding;

import static co.sylavik.app.ui.screen.onboarding.OnboardingJobTest.idle;
import static co.sylavik.app.ui.screen.onboarding.OnboardingJobTest.lastQuestion;
import static co.sylavik.app.ui.screen.onboarding.OnboardingJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import co.sylavik.app.ui.views.BoldOnboardingViewHour;
import co.sylavik.app.ui.views.BoldOnboardingViewIcon;
import onboarding.BoldOnboardingJourneyPlanFragment;
import onboarding.OnboardingEndFragment;

/** Onboarding's question screen as laid out, and its congratulation card and journey plan steps. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingQuestionScreenTest {

    /** A presenter's state update made off the main thread waits for its post there; it runs before the test ends. */
    @org.junit.After
    public void letPendingStateUpdatesRun() throws InterruptedException {
        // JUnit runs this after every test, failed ones included, so an update the presenter
        // posted still runs against this test's activity and not a later one.
        idle(2);
    }

    /** A backend definition: an icon question with a congratulation, the journey plan, the end. */
    static final String PLAN_ONBOARDING = "{\"id\":\"plan\",\"managerConfig\":{\"type\":\"energy\"},\"steps\":["
            + "{\"type\":\"questions\",\"stepId\":\"questions\",\"questions\":[{\"type\":\"icon\",\"key\":\"tired\","
            + "\"icon\":\"tired.png\",\"iconColor\":\"#FFFFFF\",\"questionText\":\"Tired?\",\"positiveValue\":\"yes\","
            + "\"negativeValue\":\"no\",\"showCongrat\":true,\"congratText\":\"Good to know\"}]},"
            + "{\"type\":\"journey_plan\",\"stepId\":\"plan\",\"welcomeText\":\"Welcome\",\"chipText\":\"4 weeks\","
            + "\"planTitle\":\"Your plan\",\"planSubtitle\":\"Energy\",\"weeks\":[{\"name\":\"Week 1\",\"habits\":[{\"habitName\":\"Drink water\",\"image\":\"water.png\"},"
            + "{\"habitName\":\"Stretch\",\"image\":\"stretch.png\"}]}],\"buttonText\":\"Start\"},"
            + "{\"type\":\"end\",\"stepId\":\"end\",\"title\":\"All set\",\"text1\":\"a\",\"text2\":\"b\",\"text3\":\"c\","
            + "\"buttonText\":\"Go\"}]}";

    @Test
    public void theFirstQuestionsContinueSitsAtTheBottomBelowTheQuestion() throws Exception {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        // Blocks until the question fragment is attached; the last hour-type question in its
        // container is the one the button must sit below.
        BoldOnboardingFragmentQuestion questions = waitFor(activity, BoldOnboardingFragmentQuestion.class);
        View question = lastQuestion(questions.binding.questionContainer, BoldOnboardingViewHour.class);
        View next = questions.binding.nextButton;
        // Lets layout and posted updates settle so the positions read below are final.
        idle(2);
        assertTrue(next.isShown());
        // The button's top is at or below the question's bottom in window coordinates, so the two
        // don't overlap.
        assertTrue(top(next) >= top(question) + question.getHeight());
        View bar = questions.binding.nextButtonLayout;
        // The bar's bottom edge equals the root layout's bottom edge: the bar is pinned to the
        // foot of the screen.
        assertEquals(top(questions.binding.rootLayout) + questions.binding.rootLayout.getHeight(), top(bar) + bar.getHeight());
    }

    @Test
    public void anIconQuestionsCongratulationAndTheJourneyPlanEachGoOn() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Points the app at the local server before the activity starts, so the definition it
            // loads is PLAN_ONBOARDING.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("backend_url", backend.url()).commit();
            backend.setRemoteConfig("onboarding_energy", PLAN_ONBOARDING);
            OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                    OnBoardingActivity.createIntent(app, null)).setup().get();
            BoldOnboardingFragmentQuestion questions = waitFor(activity, BoldOnboardingFragmentQuestion.class);
            BoldOnboardingViewIcon icon = lastQuestion(questions.binding.questionContainer, BoldOnboardingViewIcon.class);
            // An icon question answers with its own buttons: the bar with Continue is hidden.
            assertFalse(questions.binding.nextButton.isShown());

            // "Yes" brings the congratulation card up and its background in; its button goes on.
            icon.getPositiveButton().performClick();
            idle(2);
            assertTrue(icon.binding.congratsContainer.isShown());
            // Translation 0 and alpha 1 mean the card's slide-in and the background's fade have
            // finished, not merely started.
            assertEquals(0f, icon.binding.congratsContainer.getTranslationY(), 0f);
            assertEquals(1f, icon.binding.congratsBackground.getAlpha(), 0f);
            icon.binding.positiveCongratsButton.performClick();

            // The plan's progress fills (about 6 s), then its card comes in; the button goes on.
            BoldOnboardingJourneyPlanFragment plan = waitFor(activity, BoldOnboardingJourneyPlanFragment.class);
            // Polls up to 40 idle rounds for the card to turn visible, stopping early once it
            // does; the two extra rounds after it let the slide-in end at translation 0.
            for (int i = 0; i < 40 && plan.binding.planCard.getVisibility() != View.VISIBLE; i++) {
                idle(1);
            }
            idle(2);
            assertTrue(plan.binding.planCard.isShown());
            assertEquals(0f, plan.binding.planCard.getTranslationY(), 0f);
            // The plan's week: its header and its habits row.
            androidx.recyclerview.widget.RecyclerView weeks = plan.binding.weeksList;
            // Two items for the one week: child 0 shows the week name, child 1 shows both habits,
            // with Stretch in its second slot.
            assertEquals(2, weeks.getAdapter().getItemCount());
            assertEquals("Week 1", ((android.widget.TextView) weeks.getChildAt(0).findViewById(co.sylavik.app.R.id.habitName1)).getText().toString());
            assertEquals("Stretch", ((android.widget.TextView) weeks.getChildAt(1).findViewById(co.sylavik.app.R.id.habitName2)).getText().toString());
            plan.binding.ctaButton.performClick();
            assertTrue(waitFor(activity, OnboardingEndFragment.class) != null);
        } finally {
            // Stopped in finally so the server shuts down even when an assertion fails.
            backend.stop();
        }
    }

    /**
     * getLocationInWindow fills [x, y], so index 1 is the view's top edge in window coordinates.
     */
    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }
}
