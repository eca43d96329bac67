/*
 * Robolectric tests that drive the ritual play screen from start to finish. Each test first stores
 * a finished onboarding, a ritual and its habit through the app's injected component. It then
 * opens LorviTroActivity from the service's foreground notification, from createIntent or from the
 * ritual detail's play button. Before asserting, it waits for the fragment to load its habit by
 * idling the main looper in bounded polls. Assertions read the fragment shown in the container,
 * the intents Robolectric shadows record as started, and the stored rows. The helpers keep no
 * fields of their own, since all shared state lives in the component's database and preferences,
 * so data must be stored before the activity is built. Each poll gives up after 100 rounds of 50
 * ms, about five seconds, without failing itself, so a timeout surfaces in the assertion that
 * follows.
 */
package co.sylavik.app.ui.screen.lorvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.android.LorviTroService;
import co.sylavik.app.R;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ritual screen: the service's notification opens it on the playing ritual, which
 * shows its habit; a completed ritual ends on the congrat page, a skipped one on the missed page.
 */
@RunWith(RobolectricTestRunner.class)
public class LorviTroJobTest {

    @Test
    public void aCompletedRitualEndsOnTheCongratPage() throws Exception {
        // Stores the ritual with a current journey and opens the screen through the service's
        // notification, waiting until the habit has loaded.
        LorviTroActivity activity = openFromTheNotification();
        LorviTroFragment fragment = (LorviTroFragment) shown(activity);
        // storeRitual gives the habit the name "drink-water", so the title shows that name once
        // the fragment has its habit.
        assertEquals("drink-water", fragment.binding.habitTitleView.getText().toString());

        // The page's done button (its buttons row) completes the habit: it is saved, then the congrat page shows.
        int buttons = fragment.adapter.items.indexOfStep(app.tutorial.ui.TutorialStep.HABIT_CONTROL);
        // Passing null as the recycled view makes the adapter build a fresh row for that position,
        // so the click works even if the ListView has not laid that row out.
        fragment.adapter.getView(buttons, null, fragment.binding.list).findViewById(R.id.mButtonHabitDone).performClick();
        // await returns as soon as the container holds a fragment other than the habit page, which
        // then must be the congrat page.
        assertTrue(await(activity, fragment) instanceof CongratFragment);
        // storeRitual stores a single user habit for this ritual, so the first row found is the
        // one the click completed.
        UserHabit saved = SylaVikApplication.getComponent(activity).userHabitRepositoryProvider.get().findByRitual(activity.playingRitualId).get(0);
        // The habit starts with no completions, so one tap on done must leave the count at exactly
        // 1.
        assertEquals(1, saved.get(UserHabit.nbDoneColumn).intValue());
    }

    @Test
    public void aSkippedRitualEndsOnTheMissedPage() throws Exception {
        LorviTroActivity activity = openFromTheNotification();
        LorviTroFragment fragment = (LorviTroFragment) shown(activity);

        // Records the skip straight through the presenter instead of tapping the skip button.
        fragment.presenter.saveRitualProgress(HabitEventType.HABIT_SKIP, 0L);
        // Polls until the habit page is replaced, then checks that its replacement is the missed
        // page.
        Fragment missed = await(activity, fragment);
        assertTrue(missed instanceof MissedFragment);
        // Its return closes the screen with RESULT_OK (the activity is the page's Refreshable).
        ((MissedFragment) missed).returnHome.performClick();
        // The return button must both finish the activity and set RESULT_OK; both are read back
        // from the activity and its shadow.
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Opened from elsewhere with only the ritual's id (createIntent), and with no current journey. */
    @Test
    public void aScreenOpenedWithOnlyARitualIdPlaysItsHabit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // false means no journey is stored, so the screen gets nothing but the ritual id to work
        // from.
        UserHabit habit = storeRitual(SylaVikApplication.getComponent(app), false);
        LorviTroActivity activity = Robolectric.buildActivity(LorviTroActivity.class,
                LorviTroActivity.createIntent(habit.get(UserHabit.ritualIdColumn), app, null, false)).setup().get();
        // Unlike the notification path, no service runs here, so the activity itself must load the
        // habit from the id.
        LorviTroFragment fragment = awaitHabit(activity);
        assertEquals("drink-water", fragment.binding.habitTitleView.getText().toString());
    }

