package app.ui.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import app.repository.StreakRepository;
import app.storage.StringPreference;
import com.google.gson.JsonObject;
import today.TodayPresenter;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.dialogs.FreshStartDialog;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.tutorialstep.home.TutorialViewOpacityModifier;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import feed2.CurrentRitualItem;
import feed2.FeedItem;
import feed2.PlaceholderItem;
import feed2.RitualItem;
import feed2.StreakItem;
import feed2.TodaySectionItem;
import today.TodayAdapter;
import todayplan.TodayPlanEntry;
import todayplan.TodayPlanState;

/** Today: the main screen opens on its home tab, the Today list, for a user past onboarding. */
@RunWith(RobolectricTestRunner.class)
public class TodayJobTest {

    @Test
    public void mainScreenOpensOnTheHomeTabAndItsTodayList() throws Exception {
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).onboardingCompletedProvider.get().setValue(true);
        // The ritual bubble's glow restarts itself forever: frames advance only when the clock does.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The tabs arrive after the first layout pass has been asked for: its barrier holds the fragment
        // manager's posted transaction until a frame runs, so frames' time passes.
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().B(Tab.HOME.name()) instanceof TodayFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        // The tabs came from the tabs presenter and the home tab was selected in the bar.
        assertEquals(Tab.HOME, activity.tabNavigator.getTabsState().selection.tab);
        assertTrue(activity.tabsHolder.getTabsPresenter().tabSelection.availableTabs.contains(Tab.HOME));
        assertEquals(Tab.HOME, activity.tabsHolder.getTabsPresenter().getBinding().bottomNavigationView.selectedTab);
        // The home tab's selection shows the Today list in the tabs' frame, resumed with its list's adapter, without a tap.
        Fragment home = activity.getSupportFragmentManager().B(Tab.HOME.name());
        assertTrue(home instanceof TodayFragment);
        assertTrue(home.isResumed());
        assertNotNull(((TodayFragment) home).getRecyclerView().getAdapter());
    }

    @Test
    public void aSkillShownWithoutTheFlagOffersTheMainScreensFreshStart() throws Exception {
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).onboardingCompletedProvider.get().setValue(true);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().B(Tab.HOME.name()) instanceof TodayFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The Today screen's host is the main screen: the skill reaches it (BottomNavConsumer 0).
        ((TodayFragment) activity.getSupportFragmentManager().B(Tab.HOME.name())).showSkill(new Skill(), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        FreshStartDialog dialog = (FreshStartDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Restarting the journey resets the main flow and closes the dialog.
        dialog.findViewById(R.id.restartJourneyButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(dialog.isShowing());
    }

    /**
     * Two rituals of the user's in the rituals' section: after its header, each card is a view of Today's list,
     * a ritual's card showing the ritual's name and time (RitualViewHolder over card_ritual), and its picture.
     */
    @Test
    @Config(qualifiers = "h1024dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aRitualOfTodayIsACardOfTheRitualsSection() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual windDown = new Ritual();
        windDown.setType(RitualType.CUSTOM);
        windDown.set(Ritual.NAME, "Wind down");
        windDown.set(Ritual.IMAGE, app.animation.RitualAssetsHelper.PREFIX + "yoga");
        windDown.setCreatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(windDown);
        Alarm alarm = new Alarm();
        alarm.setRitual(windDown);
        alarm.setReminderType(ReminderType.ALARM);
        alarm.setTime(21, 45, 0x1111111);
        alarm.setEnabled(true);
        component.databaseProvider.get().J(alarm, 0);
        RecyclerView list = shownCards(todayScreen("{\"sectionId\":\"rituals\",\"type\":\"RITUALS\",\"title\":\"Your rituals\",\"showHeader\":true}", false, null));
        TodayAdapter adapter = (TodayAdapter) list.getAdapter();
        assertTrue(adapter.data.items.get(0) instanceof TodaySectionItem);
        assertEquals(adapter.getItemCount(), list.getChildCount());

        // Focus is due at the minute todayScreen stored it.
        Ritual focus = null;
        for (Ritual ritual : component.ritualRepositoryProvider.get().findAllRituals(true)) {
            focus = "Focus".equals(ritual.getName()) ? ritual : focus;
        }
        Alarm focusAlarm = component.alarmRepositoryProvider.get().findAlarms(focus).get(0);
        assertTrue(showsCard(list, "Focus", adapter.reminderHelper.formatTime(focusAlarm.getHour(), focusAlarm.getMinute(), false)));
        assertTrue(showsCard(list, "Wind down", adapter.reminderHelper.formatTime(21, 45, false)));
        // Its small picture is drawn 115x65 (65 dp high at 16:9), as made, its top right corner rounded off.
        android.widget.ImageView picture = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shownName = list.getChildAt(i).findViewById(R.id.ritualName);
            picture = shownName != null && "Wind down".contentEquals(shownName.getText()) ? list.getChildAt(i).findViewById(R.id.ritualCardImageView) : picture;
        }
        for (int i = 0; i < 100 && picture.getWidth() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(picture);
        android.graphics.Bitmap drawn = ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(115, picture.getWidth());
        assertEquals(65, picture.getHeight());
        assertEquals(115, drawn.getWidth());
        assertEquals(65, drawn.getHeight());
        assertEquals(0, android.graphics.Color.alpha(drawn.getPixel(114, 0)));
        assertEquals(255, android.graphics.Color.alpha(drawn.getPixel(0, 0)));
    }

    /**
     * Today's stored daily coaching (the morning one, with focus and nightly off) is the card of the DAILY_COACHING
     * section: its title and subtitle are drawn on it.
     */
    @Test
    @Config(qualifiers = "h1024dp")
    public void aDailyCoachingOfTodayIsACardWithItsTitle() throws Exception {
        storeCalmMorning();
        RecyclerView list = shownCards(todayScreen("{\"sectionId\":\"coaching\",\"type\":\"DAILY_COACHING\",\"showHeader\":false}", false, null));
        TextView title = list.findViewById(R.id.titleView);
        for (int i = 0; i < 100 && title.getWidth() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(title);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.daily_coaching_card_title), title.getText().toString());
        assertEquals("Calm morning", ((TextView) list.findViewById(R.id.descriptionView)).getText().toString());
    }

    /** A tap on the daily coaching card opens its coaching's audio screen. */
    @Test
    @Config(qualifiers = "h1024dp")
    public void aTapOnTheDailyCoachingCardOpensItsCoaching() throws Exception {
        storeCalmMorning();
        MainActivity activity = todayScreen("{\"sectionId\":\"coaching\",\"type\":\"DAILY_COACHING\",\"showHeader\":false}", false, null);
        shownCards(activity).findViewById(R.id.cardContainer).performClick();
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("calm-morning", opened.getStringExtra("EXTRA_COACHING_ID"));
    }

    /** A morning coaching of today, stored, with the focus and nightly coachings off. */
    private static void storeCalmMorning() {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_focus_coaching", false);
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_nightly_coaching", false);
        DailyCoaching coaching = new DailyCoaching();
        coaching.set(DailyCoaching.uidProperty, "calm-morning");
        coaching.set(DailyCoaching.typeProperty, DailyCoachingType.MORNING.name());
        coaching.set(DailyCoaching.audioProperty, "calm-morning.mp3");
        coaching.set(DailyCoaching.contentProperty, "calm-morning.html");
        coaching.set(DailyCoaching.subtitleProperty, "Calm morning");
        coaching.set(DailyCoaching.positionProperty, 1);
        coaching.set(DailyCoaching.dayOfWeekProperty, DateTime.now().getDayOfWeek());
        coaching.set(DailyCoaching.isDismissedProperty, false);
        component.databaseProvider.get().J(coaching, 0);
    }

    /**
     * A card the rule engine stored as dismissible (the enable-alarms card): Today shows it with its own words
     * and its dismiss button, whose tap dismisses the card.
     */
    @Test
    @Config(qualifiers = "h1024dp")
    public void aDismissibleCardShowsItsDismissButtonWhoseTapDismissesIt() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // Every flag the store does not hold is on, hide_dismiss_button too.
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_hide_dismiss_button", false);
        Card card = new Card();
        card.setCreatedAt(DateTime.now());
        card.setUpdatedAt(DateTime.now());
        card.set(Card.typeColumn, CardType.ENABLE_ALARMS.name());
        card.set(Card.canDismissColumn, true);
        component.databaseProvider.get().J(card, 0);
        RecyclerView list = shownCards(todayScreen("{\"sectionId\":\"cards\",\"type\":\"ANNOUNCEMENTS\",\"showHeader\":false}", false, null));
        assertTrue(showsText(list, "Your alarms are off"));
        View dismiss = list.findViewById(R.id.dismissButton);
        assertEquals(View.VISIBLE, dismiss.getVisibility());

        dismiss.performClick();
        TodayAdapter adapter = (TodayAdapter) list.getAdapter();
        for (int i = 0; i < 100 && (showsText(list, "Your alarms are off") || adapter.data.items.stream().anyMatch(item -> item instanceof PlaceholderItem)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(adapter.data.items.stream().anyMatch(item -> item instanceof PlaceholderItem));
        assertFalse(showsText(list, "Your alarms are off"));
        assertTrue(component.databaseProvider.get().fetch(Card.class, card.getRowIdValue()).get(Card.isDeletedColumn));
    }

    /**
     * The current journey's reminder level is a card of the SKILL_TRACK section: its button offers the reminder's
     * times, and the one picked (tomorrow morning) is stored and shown on Today.
     */
    @Test
    public void theReminderCardShowsThePickedTime() throws Exception {
        // Before 22:00, when all four options are offered.
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime().withTime(10, 0, 0, 0).getMillis());
        try {
            pickTomorrowMorningOnTheReminderCard();
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        }
    }

    private void pickTomorrowMorningOnTheReminderCard() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "energy-track");
        component.databaseProvider.get().J(track, 0);
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "drink-water");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        skill.set(Skill.colorColumn, "#2196F3");
        component.databaseProvider.get().J(skill, 0);
        level("water-reminder", "ONE_TIME_REMINDER", 0, null);
        StringPreference currentTrack = component.currentDravoVioProvider.get();
        currentTrack.storage.putString(currentTrack.key, "energy-track");
        RecyclerView list = shownCards(todayScreen("{\"sectionId\":\"track\",\"type\":\"SKILL_TRACK\",\"showHeader\":false}", false, null));

        // Frames are drawn as the clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        co.sylavik.app.ui.screen.DrawnViews.touchFound(() -> list.findViewById(R.id.card_button));
        for (int i = 0; i < 50 && (ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().getWindow().getDecorView().getHeight() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        co.sylavik.app.ui.dialogs.ReminderDialog dialog = (co.sylavik.app.ui.dialogs.ReminderDialog) ShadowDialog.getLatestDialog();
        // Its four options and its box are drawn in the window.
        android.widget.GridView grid = dialog.findViewById(R.id.reminderDialog_gridView);
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(dialog.reminderCheckBox);
        assertEquals(4, dialog.options.size());
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) {
            co.sylavik.app.ui.screen.DrawnViews.assertDrawn(grid.getChildAt(i).findViewById(R.id.row_reminder_title));
        }
        int tomorrowMorning = 0;
        while (dialog.options.get(tomorrowMorning).kind != co.sylavik.app.ui.dialogs.ReminderDialog.ReminderOption.KIND_TOMORROW_MORNING) {
            tomorrowMorning++;
        }
        co.sylavik.app.ui.screen.DrawnViews.touch(grid.getChildAt(tomorrowMorning));
        for (int i = 0; i < 100 && org.robolectric.shadows.ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(((TodayAdapter) list.getAdapter()).reminderHelper.formatTime(8, 0, false), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRitualDueNowIsTheCurrentRitualCard() throws Exception {
        List<FeedItem> items = todayItems("{\"sectionId\":\"current\",\"type\":\"CURRENT_RITUAL\",\"title\":\"Now\",\"showHeader\":false}", true);
        CurrentRitualItem card = (CurrentRitualItem) items.get(items.size() - 1);
        assertEquals("Focus", card.ritual.getName());
    }

    @Test
    public void theCurrentStreakIsTheStreakCardOfItsSection() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // Every flag the store does not hold is on, streak_disabled too.
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_streak_disabled", false);
        ((StreakRepository) component.sessionRepositoryProvider.get()).updateCurrentStreak(3);
        List<FeedItem> items = todayItems("{\"sectionId\":\"streak\",\"type\":\"STREAK\",\"title\":\"Streak\",\"showHeader\":false}", false);
        StreakItem card = (StreakItem) items.get(items.size() - 1);
        assertEquals(3, card.streakLength);
        assertEquals(7, card.daysOfTheWeekNames.size());
    }

    /**
     * Today's plan (a journey's motivator, then its goal, done today): once the motivator is done too, the
     * list shown again on resume finds its card completed, plays it, finds the plan complete and offers the
     * day's end (the celebrate dialog).
     */
    @Test
    public void theLastCardOfTodaysPlanDoneOffersTheDaysEnd() throws Exception {
        BackendServer backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        backend.setRemoteConfig("config_today_sections",
                "{\"id\":\"today\",\"sections\":[{\"sectionId\":\"plan\",\"type\":\"TODAY_PLAN\",\"showHeader\":false}]}");
        backend.setRemoteConfig("config_today_plan", "{\"maxNumberOfJourneyCardsPerLevel\":2}");
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        component.onboardingCompletedProvider.get().setValue(true);
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "energy-track");
        component.databaseProvider.get().J(track, 0);
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "drink-water");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        skill.set(Skill.colorColumn, "#2196F3");
        component.databaseProvider.get().J(skill, 0);
        SkillGoal goal = new SkillGoal();
        goal.set(SkillGoal.idColumn, "water-goal");
        goal.set(SkillGoal.habitIdsColumn, "[]");
        goal.set(SkillGoal.titleColumn, "Drink water");
        goal.set(SkillGoal.valueColumn, 1);
        goal.set(SkillGoal.typeColumn, "NORMAL");
        component.databaseProvider.get().J(goal, 0);
        SkillGoalHabitStat doneToday = new SkillGoalHabitStat();
        doneToday.set(SkillGoalHabitStat.skillGoalId, "water-goal");
        doneToday.set(SkillGoalHabitStat.habitId, "water");
        doneToday.set(SkillGoalHabitStat.lastDoneProperty, DateTime.now().getMillis());
        component.databaseProvider.get().J(doneToday, 0);
        SkillLevel motivator = level("why-water", "MOTIVATOR", 0, null);
        level("water-goal-level", "GOAL", 1, "water-goal");
        StringPreference currentTrack = component.currentDravoVioProvider.get();
        currentTrack.storage.putString(currentTrack.key, "energy-track");
        component.userStorageProvider.get().store.putString("currentSKillLevelId", "why-water");

        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        TodayAdapter adapter = null;
        for (int i = 0; i < 100 && (adapter == null || adapter.getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Fragment home = controller.get().getSupportFragmentManager().B(Tab.HOME.name());
            adapter = home == null ? null : (TodayAdapter) ((TodayFragment) home).getRecyclerView().getAdapter();
        }
        assertEquals(TodayPlanState.IN_PROGRESS, ((TodayPlanEntry) adapter.data.items.get(0)).state);
        assertEquals(TodayPlanState.COMPLETED, ((TodayPlanEntry) adapter.data.items.get(1)).state);
        Dialog before = ShadowDialog.getLatestDialog();

        motivator.setState(GoalState.COMPLETED);
        component.databaseProvider.get().J(motivator, 0);
        controller.pause().resume();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        backend.stop();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.today_plan_celebrate_dialog_description)));
        assertEquals(TodayPlanState.COMPLETED, ((TodayPlanEntry) adapter.data.items.get(0)).state);
    }

    /**
     * A full-screen step of the remote config's tutorial, due on the home screen when it appears: once the
     * Today list is shown, the step is drawn over the main screen (TodayView.handleFullScreenStep).
     */
    @Test
    public void aFullScreenTutorialStepOfTheRemoteConfigShowsOnToday() throws Exception {
        BackendServer backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        backend.setRemoteConfig("config_tutorial_steps", "{\"steps\":[{\"type\":\"fullscreen\",\"stepId\":\"welcome\","
                + "\"targetElement\":\"HOME_SECTION\",\"title\":\"Welcome home\",\"resourcePath\":\"welcome.png\","
                + "\"backgroundColor\":\"#000000\",\"textColor\":\"#FFFFFF\"}]}");
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        component.onboardingCompletedProvider.get().setValue(true);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && decor.findViewWithTag("tutorialStep") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        backend.stop();
        assertNotNull(decor.findViewWithTag("tutorialStep"));
        TodayFragment today = (TodayFragment) activity.getSupportFragmentManager().B(Tab.HOME.name());
        assertEquals("Welcome home", ((tutorial.FullScreenStep) today.getTutorialHomeController().getCurrentStep()).title);
    }

    /**
     * A bubble step of the remote config's tutorial points at the current ritual card: once Today shows the
     * card, the step is drawn over it with the config's text, and the rest of the list fades to its transparency.
     */
    @Test
    public void aBubbleTutorialStepOfTheRemoteConfigShowsItsTextOnToday() throws Exception {
        MainActivity activity = todayScreen("{\"sectionId\":\"current\",\"type\":\"CURRENT_RITUAL\",\"showHeader\":false}", true,
                "{\"steps\":[{\"type\":\"bubble\",\"stepId\":\"start\",\"targetElement\":\"CURRENT_RITUAL\","
                + "\"text\":\"Start your ritual here\",\"transparency\":0.4}]}");
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TutorialViewOpacityModifier fade = ((ActivityComponentImpl) activity.activityComponent).tutorialViewOpacityModifierProvider.get();
        for (int i = 0; i < 100 && fade.getAlpha() == 1f; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        TodayFragment today = (TodayFragment) activity.getSupportFragmentManager().B(Tab.HOME.name());
        assertNotNull(decor.findViewWithTag("tutorialStep"));
        assertEquals("Start your ritual here", ((tutorial.BubbleStep) today.getTutorialHomeController().getCurrentStep()).message);
        // The step's overlay was drawn (not left empty): the list's other cards fade to the step's transparency.
        assertEquals(0.4f, fade.getAlpha(), 0f);
    }

    /**
     * The Today sections name a circle's daily pledge: its refresh loads the circle's open pledge through the
     * presenter's content bundle, which stamps the fetch, and Today shows it (PresenterCallbacks 3); its card's
     * touch opens it after a sign-in, or at once for a signed-in user with a profile.
     */
    @Test
    public void theDailyPledgeRefreshLoadsTheCirclesPledge() throws Exception {
        BackendServer backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.userStorageProvider.get().setUserId("u1");
        JsonObject circle = new JsonObject();
        circle.addProperty("displayName", "Early risers");
        String circleId = ((JsonObject) component.backendClientProvider.get().post("circles", circle, JsonObject.class)).get("id").getAsString();
        backend.setRemoteConfig("config_circles_list", "{\"version\":\"1\",\"circles\":[{\"id\":\"" + circleId
                + "\",\"name\":\"Early risers\",\"description\":\"Up at six\",\"image\":\"file:///circle.png\","
                + "\"backgroundImage\":\"file:///background.png\",\"canPost\":true,\"admins\":[]}]}");
        backend.setRemoteConfig("config_today_sections", "{\"id\":\"today\",\"sections\":[{\"sectionId\":\""
                + circleId + "\",\"type\":\"DAILY_PLEDGE\",\"showHeader\":false}]}");
        Task2<?> ready = component.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && !ready.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ready = component.feedServiceProvider.get().createPledge(0, circleId, "I will rise at six", "Early risers");
        for (int i = 0; i < 100 && !ready.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The pledge opens on the day after it was posted.
        org.joda.time.DateTimeUtils.setCurrentMillisOffset(Duration.ofDays(1).toMillis());
        component.onboardingCompletedProvider.get().setValue(true);
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity activity = controller.get();
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().B(Tab.HOME.name()) instanceof TodayFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        TodayPresenter presenter = ((TodayFragment) activity.getSupportFragmentManager().B(Tab.HOME.name())).presenter;
        presenter.onRefreshDailyPledgeRequested();
        // The refreshed pledge is shown (TodayView.showPledge opens it on its screen).
        boolean shown = opensThePledge(activity);
        assertTrue(presenter.contentBundle.fetcher.preferences.lastFetch.getMillis() > 0);
        assertTrue(shown);

        // Back from it, Today shows the pledge's card. Touched signed out, it opens the login (request 26); once
        // signed in there, with the name and picture its steps ask for, the pledge opens. Signed in with a name
        // and picture, a touch opens it at once.
        controller.pause().resume();
        RecyclerView list = ((TodayFragment) activity.getSupportFragmentManager().B(Tab.HOME.name())).getRecyclerView();
        View card = null;
        for (int i = 0; i < 100 && (card == null || card.getHeight() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            card = list.findViewById(R.id.card_view);
        }
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // the pledge opened by the refresh
        }
        co.sylavik.app.ui.screen.DrawnViews.touchFound(() -> list.findViewById(R.id.card_view));
        org.robolectric.shadows.ShadowActivity.IntentForResult login = null;
        for (int i = 0; i < 100 && login == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            login = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(co.sylavik.app.ui.screen.login.LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // A new account signs in there and goes through the name and picture steps.
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret");
        com.google.firebase.auth.FirebaseAuth.getInstance().b();
        android.app.Activity done = co.sylavik.app.ui.screen.login.LoginJobTest.signInWithNameAndPicture(login.intent, "ann@example.com");
        controller.pause();
        shadowOf(activity).receiveResult(login.intent, shadowOf(done).getResultCode(), null);
        controller.resume();
        assertTrue(opensThePledge(activity));
        presenter.postDetailsHolder.model.userSession.setFullName("Ann Lee");
        java.io.File picture = new java.io.File(presenter.postDetailsHolder.model.profilePictureStore.getPicturePath());
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // what was opened before
        }
        co.sylavik.app.ui.screen.DrawnViews.touchFound(() -> list.findViewById(R.id.card_view));
        assertTrue(opensThePledge(activity));
        assertEquals(co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        com.google.firebase.auth.FirebaseAuth.getInstance().b();
        backend.stop();
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
    }

    /** Whether the daily pledge's screen opens from the activity (within about 5 s). */
    private static boolean opensThePledge(android.app.Activity activity) throws InterruptedException {
        String pledgeScreen = co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity.class.getName();
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && !shown; next = shadowOf(activity).getNextStartedActivity()) {
                shown = next.getComponent() != null && pledgeScreen.equals(next.getComponent().getClassName());
            }
        }
        return shown;
    }

    /** An EDITORIAL section whose collection holds today's weekly challenge: its card shows, live, and opens its link. */
    @Test
    public void theWeeklyChallengeOfTodayIsACardOfTheEditorialSection() throws Exception {
        BackendServer backend = BackendServer.start();
        String today = DateTime.now().dayOfWeek().getAsText(java.util.Locale.ENGLISH).toLowerCase(java.util.Locale.ROOT);
        String section = "{\"sectionId\":\"editorial\",\"type\":\"EDITORIAL\",\"contentConfigKey\":\"today_editorial\"}";
        backend.setRemoteConfig("config_today_sections", "{\"id\":\"today\",\"sections\":[" + section + "]}");
        backend.setRemoteConfig("config_today_editorial", "{\"id\":\"today_editorial\",\"collections\":[{\"title\":\"This week\","
                + "\"type\":\"SMALL\",\"cards\":[{\"primaryColor\":\"#336699\",\"feedId\":\"weekly." + today + ".{{SKILLTRACK_ID}}.{{START_DATE}}\","
                + "\"deeplink\":\"co.sylavik.app://beginWeeklySolneZo/" + today + "\"}]},{\"title\":\"Big\",\"type\":\"BIG\",\"cards\":[{\"primaryColor\":\"#336699\",\"theme\":\"DARK\",\"image\":\"https://example.org/read.png\",\"title\":\"Read\"}]}]}");
        backend.setRemoteConfig("config_weekly_live_challenges", "[{\"feedIdTemplate\":\"weekly." + today
                + ".{{SKILLTRACK_ID}}.{{START_DATE}}\",\"challengeId\":\"focus-challenge\",\"durationInHours\":24}]");
        backend.setRemoteConfig("config_challenge_share", "{\"defaultConfig\":{}}");
        // The stored remote config stays for the Today screen's start (fetched within the hour).
        co.sylavik.app.ui.screen.challengeintro.ChallengeIntroJobTest.storeDownloadedChallenge(RuntimeEnvironment.getApplication(), backend);
        MainActivity activity = todayScreen(section, false, null);
        backend.stop();
        TodayFragment home = (TodayFragment) activity.getSupportFragmentManager().B(Tab.HOME.name());
        java.util.List<?> rows = ((TodayAdapter) home.getRecyclerView().getAdapter()).data.items;
        // A SMALL collection is a row of small cards, a BIG one a row of big cards (the collection type's order).
        feed2.EmptyBigCardsItem item = (feed2.EmptyBigCardsItem) rows.get(0);
        assertEquals(feed2.TodayEditorialBigCardsItem.class, rows.get(1).getClass());
        app.editorial3.EditorialCardItem card = item.cards.cards.get(0);
        assertEquals("Focus", card.title);
        assertTrue(card.hasSolneZo());
        // The card's click, as its small cards' row (SmallCardCollectionAdapter) hands it on.
        home.presenter.onEditorialCardClicked(card);
        Intent link = null;
        for (int i = 0; i < 100 && link == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The card's link goes, as Android resolves it, to the link screen, which opens the challenge's intro.
        assertEquals(co.sylavik.app.deeplink.DeepLinkHandlerActivity.class.getName(), activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        android.app.Activity linkScreen = Robolectric.buildActivity(co.sylavik.app.deeplink.DeepLinkHandlerActivity.class,
                new Intent(link).setClass(activity, co.sylavik.app.deeplink.DeepLinkHandlerActivity.class)).setup().get();
        for (int i = 0; i < 50 && !linkScreen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent intro = shadowOf(linkScreen).getNextStartedActivity();
        assertEquals(co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(today, intro.getStringExtra("EXTRA_WEEKDAY_FOR_WEEKLY_LC"));
    }

    /** A STACKED_CARD_BUTTONS collection of the EDITORIAL section: one row of its buttons, with the images the config gives. */
    @Test
    public void stackedCardButtonsOfTheEditorialSectionShowTheirImages() throws Exception {
        BackendServer backend = BackendServer.start();
        String section = "{\"sectionId\":\"editorial\",\"type\":\"EDITORIAL\",\"contentConfigKey\":\"today_editorial\"}";
        backend.setRemoteConfig("config_today_editorial", "{\"id\":\"today_editorial\",\"collections\":[{\"type\":\"STACKED_CARD_BUTTONS\","
                + "\"cardSize\":\"SMALL\",\"cards\":[{\"primaryColor\":\"#336699\",\"title\":\"Breathe\",\"stackedImages\":[\"https://example.org/a.png\"]}]}]}");
        backend.setRemoteConfig("config_challenge_share", "{\"defaultConfig\":{}}");
        backend.setRemoteConfig("config_today_sections", "{\"id\":\"today\",\"sections\":[" + section + "]}");
        // Fetched now, the remote config stays for the Today screen's start (fetched within the hour).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("backend_url", backend.url()).commit();
        Task2<Void> fetched = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<FeedItem> items = todayItems(section, false);
        backend.stop();
        app.editorial3.EditorialCardItem card = ((feed2.TodayEditorialStackedCardButtonsItem) items.get(0)).buttons.cards.get(0);
        assertEquals("Breathe", card.title);
        assertEquals(java.util.Collections.singletonList("https://example.org/a.png"), card.stackedImages);
    }

    /** Today's list once each of its rows is a view laid out in it. */
    private static RecyclerView shownCards(MainActivity activity) throws Exception {
        RecyclerView list = ((TodayFragment) activity.getSupportFragmentManager().B(Tab.HOME.name())).getRecyclerView();
        for (int i = 0; i < 100 && list.getChildCount() < list.getAdapter().getItemCount(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return list;
    }

    /** Whether one of the list's rows is a ritual's card with that name and time. */
    private static boolean showsCard(RecyclerView list, String name, String time) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shownName = list.getChildAt(i).findViewById(R.id.ritualName);
            TextView shownTime = list.getChildAt(i).findViewById(R.id.ritualHour);
            if (shownName != null && name.contentEquals(shownName.getText()) && time.contentEquals(shownTime.getText())) {
                return true;
            }
        }
        return false;
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A stored level, in progress, of the skill "drink-water" at the given position. */
    private static SkillLevel level(String uid, String type, int position, String goalId) {
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, uid);
        level.set(SkillLevel.typeProperty, type);
        level.set(SkillLevel.skillIdProperty, "drink-water");
        level.set(SkillLevel.positionProperty, position);
        level.set(SkillLevel.contentTitleProperty, "Why water");
        level.set(SkillLevel.goalIdProperty, goalId);
        level.setState(GoalState.IN_PROGRESS);
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).databaseProvider.get().J(level, 0);
        return level;
    }

    /**
     * A ritual due now (daily alarm at this minute), with one habit if asked, and a Today list of the one
     * section given: the items the list shows.
     */
    static List<FeedItem> todayItems(String section, boolean withHabit) throws Exception {
        MainActivity activity = todayScreen(section, withHabit, null);
        return ((TodayAdapter) ((TodayFragment) activity.getSupportFragmentManager().B(Tab.HOME.name())).getRecyclerView().getAdapter()).data.items;
    }

    /** The main screen over such a Today list, with the remote config's tutorial steps if given. */
    static MainActivity todayScreen(String section, boolean withHabit, String tutorialSteps) throws Exception {
        BackendServer backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // The remote config names the Today list's sections.
        backend.setRemoteConfig("config_today_sections",
                "{\"id\":\"today\",\"sections\":[" + section + "]}");
        if (tutorialSteps != null) {
            backend.setRemoteConfig("config_tutorial_steps", tutorialSteps);
        }
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        component.onboardingCompletedProvider.get().setValue(true);
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        Alarm alarm = new Alarm();
        alarm.setRitual(ritual);
        alarm.setReminderType(ReminderType.ALARM);
        // Every day, at this time of day.
        alarm.setTime(DateTime.now().getHourOfDay(), DateTime.now().getMinuteOfHour(), 0x1111111);
        alarm.setEnabled(true);
        component.databaseProvider.get().J(alarm, 0);
        // A ritual with no habit is flexible and never the current one.
        if (withHabit) {
            Habit habit = new Habit();
            habit.set(Habit.uid, "stretch");
            habit.set(Habit.name, "Stretch");
            habit.set(Habit.createdAt, DateTime.now().minusDays(1).getMillis());
            component.databaseProvider.get().J(habit, 0);
            UserHabit userHabit = new UserHabit();
            userHabit.set(UserHabit.ritualIdColumn, ritual.getRowIdValue());
            userHabit.set(UserHabit.habitIdColumn, "stretch");
            userHabit.set(UserHabit.isDeletedColumn, false);
            userHabit.set(UserHabit.positionColumn, 0);
            userHabit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
            component.userHabitRepositoryProvider.get().store(userHabit);
        }

        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TodayAdapter adapter = null;
        // The list loads in the background and is shown on the main thread.
        for (int i = 0; i < 100 && (adapter == null || adapter.getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Fragment home = activity.getSupportFragmentManager().B(Tab.HOME.name());
            adapter = home == null ? null : (TodayAdapter) ((TodayFragment) home).getRecyclerView().getAdapter();
        }
        backend.stop();
        return activity;
    }
}
