package co.sylavik.app.ui.screen.skilllevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.clicks.GoalAcceptDialog;
import app.clicks.GoalAcceptedDialog;
import app.clicks.SkipGoalDialog;
import app.injection.AppComponentImpl;
import app.skill.CurrentSkillLevelFinder;
import app.storage.StringPreference;
import app.task.Task2;
import app.skilllevel.content.ContentFragment;
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.skill.SkillActivity;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.RitualType;

import java.util.function.Predicate;

import backend.BackendServer;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Skill tracks: the skill level screen, opened for a stored level, shows its page and content. */
@RunWith(RobolectricTestRunner.class)
public class SkillLevelJobTest {

    /** A stored level of the first skill, "drink-water", of the free track "energy-track", with its goal (three days). */
    private static SkillLevel storeLevel(String type) {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "energy-track");
        track.set(Dravovio.typeColumn, "FREE");
        component.databaseProvider.get().J(track, 0);
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "drink-water");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        skill.set(Skill.titleColumn, "Drink water");
        skill.set(Skill.positionColumn, 1);
        skill.set(Skill.colorColumn, "#2196F3");
        component.databaseProvider.get().J(skill, 0);
        SkillGoal goal = new SkillGoal();
        goal.set(SkillGoal.idColumn, "water-goal");
        goal.set(SkillGoal.ritualTypeColumn, "MORNING");
        goal.set(SkillGoal.habitIdsColumn, "drink-water");
        goal.set(SkillGoal.titleColumn, "Drink water for 3 days");
        goal.set(SkillGoal.valueColumn, 3);
        goal.set(SkillGoal.typeColumn, "NORMAL");
        component.databaseProvider.get().J(goal, 0);
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, "why-water");
        level.set(SkillLevel.typeProperty, type);
        level.set(SkillLevel.skillIdProperty, "drink-water");
        level.set(SkillLevel.goalIdProperty, "water-goal");
        level.set(SkillLevel.contentTitleProperty, "Why water");
        level.set(SkillLevel.contentProperty, "<p>Your body is mostly water.</p>");
        component.databaseProvider.get().J(level, 0);
        return level;
    }

    private static SkillLevelActivity open(SkillLevel level, Predicate<SkillLevelActivity> shown) throws InterruptedException {
        SkillLevelActivity activity = Robolectric.buildActivity(SkillLevelActivity.class,
                SkillLevelActivity.createIntent(RuntimeEnvironment.getApplication(), level)).setup().get();
        // The level is read in the background and shown on the main thread.
        for (int i = 0; i < 100 && !shown.test(activity); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static Fragment page(SkillLevelActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aStoredMotivatorShowsItsContent() throws Exception {
        SkillLevelActivity activity = open(storeLevel("MOTIVATOR"),
                a -> page(a) instanceof MotivatorFragment && ((MotivatorFragment) page(a)).content != null);

        MotivatorFragment motivator = (MotivatorFragment) page(activity);
        assertEquals("Why water", String.valueOf(motivator.contentTitleTextView.getText()));
        // The page is drawn under the toolbar, which shows its Share and complete actions.
        shadowOf(Looper.getMainLooper()).idle();
        DrawnViews.assertDrawn(motivator.contentTitleTextView, activity.findViewById(R.id.action_share), motivator.doneIcon);
    }

    /** A few pixels scrolled down a long motivator's page start fading its header's background in. */
    @Test
    public void scrollingALongMotivatorALittleFadesItsHeaderIn() throws Exception {
        SkillLevel level = storeLevel("MOTIVATOR");
        level.set(SkillLevel.contentTitleProperty, String.join("\n", java.util.Collections.nCopies(20, "Why water")));
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).databaseProvider.get().J(level, 0);
        SkillLevelActivity activity = open(level, a -> page(a) instanceof MotivatorFragment && ((MotivatorFragment) page(a)).content != null);
        shadowOf(Looper.getMainLooper()).idle();

        ((MotivatorFragment) page(activity)).scrollView.scrollTo(0, 10);
        shadowOf(Looper.getMainLooper()).idle();

        float alpha = activity.findViewById(R.id.headerBackground).getAlpha();
        assertTrue("alpha " + alpha, alpha > 0 && alpha < 0.5f);
    }

    /** The time a skill level sync asks for changes after is the newest stored level's update time. */
    @Test
    public void theLevelsLastUpdateTimeIsTheNewestLevelsUpdatedAt() {
        SkillLevel level = storeLevel("MOTIVATOR");
        level.set(SkillLevel.headlineProperty, "Drink a glass now");
        level.set(SkillLevel.updatedAtProperty, 1700000000000L);
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.databaseProvider.get().J(level, 0);
        assertEquals(1700000000000L, component.goalRepositoryProvider.get().count());
    }

    /** A motivator's done (the toolbar's complete icon) completes the read motivator and unlocks its skill's next level. */
    @Test
    public void aMotivatorsDoneCompletesItAndUnlocksTheNextLevel() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        SkillLevel level = storeLevel("MOTIVATOR");
        level.set(SkillLevel.positionProperty, 1);
        level.setState(GoalState.IN_PROGRESS);
        component.databaseProvider.get().J(level, 0);
        SkillLevel next = new SkillLevel();
        next.set(SkillLevel.uidProperty, "water-days");
        next.set(SkillLevel.typeProperty, "GOAL");
        next.set(SkillLevel.skillIdProperty, "drink-water");
        next.set(SkillLevel.positionProperty, 2);
        component.databaseProvider.get().J(next, 0);
        SkillLevelActivity activity = open(level, a -> page(a) instanceof MotivatorFragment && ((MotivatorFragment) page(a)).content != null);

        DrawnViews.touch(((MotivatorFragment) page(activity)).doneIcon);
        // The next level's unlock is saved just after the level's completion.
        for (int i = 0; i < 100 && (component.goalRepositoryProvider.get().find("why-water").getState() != GoalState.COMPLETED
                || component.goalRepositoryProvider.get().find("water-days").getState() != GoalState.UNLOCKED); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(GoalState.COMPLETED, component.goalRepositoryProvider.get().find("why-water").getState());
        assertEquals(GoalState.UNLOCKED, component.goalRepositoryProvider.get().find("water-days").getState());
    }

    /** A goal level opens the goal page, whose presenter (app.goals.GoalPresenter) shows the level's goal with its days. */
    @Test
    public void aStoredGoalLevelShowsItsGoal() throws Exception {
        SkillLevelActivity activity = open(storeLevel("GOAL"), a -> page(a) instanceof GoalFragment && ((GoalFragment) page(a)).goalInfo != null);

        GoalFragment fragment = (GoalFragment) page(activity);
        assertEquals("Drink water for 3 days", String.valueOf(fragment.goalTitle.getText()));
        assertEquals(3, fragment.goalInfo.days.size());
    }

    /**
     * The goal page's accept opens the accept dialog; its time becomes the alarm of the goal's
     * ritual (a morning ritual), the goal's habit joins that ritual, the unlocked goal starts and the page
     * shows it accepted.
     */
    @Test
    public void acceptingAGoalSetsItsRitualsAlarmAndStartsIt() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.MORNING);
        ritual.set(Ritual.NAME, "Morning");
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        SkillLevel level = storeLevel("GOAL");
        level.setState(GoalState.UNLOCKED);
        component.databaseProvider.get().J(level, 0);
        co.sylavik.shared.data.Habit water = new co.sylavik.shared.data.Habit();
        water.set(co.sylavik.shared.data.Habit.uid, "drink-water");
        water.set(co.sylavik.shared.data.Habit.name, "Drink water");
        component.databaseProvider.get().J(water, 0);
        SkillLevelActivity activity = open(level, a -> page(a) instanceof GoalFragment && ((GoalFragment) page(a)).goalInfo != null);
        GoalFragment fragment = (GoalFragment) page(activity);

        fragment.goalTopCta.performClick();
        GoalAcceptDialog dialog = (GoalAcceptDialog) fragment.dialog;
        dialog.onTimeSet(7, 30);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        for (int i = 0; i < 100 && !(fragment.dialog instanceof GoalAcceptedDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(fragment.dialog instanceof GoalAcceptedDialog);
        assertEquals(GoalState.IN_PROGRESS, component.goalRepositoryProvider.get().find("why-water").getState());
        Alarm alarm = component.alarmRepositoryProvider.get().findAlarms(ritual).get(0);
        assertEquals(7, alarm.getHour().intValue());
        assertEquals(30, alarm.getMinute().intValue());
        // The accepted goal's level is the current one for its readers.
        assertEquals("why-water", new CurrentSkillLevelFinder(component.userStorageProvider.get(),
                component.goalRepositoryProvider.get()).findCurrentSkillLevel().getUid());
        // The goal's habit is stored once in the ritual, and "Done already" names it in its drawn tip.
        assertEquals(1, component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue()).size());
        DrawnViews.touch(fragment.goalTopCta);
        for (int i = 0; i < 100 && !fragment.goalHabitTip.isShown(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DrawnViews.assertDrawn(fragment.goalHabitTip);
        assertEquals("Drink water was added to help you reach Morning", fragment.goalHabitTip.getText().toString());
    }

    /**
     * An accepted goal's skip button opens the skip dialog (the goals a journey may skip); its skip
     * counts the goal's habit as done for all the goal's days and counts the skip for the current
     * journey. Two skips before, this one reaches the maximum, so the page reloads with its skip
     * refused (the skip check, UseCaseTask 6).
     */
    @Test
    public void aJourneysSkipsUpToTheMaximumRefuseTheNext() throws Exception {
        BackendServer backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        backend.setRemoteConfig("skip_goal", "true");
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SkillLevel level = storeLevel("GOAL");
        level.setState(GoalState.IN_PROGRESS);
        component.databaseProvider.get().J(level, 0);
        StringPreference currentTrack = component.currentDravoVioProvider.get();
        currentTrack.storage.putString(currentTrack.key, "energy-track");
        String countKey = "skill_level_skip_count_energy-track";
        component.storageProvider.get().putInt(countKey, 2);
        SkillLevelActivity activity = open(level, a -> page(a) instanceof GoalFragment && ((GoalFragment) page(a)).goalInfo != null);
        GoalFragment fragment = (GoalFragment) page(activity);
        assertTrue(fragment.goalBottomCta.isEnabled());

        fragment.goalBottomCta.performClick();
        SkipGoalDialog dialog = (SkipGoalDialog) fragment.dialog;
        assertEquals("You can skip 3 goals per journey.",
                String.valueOf(((TextView) dialog.findViewById(R.id.skipPerJourneyExplanation)).getText()));
        dialog.findViewById(R.id.skipGoalCta).performClick();
        for (int i = 0; i < 100 && fragment.goalInfo.bottomCtaPrimary; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        backend.stop();

        assertEquals(3, component.skillGoalHabitStatRepositoryProvider.get().findSkillGoal("drink-water", "water-goal")
                .get(SkillGoalHabitStat.streakProperty).intValue());
        assertEquals(3, component.storageProvider.get().getInt(countKey, 0));
        assertFalse(fragment.goalInfo.bottomCtaPrimary);
    }

    /**
     * A free challenge's step with its goal's habit in one custom ritual and the previous step's
     * in another: the goal page resolves the step's ritual from both (sorted by creation, the
     * newest kept), so it shows the goal with the newer ritual.
     */
    @Test
    public void aFreeChallengesSecondStepGoalShowsItsNewestCustomRitual() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "focus-challenge");
        track.set(Dravovio.typeColumn, "FREE_CHALLENGE");
        component.databaseProvider.get().J(track, 0);
        SkillLevel level = null;
        Ritual ritual = null;
        for (int position = 1; position <= 2; position++) {
            String name = "step" + position;
            Skill skill = new Skill();
            skill.set(Skill.idColumn, name);
            skill.set(Skill.dravoVioIdColumn, "focus-challenge");
            skill.set(Skill.positionColumn, position);
            component.databaseProvider.get().J(skill, 0);
            SkillGoal goal = new SkillGoal();
            goal.set(SkillGoal.idColumn, name + "-goal");
            goal.set(SkillGoal.ritualTypeColumn, "CUSTOM");
            goal.set(SkillGoal.habitIdsColumn, name + "-habit");
            goal.set(SkillGoal.valueColumn, 3);
            goal.set(SkillGoal.typeColumn, "NORMAL");
            component.databaseProvider.get().J(goal, 0);
            level = new SkillLevel();
            level.set(SkillLevel.uidProperty, name + "-level");
            level.set(SkillLevel.typeProperty, "GOAL");
            level.set(SkillLevel.skillIdProperty, name);
            level.set(SkillLevel.goalIdProperty, name + "-goal");
            component.databaseProvider.get().J(level, 0);
            ritual = new Ritual();
            ritual.setType(RitualType.CUSTOM);
            ritual.set(Ritual.NAME, name);
            ritual.setCreatedAt(DateTime.now().minusDays(3 - position));
            component.ritualRepositoryProvider.get().saveRitual(ritual);
            UserHabit userHabit = new UserHabit();
            userHabit.set(UserHabit.ritualIdColumn, ritual.getRowIdValue());
            userHabit.set(UserHabit.habitIdColumn, name + "-habit");
            userHabit.set(UserHabit.isDeletedColumn, false);
            userHabit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(3).getMillis());
            component.userHabitRepositoryProvider.get().store(userHabit);
        }

        SkillLevelActivity activity = open(level, a -> page(a) instanceof GoalFragment && ((GoalFragment) page(a)).goalInfo != null);

        assertEquals(ritual.getId(), ((GoalFragment) page(activity)).currentSkillLevel.get().getId());
    }

    /**
     * The first level of a free track's first skill (its goal level next), opened as a user does:
     * the skill screen's row of the level, touched, starts the skill level screen.
     */
    private static SkillLevelActivity openFromTheSkillsRow(String type, Predicate<SkillLevelActivity> shown) throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        SkillLevel level = storeLevel(type);
        level.set(SkillLevel.positionProperty, 1);
        level.setState(GoalState.UNLOCKED);
        component.databaseProvider.get().J(level, 0);
        SkillLevel goal = new SkillLevel();
        goal.set(SkillLevel.uidProperty, "water-days");
        goal.set(SkillLevel.typeProperty, "GOAL");
        goal.set(SkillLevel.skillIdProperty, "drink-water");
        goal.set(SkillLevel.goalIdProperty, "water-goal");
        goal.set(SkillLevel.positionProperty, 2);
        component.databaseProvider.get().J(goal, 0);
        component.storageProviderProvider.get().get("experiments").putString("SkillManager.currentDravoVio", "energy-track");
        SkillActivity skillScreen = Robolectric.buildActivity(SkillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SkillActivity.class).putExtra("skillId", "drink-water")).setup().get();
        for (int i = 0; i < 100 && !"Drink water".equals(String.valueOf(skillScreen.getSupportActionBar().getTitle())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        DrawnViews.touchFound(() -> (View) DrawnViews.text(skillScreen, "Why water").getParent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(skillScreen).getNextStartedActivity();
        SkillLevelActivity activity = Robolectric.buildActivity(SkillLevelActivity.class, started).setup().get();
        for (int i = 0; i < 100 && !shown.test(activity); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * An audio level opens the audio page (ContentAudioFragment): its header draws the level's
     * picture, number and title, and the letter card with its read button lies below them. The
     * button reads its word; a touch on it opens the letter (its date shown) in its place.
     */
    @Test
    public void anAudioLevelFromItsSkillsRowDrawsItsHeaderAndLetterCard() throws Exception {
        SkillLevelActivity activity = openFromTheSkillsRow("CONTENT_AUDIO",
                a -> page(a) instanceof ContentAudioFragment && ((ContentAudioFragment) page(a)).content != null);

        TextView number = activity.findViewById(R.id.contentNumberTextView);
        TextView title = activity.findViewById(R.id.contentTitleTextView);
        assertEquals("Letter 1", String.valueOf(number.getText()));
        assertEquals("Why water", String.valueOf(title.getText()));
        DrawnViews.assertDrawn(activity.findViewById(R.id.contentImageView), number, title,
                activity.findViewById(R.id.letterAudioPauseResumeButton), activity.findViewById(R.id.readLetterButton));
        assertTrue(top(activity.findViewById(R.id.letterCard)) >= bottom(activity.findViewById(R.id.letterAudioProgressBar)));

        TextView read = DrawnViews.text(activity, "Read this letter");
        assertEquals(R.id.readLetterButton, read.getId());
        DrawnViews.touch(read);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(read.isShown());
        // The letter lies below the window until scrolled to.
        TextView date = activity.findViewById(R.id.dateTextView);
        assertTrue(date.isShown() && date.getWidth() > 0 && date.getHeight() > 0 && date.getText().length() > 0);
    }

    /**
     * A content level opens the content page (ContentFragment, loaded by the screen's
     * DashboardPresenter): its picture, number and title are drawn, its content block below them.
     */
    @Test
    public void aContentLevelFromItsSkillsRowDrawsItsHeaderAndContent() throws Exception {
        SkillLevelActivity activity = openFromTheSkillsRow("CONTENT",
                a -> page(a) instanceof ContentFragment && "Why water".equals(String.valueOf(
                        ((TextView) a.findViewById(R.id.subtitleView)).getText())));

        TextView number = activity.findViewById(R.id.titleView);
        TextView title = activity.findViewById(R.id.subtitleView);
        assertEquals("Letter 1", String.valueOf(number.getText()));
        DrawnViews.assertDrawn(activity.findViewById(R.id.headerImage), number, title);
        assertTrue(top(activity.findViewById(R.id.contentBlock)) >= bottom(title));
    }

    /** A mail link touched in a content level's text opens the email app, addressed to the user's mail. */
    @Test
    public void aMailLinkInAContentLevelOpensTheEmailApp() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.userStorageProvider.get().store.putString("user_mail", "ann@example.com");
        // An email app takes mailto links.
        android.content.ComponentName mailApp = new android.content.ComponentName("org.example.mail", "org.example.mail.Compose");
        android.content.IntentFilter mailto = new android.content.IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        // A content level with its reading time, and its skill's goal level next.
        SkillLevel level = storeLevel("CONTENT");
        level.set(SkillLevel.contentReadingTimeProperty, "2 min");
        component.databaseProvider.get().J(level, 0);
        SkillLevel goal = new SkillLevel();
        goal.set(SkillLevel.uidProperty, "water-days");
        goal.set(SkillLevel.typeProperty, "GOAL");
        goal.set(SkillLevel.skillIdProperty, "drink-water");
        goal.set(SkillLevel.goalIdProperty, "water-goal");
        component.databaseProvider.get().J(goal, 0);
        SkillLevelActivity activity = open(level, a -> page(a) instanceof ContentFragment
                && shadowOf((android.webkit.WebView) a.findViewById(R.id.webView)).getWebViewClient() != null);

        android.webkit.WebView webView = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:?subject=Hello%20there"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("ann@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }
}
