/*
 * Each test starts a local backend, points the app at it, puts rule-engine config on the backend,
 * fetches it into the app, then tracks analytics events and checks what the interactions and
 * campaigns did. A log tree planted once for the class records each event the behaviour manager
 * finishes evaluating, and track waits on that record. The order matters in every test: set the
 * config on the backend, fetch it, then track. The record is static and shared by all tests in the
 * class, so waits compare counts rather than checking for presence.
 */
package app.congrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.analytics.AnalyticsEvent;
import app.campaign2.CampaignStorage;
import app.campaign2.InteractionStorage;
import app.injection.AppComponentImpl;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.interstitial.InterstitialScreenActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;

/** The remote config's interactions and campaigns run on the events the app tracks. */
@RunWith(RobolectricTestRunner.class)
public class RuleEngineJobTest {
    private BackendServer backend;
    private AppComponentImpl component;

    @Before
    public void backend() throws Exception {
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the backend URL is already stored in the default
        // preferences when the component is fetched on the next line.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        component = SylaVikApplication.getComponent(context);
        // The analytics trees are static: drop the behaviour managers of the applications of earlier tests.
        AnalyticsEvent.trees.removeIf(tree -> tree instanceof BehaviourEventTracker
                && tree != component.behaviourEventTrackerProvider.get());
    }

    @After
    public void stopBackend() {
        // Stops the server even when a test fails, so the next test can start its own.
        backend.stop();
    }

    /**
     * Polls at most 200 times, sleeping 100 ms and then draining the main looper each round, which
     * gives up after about 20 seconds. On timeout it returns without failing, so tests that need
     * the condition assert it again afterwards.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Under Robolectric, tasks posted to the main looper run only when the test idles it,
            // so each round runs whatever the background work has posted meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits only for the fetch task to complete and does not check whether it failed.
     */
    private void fetchRemoteConfig() throws Exception {
        app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        waitUntil(fetched::isCompleted);
    }

    /** The events the behaviour manager has finished evaluating (it logs each one). */
    private static final java.util.List<String> evaluated = new java.util.concurrent.CopyOnWriteArrayList<>();

    static {
        // Planted in a static block, so it runs once per class load and collects evaluations from
        // every test in the class.
        co.sylavik.shared.Ln.plant(new co.sylavik.shared.Ln.Tree() {
            @Override
            public void log(int priority, String tag, String message, Throwable t) {
                // For a message such as 'finished evaluation for event Habit Added. Time …', the
                // substring runs from just after the prefix up to '. Time' and gives 'Habit
                // Added'.
                if ("BehaviourManager".equals(tag) && message != null && message.startsWith("finished evaluation for event ")) {
                    evaluated.add(message.substring("finished evaluation for event ".length(), message.indexOf(". Time")));
                }
            }
        });
    }

    /** Tracks the event and waits until the behaviour manager has evaluated it. */
    private static void track(String event) throws Exception {
        // Counting first lets the wait work for an event that was already evaluated earlier. For
        // example, if 'Ritual Completed' is in the record once, the wait ends only when a second
        // entry appears.
        int before = java.util.Collections.frequency(evaluated, event);
        AnalyticsEvent.track(event);
        waitUntil(() -> java.util.Collections.frequency(evaluated, event) > before);
    }

    @Test
    public void trackedEventPostsTheInteractionsInterstitialShownOnReturn() throws Exception {
        // The condition matches the tracked event's name, and the action passes the context entry
        // 'inter' to postInter; its id and title are what the assertions below read back.
        backend.setRemoteConfig("interaction_well_done", "{\"id\":\"well_done\",\"condition\":\"triggeredEvent.name == 'Ritual Completed'\","
                + "\"action\":\"postInter(inter)\",\"context\":{\"inter\":{\"id\":\"well_done_inter\",\"title\":\"Well done\"}}}");
        // The config must be on the backend before this fetch, or the app never sees the
        // interaction.
        fetchRemoteConfig();
        // The fetched values are kept in the remote config's cache for the next start.
        assertTrue(component.fileStorageProvider.get().getFileIn("cache", "secondary_rc.json").exists());

        track("Ritual Completed");
        // Read right after track returns, which relies on the interaction being marked done by the
        // time its event's evaluation is logged.
        assertTrue(component.interactionStorageProvider.get().isDone("well_done"));

        // Back from the background, the next screen opens the interstitial.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // setup() takes the activity through its start-up lifecycle, during which any pending
        // interstitial is launched.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Skips any other activities the main screen starts. If none of them is the interstitial,
        // started ends up null and the next statement fails with a NullPointerException.
        while (started != null && !started.getComponent().getClassName().equals(InterstitialScreenActivity.class.getName())) {
            started = shadowOf(screen).getNextStartedActivity();
        }
        // The screen gets its config as JSON in the 'interstitialConfigJson' extra, so parsing it
        // with the app's own mapper checks exactly what the screen will read.
        InterstitialScreenConfig shown = component.jsonMapperProvider.get()
                .fromJson(started.getStringExtra("interstitialConfigJson"), InterstitialScreenConfig.class);
        assertEquals("well_done_inter", shown.getId());
        assertEquals("Well done", shown.getTitle());
        // The interstitial screen shows the config's title.
        InterstitialScreenActivity interstitial = Robolectric.buildActivity(InterstitialScreenActivity.class, started).setup().get();
        // Runs the posted work so the title is bound before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Well done", ((TextView) interstitial.findViewById(R.id.interstitialTitle)).getText().toString());
    }