    /** A ritual opened afresh stores its start in the ritual's action history as a start. */
    @Test
    public void aRitualOpenedAfreshStoresItsStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        UserHabit habit = storeRitual(component, false);
        LorviTroActivity activity = Robolectric.buildActivity(LorviTroActivity.class,
                LorviTroActivity.createIntent(habit.get(UserHabit.ritualIdColumn), app, null, false)).setup().get();
        awaitHabit(activity);
        // The repository is looked up by ritual id, event type and column for today; a non-null
        // result means the start was stored. The cast exposes findCompletionOn on the provided
        // repository.
        assertTrue(((app.repository.HabitCompletionRepository) component.habitCompletionRepositoryProvider.get()).findCompletionOn(
                habit.get(UserHabit.ritualIdColumn), HabitEventType.RITUAL_START, co.sylavik.shared.data.UserAction.ritualIdColumn, DateTime.now()) != null);
    }

    /**
     * A habit with a note question gets the note page: its add button opens the note editor on the habit, and once the
     * habit has notes, its notes row opens the habit's note list (request 2).
     */
    @Test
    public void theNotePagesAddButtonOpensTheEditorAndItsNotesRowTheNoteList() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(application);
        UserHabit habit = storeRitual(component, false);
        // Only the note question column is set, so the update below changes that one field of the
        // stored habit.
        co.sylavik.shared.data.Habit question = new co.sylavik.shared.data.Habit();
        question.set(co.sylavik.shared.data.Habit.noteQuestion, "How did {{HABIT}} feel?");
        // The uid condition limits the update to the habit that storeRitual stored.
        component.databaseProvider.get().update(co.sylavik.shared.data.Habit.uid.eq("drink-water"), question);
        // A note from yesterday gives the habit existing notes, which the notes row needs in order
        // to show.
        co.sylavik.shared.data.Note note = new co.sylavik.shared.data.Note();
        note.set(co.sylavik.shared.data.Note.habitIdColumn, "drink-water");
        note.set(co.sylavik.shared.data.Note.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        // The note is written straight to the database, the same way the habit rows are stored.
        component.databaseProvider.get().J(note, 0);
        LorviTroActivity activity = Robolectric.buildActivity(LorviTroActivity.class,
                LorviTroActivity.createIntent(habit.get(UserHabit.ritualIdColumn), application, null, false)).setup().get();
        LorviTroFragment fragment = awaitHabit(activity);

        // The note page's position is looked up by its step, so the test does not depend on the
        // order of the pages.
        int page = fragment.adapter.items.indexOfStep(app.tutorial.ui.TutorialStep.NEW_NOTE);
        fragment.adapter.getView(page, null, fragment.binding.list).findViewById(R.id.addNote).performClick();
        // The editor is started for a result, so it shows up among the for-result starts and not
        // the plain ones.
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("drink-water", editor.getStringExtra("habitId"));

        // The page row is built afresh for the second click; the first click's view is not reused.
        fragment.adapter.getView(page, null, fragment.binding.list).findViewById(R.id.habitNotes).performClick();
        // Each read takes the next recorded start, so this one is the note list and not the editor
        // read just before it.
        Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(co.sylavik.app.ui.screen.noteList.NoteListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("drink-water", list.getStringExtra("habitId"));
    }

    /**
     * A ritual of two habits with a tip and a training: its detail shows the habit count and their
     * duration and its play button, whose tap opens the play screen on the first habit: the list shows
     * its tip page (the tip drawn in the window), its buttons page (skip, done, snooze) and the
     * training's card.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1024dp")
    public void theDetailsPlayButtonOpensTheHabitsPages() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(application);
        UserHabit habit = storeRitual(component, false);
        // A second user habit in the same ritual at position 1, after drink-water at position 0,
        // makes the count read "2 habits".
        UserHabit stretch = new UserHabit();
        stretch.set(UserHabit.ritualIdColumn, habit.get(UserHabit.ritualIdColumn));
        stretch.set(UserHabit.habitIdColumn, "stretch");
        stretch.set(UserHabit.isDeletedColumn, false);
        stretch.set(UserHabit.positionColumn, 1);
        stretch.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        component.userHabitRepositoryProvider.get().store(stretch);
        co.sylavik.shared.data.Habit minute = new co.sylavik.shared.data.Habit();
        // 60000 here and 120000 for stretch add up to 180000, which the detail screen shows as a
        // duration ending in "3 min".
        minute.set(co.sylavik.shared.data.Habit.countDownValue, 60000);
        component.databaseProvider.get().update(co.sylavik.shared.data.Habit.uid.eq("drink-water"), minute);
        co.sylavik.shared.data.Habit item = new co.sylavik.shared.data.Habit();
        item.set(co.sylavik.shared.data.Habit.uid, "stretch");
        item.set(co.sylavik.shared.data.Habit.name, "stretch");
        item.set(co.sylavik.shared.data.Habit.countDownValue, 120000);
        item.set(co.sylavik.shared.data.Habit.createdAt, DateTime.now().minusDays(1).getMillis());
        component.databaseProvider.get().J(item, 0);
        // The tip is tied to drink-water, the first habit, so it appears on the page that opens
        // first.
        co.sylavik.shared.data.Tip tip = new co.sylavik.shared.data.Tip();
        tip.set(co.sylavik.shared.data.Tip.idColumn, "glass-tip");
        tip.set(co.sylavik.shared.data.Tip.habitIdColumn, "drink-water");
        tip.set(co.sylavik.shared.data.Tip.nameColumn, "Sip a full glass slowly, before any coffee");
        component.databaseProvider.get().J(tip, 0);
        // The category links the habit to the training id "morning-water"; storeTraining below
        // stores the training itself under that id.
        co.sylavik.shared.data.TrainingCategory category = new co.sylavik.shared.data.TrainingCategory();
        category.set(co.sylavik.shared.data.TrainingCategory.uid, "water");
        category.set(co.sylavik.shared.data.TrainingCategory.name, "Water");
        category.set(co.sylavik.shared.data.TrainingCategory.habitIds, "drink-water");
        category.set(co.sylavik.shared.data.TrainingCategory.trainingIds, "morning-water");
        component.databaseProvider.get().J(category, 0);
        co.sylavik.app.ui.screen.selecttraining.SelectTrainingJobTest.storeTraining(component, "morning-water", "drink-water");

        co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity detail = Robolectric.buildActivity(
                co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity.class,
                co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity.createIntent(application,
                        habit.get(UserHabit.ritualIdColumn), false, false)).setup().get();
        // The loop waits until the button is both shown and has a width, that is, until layout has
        // run; the tap below needs a laid-out view.
        android.view.View play = detail.findViewById(R.id.launchRitualButton);
        for (int i = 0; i < 100 && !(play.isShown() && play.getWidth() > 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(detail.findViewById(R.id.userHabitsCount));
        // The count comes from the two user habits stored above.
        assertEquals("2 habits", ((android.widget.TextView) detail.findViewById(R.id.userHabitsCount)).getText().toString());
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(detail.findViewById(R.id.ritualDuration));
        assertTrue(((android.widget.TextView) detail.findViewById(R.id.ritualDuration)).getText().toString().endsWith("3 min"));
        // A real tap on the drawn button; the screen's tutorial over it, if shown, takes the first tap away.
        Intent started = null;
        // At most two taps: if a tutorial overlay takes the first one, the second reaches the
        // button; the loop ends early once a start is recorded.
        for (int i = 0; i < 2 && started == null; i++) {
            co.sylavik.app.ui.screen.DrawnViews.touch(play);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(detail).getNextStartedActivity();
        }
        // The play button must start the ritual play screen and no other activity.
        assertEquals(LorviTroActivity.class.getName(), started.getComponent().getClassName());

        // The activity is built from the very intent the button started, so the extras it carries
        // are the ones under test.
        LorviTroActivity activity = Robolectric.buildActivity(LorviTroActivity.class, started).setup().get();
        LorviTroFragment fragment = awaitHabit(activity);
        android.widget.ListView list = fragment.binding.list;
        // Waits until the list has a child for every adapter item. The h1024dp qualifier makes the
        // screen tall enough for all rows to fit at once.
        for (int i = 0; i < 100 && list.getChildCount() < fragment.adapter.getCount(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("drink-water", fragment.binding.habitTitleView.getText().toString());
        assertEquals(fragment.adapter.getCount(), list.getChildCount());
        // findViewById on the list searches its laid-out children, so each lookup below also
        // proves that the row is on screen.
        android.widget.TextView tipView = list.findViewById(R.id.habitTip);
        assertEquals("Sip a full glass slowly, before any coffee", tipView.getText().toString());
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(tipView);
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(list.findViewById(R.id.mButtonHabitDone));
        assertEquals("Skip", ((android.widget.TextView) list.findViewById(R.id.mButtonHabitSkip)).getText().toString());
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(list.findViewById(R.id.mButtonHabitSkip));
        assertEquals("Snooze", ((android.widget.TextView) list.findViewById(R.id.mButtonHabitSnooze)).getText().toString());
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(list.findViewById(R.id.mButtonHabitSnooze));
        // The training card's title reads the stored id, because storeTraining was given
        // "morning-water".
        assertEquals("morning-water", ((android.widget.TextView) list.findViewById(R.id.trainingTitle)).getText().toString());
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(list.findViewById(R.id.trainingTitle));
    }

    /** With the remote config's congrat script, a completed ritual ends on its screen (CongratReinforceActivity). */
    @Test
    public void aCongratScriptShowsItsScreenAtTheEnd() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // A local backend stands in for the remote config service during this test; the finally
        // block stops it even when an assertion fails.
        backend.BackendServer server = backend.BackendServer.start();
        try {
            // commit writes at once, so the backend URL is in place before the fetch below reads
            // it.
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", server.url()).commit();
            // The script is stored under the key the congrat flow reads; it adds one congrats
            // scene titled "Well done".
            server.setRemoteConfig("script_congrat_reinforce",
                    "screen.addScene(new('co.sylavik.shared.ruleengine.data.congrat.CongratsScene').setTitle('Well done'))");
            app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            // The feature flag is turned on in the settings store; without it the congrat script
            // would not be used.
            component.featureProvider.get().settingsStore.storage.putBoolean("flag_congrat_reinforce", true);
            // Idles the looper until the fetch task completes, so the script is active before the
            // ritual is played.
            for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            LorviTroActivity activity = openFromTheNotification();
            LorviTroFragment fragment = (LorviTroFragment) shown(activity);
            // Completes the habit through the presenter, which ends the ritual.
            fragment.presenter.saveRitualProgress(HabitEventType.HABIT_COMPLETE, 0L);
            Intent next = null;
            // Polls for the next started activity, because the congrat screen is launched after
            // the progress has been saved.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(co.sylavik.app.ui.screen.congrat.CongratReinforceActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    private static LorviTroActivity openFromTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        // true stores a current journey, which the notification path relies on.
        UserHabit habit = storeRitual(component, true);
        long ritualId = habit.get(UserHabit.ritualIdColumn);

        // The state passed to the service carries only the ritual id.
        LorviTroState.RitualBuilder builder = new LorviTroState.RitualBuilder();
        builder.ritualId = ritualId;
        // The extras give the service the user habit's row id, the habit and ritual names and the
        // ritual id.
        Intent start = new Intent(app, LorviTroService.class)
                .putExtra("userhabitId", habit.getRowIdValue())
                .putExtra("userHabitName", "drink-water")
                .putExtra("currentRitualId", ritualId)
                .putExtra("currentRitualName", "Morning")
                .putExtra("lorviTroState", new LorviTroState(builder));
        // Creates the service and delivers one start command with flags 0 and start id 1, which
        // makes it post its foreground notification.
        LorviTroService service = Robolectric.buildService(LorviTroService.class, start).create().startCommand(0, 1).get();
        // Sending the notification's content intent records an activity start on the application
        // shadow, which is read next.
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        Intent resume = shadowOf(app).getNextStartedActivity();

        // The activity is built from the intent the notification started, just as tapping the
        // notification would open it.
        LorviTroActivity activity = Robolectric.buildActivity(LorviTroActivity.class, resume).setup().get();
        awaitHabit(activity);
        return activity;
    }

    /**
     * Returns the habit page once its habit has loaded, or after about five seconds with the habit
     * still null.
     */
    private static LorviTroFragment awaitHabit(LorviTroActivity activity) throws Exception {
        LorviTroFragment fragment = (LorviTroFragment) shown(activity);
        for (int i = 0; i < 100 && fragment.habit == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    /** A finished onboarding and a ritual with one habit; with a journey, the onboarding started it. */
    private static UserHabit storeRitual(AppComponentImpl component, boolean withJourney) {
        // Marks onboarding as done before anything is stored.
        component.onboardingCompletedProvider.get().setValue(true);
        if (withJourney) {
            // The journey row is stored and its uid saved under the current journey key, so the
            // app finds a current journey.
            co.sylavik.shared.data.Dravovio track = new co.sylavik.shared.data.Dravovio();
            track.set(co.sylavik.shared.data.Dravovio.uidColumn, "energy-track");
            component.databaseProvider.get().J(track, 0);
            component.currentDravoVioProvider.get().storage.putString(component.currentDravoVioProvider.get().key, "energy-track");
        }
        // The ritual is dated a day back, like every row these tests store.
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.MORNING);
        ritual.set(Ritual.NAME, "Morning");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        co.sylavik.shared.data.Habit item = new co.sylavik.shared.data.Habit();
        item.set(co.sylavik.shared.data.Habit.uid, "drink-water");
        item.set(co.sylavik.shared.data.Habit.name, "drink-water");
        item.set(co.sylavik.shared.data.Habit.icon, "lorvitro_drink_tea");
        item.set(co.sylavik.shared.data.Habit.createdAt, DateTime.now().minusDays(1).getMillis());
        // The habit row must exist so that the user habit below can point to it by uid.
        component.databaseProvider.get().J(item, 0);
        UserHabit habit = new UserHabit();
        // saveRitual has given the ritual its row id, which links the user habit to that ritual.
        habit.set(UserHabit.ritualIdColumn, ritual.getRowIdValue());
        habit.set(UserHabit.habitIdColumn, "drink-water");
        habit.set(UserHabit.isDeletedColumn, false);
        habit.set(UserHabit.positionColumn, 0);
        habit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        // The stored user habit is returned so callers can read its ritual id and row id.
        component.userHabitRepositoryProvider.get().store(habit);
        return habit;
    }

    private static Fragment shown(LorviTroActivity activity) {
        // The page shown is whichever fragment currently sits in the activity's container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Polls until the container no longer holds the given fragment and returns the replacement; if
     * nothing replaces it within about five seconds, it returns the original fragment.
     */
    private static Fragment await(LorviTroActivity activity, LorviTroFragment fragment) throws Exception {
        Fragment shown = fragment;
        // The comparison is by identity: only a different fragment instance ends the loop.
        for (int i = 0; i < 100 && shown == fragment; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shown(activity);
        }
        return shown;
    }
}