    /**
     * Gathers the text of every TextView in the tree, depth first in child order. Views that are
     * neither a TextView nor a ViewGroup add nothing, and buttons count, since Button extends
     * TextView.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void goalProgressMessageKeptWhileNoScreenWasUpShowsOnTheMainScreen() throws Exception {
        // The followed skill track, its skill and the goal in progress.
        Dravovio track = new Dravovio();
        // The rows are chained by id: the skill points to 'energy-track', and the level points to
        // the skill 'drink-water' and the goal 'three-glasses', so the message can find the goal's
        // title from the current track.
        track.set(Dravovio.uidColumn, "energy-track");
        component.databaseProvider.get().J(track, 0);
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "drink-water");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        component.databaseProvider.get().J(skill, 0);
        SkillGoal goal = new SkillGoal();
        goal.set(SkillGoal.idColumn, "three-glasses");
        goal.set(SkillGoal.titleColumn, "Three glasses");
        component.databaseProvider.get().J(goal, 0);
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, "glasses-level");
        level.set(SkillLevel.skillIdProperty, "drink-water");
        level.set(SkillLevel.goalIdProperty, "three-glasses");
        level.set(SkillLevel.typeProperty, "GOAL");
        // Only the level's state is set, and no completion is stored, which is why the streak in
        // the expected text is 0.
        level.setState(GoalState.IN_PROGRESS);
        component.databaseProvider.get().J(level, 0);
        // Marks 'energy-track' as the followed track, under the key the experiment storage keeps
        // it.
        component.experimentStorageProvider.get().storage.putString("SkillManager.currentDravoVio", "energy-track");
        // The goal progress's message, kept while no screen was up (GoalProgressPresenter.handleGoalProgressAction).
        component.storageProvider.get().putString("progressDeepLinkAction",
                "{\"id\":\"sense_of_progress\",\"header\":{\"title\":{\"text\":\"Keep going\"}},\"body\":[{\"type\":\"Text\",\"text\":\"{{GOAL_NAME}}: day {{GOAL_STREAK}}\"}],"
                + "\"buttons\":{\"positive\":{\"text\":\"OK\"}}}");
        // Marks onboarding as completed before the main screen opens.
        component.onboardingCompletedProvider.get().setValue(true);

        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class).setup().get();
        // Frames pass as the clock does: the first layout's barrier holds the main thread's posts until one runs.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            // Up to 200 rounds of 50 ms real sleep plus 20 ms of main-looper time, about 10
            // seconds in all, stopping as soon as any dialog exists.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Null if the loop ran out, in which case the next assertion fails with a
        // NullPointerException.
        Dialog shown = ShadowDialog.getLatestDialog();
        // In the text checked below, GOAL_NAME is filled with the goal's title 'Three glasses' and
        // GOAL_STREAK with 0.
        assertTrue(shown.isShowing());
        // The message's text carries the goal's name and its streak of completed days.
        assertTrue(texts(shown.getWindow().getDecorView()).contains("Three glasses: day 0"));
        // Once shown, the kept message is consumed: its key is no longer in storage.
        assertFalse(component.storageProvider.get().contains("progressDeepLinkAction"));
    }

    @Test
    public void delayedInteractionIsScheduledAndRunsAsWorkWhenItsTimeComes() throws Exception {
        // delayUntil('2s') defers the action about two seconds past the trigger, so the action
        // does not run during the trigger's own evaluation.
        backend.setRemoteConfig("interaction_later", "{\"id\":\"later\",\"condition\":\"triggeredEvent.name == 'Habit Added'\","
                + "\"delay\":\"time.delayUntil('2s')\",\"action\":\"trackEvent('Later Reminder')\"}");
        fetchRemoteConfig();

        track("Habit Added");
        assertTrue(component.interactionCallbacksProvider.get().isScheduled("later"));
        // Checked right after track returns, inside the two-second delay, so the action must not
        // have run yet.
        assertFalse(evaluated.contains("Later Reminder"));

        // The wait's limit of about 20 seconds leaves room for the delay and for the scheduled
        // work to run and track its event.
        waitUntil(() -> evaluated.contains("Later Reminder"));
        assertTrue(evaluated.contains("Later Reminder"));
        // The delayed run also marks the interaction done, not just the scheduling.
        assertTrue(component.interactionStorageProvider.get().isDone("later"));
    }

    /** The work's stored data is "key::value": a value that holds "::" itself is kept whole. */
    @Test
    public void aDelayedInteractionWhoseTextHoldsADoubleColonStillRuns() throws Exception {
        // Same interaction id as the test above; only the tracked name changes, now holding '::'.
        backend.setRemoteConfig("interaction_later", "{\"id\":\"later\",\"condition\":\"triggeredEvent.name == 'Habit Added'\","
                + "\"delay\":\"time.delayUntil('2s')\",\"action\":\"trackEvent('Later::Reminder')\"}");
        fetchRemoteConfig();

        track("Habit Added");
        // The recorded event name must carry the '::' unchanged, which shows the stored value came
        // back whole.
        waitUntil(() -> evaluated.contains("Later::Reminder"));
        assertTrue(evaluated.contains("Later::Reminder"));
    }

    @Test
    public void aRulesRemoveFlatCardTakesThePostedFlatCardAway() throws Exception {
        // The two interactions are triggered by different events, so each track below fires
        // exactly one of them.
        backend.setRemoteConfig("interaction_tip_card", "{\"id\":\"tip_card\",\"condition\":\"triggeredEvent.name == 'Habit Added'\","
                + "\"action\":\"postFlatCard(card)\",\"context\":{\"card\":{\"id\":\"tip\",\"title\":\"A tip\"}}}");
        backend.setRemoteConfig("interaction_tip_gone", "{\"id\":\"tip_gone\",\"condition\":\"triggeredEvent.name == 'Ritual Completed'\","
                + "\"action\":\"removeFlatCard()\"}");
        fetchRemoteConfig();

        track("Habit Added");
        // The FLAT_CARD hint reads as enabled while the posted card is up.
        assertTrue(component.hintsProvider.get().isEnabled(co.sylavik.shared.Hints.HintType.FLAT_CARD));
        track("Ritual Completed");
        assertFalse(component.hintsProvider.get().isEnabled(co.sylavik.shared.Hints.HintType.FLAT_CARD));
    }

    @Test
    public void campaignRunsItsInteractionsInOrderOnceEachAndExits() throws Exception {
        // Entry and exit are both conditions on the tracked event. The campaign holds two
        // interactions, each with its own trigger event.
        backend.setRemoteConfig("campaign_welcome", "{\"id\":\"welcome\",\"entryCondition\":\"triggeredEvent.name == 'Onboarding Completed'\","
                + "\"exitCondition\":\"triggeredEvent.name == 'Account Deleted'\",\"interactions\":["
                + "{\"id\":\"welcome_first\",\"condition\":\"triggeredEvent.name == 'Onboarding Completed'\",\"action\":\"print('first')\"},"
                + "{\"id\":\"welcome_second\",\"condition\":\"triggeredEvent.name == 'Ritual Completed'\",\"action\":\"trackEvent('Welcome Followed Up')\"}]}");
        // An interaction that reads the campaign's state through the rules' campaign namespace.
        backend.setRemoteConfig("interaction_after_welcome", "{\"id\":\"after_welcome\","
                + "\"condition\":\"triggeredEvent.name == 'Streak Reached' && campaign.isDone('welcome')\",\"action\":\"print('after')\"}");
        // All three values are fetched in one go, before any event is tracked.
        fetchRemoteConfig();
        InteractionStorage interactions = component.interactionStorageProvider.get();
        CampaignStorage campaigns = component.campaignStorageProvider.get();

        // An event the campaign does not enter on changes nothing.
        track("Ritual Completed");
        // Tracked before entry, so after_welcome is checked while the campaign is not done and
        // must not run.
        track("Streak Reached");
        assertFalse(campaigns.isPartOf("welcome"));
        assertFalse(interactions.isDone("welcome_second"));
        assertFalse(interactions.isDone("after_welcome"));

        track("Onboarding Completed");
        assertTrue(campaigns.isPartOf("welcome"));
        // getExecutedCount counts runs, so unlike isDone it can show the interaction ran exactly
        // once.
        assertEquals(1, interactions.getExecutedCount("welcome_first"));
        assertFalse(interactions.isDone("welcome_second"));

        // A repeated entry event does not run the done interaction again.
        track("Onboarding Completed");
        // Still 1: the campaign's repeated entry event does not run the interaction again.
        assertEquals(1, interactions.getExecutedCount("welcome_first"));

        // The second interaction's action tracks its own event; its last interaction done, the
        // campaign is left (and its interactions' state cleared) and done.
        track("Ritual Completed");
        // The trackEvent action fires a further event; once that event has been evaluated, the
        // campaign's last interaction has finished.
        waitUntil(() -> evaluated.contains("Welcome Followed Up"));
        assertTrue(evaluated.contains("Welcome Followed Up"));
        assertFalse(campaigns.isPartOf("welcome"));
        assertTrue(campaigns.isCampaignDone("welcome"));
        track("Streak Reached");
        // Only now that the campaign is done does after_welcome's campaign.isDone('welcome')
        // condition hold.
        assertTrue(interactions.isDone("after_welcome"));
    }
}
