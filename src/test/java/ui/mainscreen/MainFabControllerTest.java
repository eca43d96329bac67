package ui.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.fasttraining.FastTrainingActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;

/** Today, the FAB menu: a ritual due today is a button in the menu, and its click opens the ritual. */
@RunWith(RobolectricTestRunner.class)
public class MainFabControllerTest {

    @Test
    public void ritualDueTodayIsAMenuButtonThatOpensTheRitual() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        Ritual ritual = storeRitualDueNow(component);

        // The ritual bubble's glow restarts itself forever: frames advance only when the clock does.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The presenter reads the rituals in the background and shows them on the main thread.
        View button = null;
        for (int i = 0; i < 100 && button == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            button = ritualButton(activity.overlayController, ritual.getRowIdValue());
        }
        assertNotNull("the ritual is a button of the FAB menu", button);

        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        button.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RitualDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ritual.getRowIdValue(), next.getLongExtra("ritualId", -1));
    }

    @Test
    public void fixedMmfButtonOpensTheTrainingCategories() throws Exception {
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).onboardingCompletedProvider.get().setValue(true);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MainFabController controller = activity.overlayController;
        // The first load puts the fixed buttons the flags allow into the menu (every flag is on by default).
        for (int i = 0; i < 100 && controller.thirdFab.getParent() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(controller.fabMenu, controller.thirdFab.getParent());
        assertEquals(controller.fabMenu, controller.secondFab.getParent());

        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        // No challenge is there, so the MMF choice opens the training categories in its place.
        controller.thirdFab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FastTrainingActivity.class.getName(), next.getComponent().getClassName());
    }

    /** With launch_ritual on, a ritual due a minute ago whose habit is done today leaves the next due ritual its button. */
    @Test
    public void aDueRitualWithItsHabitDoneLeavesTheOtherDueRitualsButton() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_launch_ritual", true);
        Ritual due = storeRitualDueNow(component);
        Ritual done = new Ritual();
        done.setType(RitualType.CUSTOM);
        done.set(Ritual.NAME, "Done");
        done.setCreatedAt(DateTime.now().minusDays(1));
        done.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(done);
        Alarm alarm = new Alarm();
        alarm.setRitual(done);
        alarm.setReminderType(ReminderType.ALARM);
        alarm.setTime(DateTime.now().minusMinutes(1).getHourOfDay(), DateTime.now().minusMinutes(1).getMinuteOfHour(), 0x1111111);
        alarm.setEnabled(true);
        component.databaseProvider.get().J(alarm, 0);
        UserHabit userHabit = new UserHabit();
        userHabit.set(UserHabit.ritualIdColumn, done.getRowIdValue());
        userHabit.set(UserHabit.habitIdColumn, "stretch");
        userHabit.set(UserHabit.isDeletedColumn, false);
        userHabit.set(UserHabit.positionColumn, 0);
        userHabit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        userHabit.setLastDone(DateTime.now());
        component.userHabitRepositoryProvider.get().store(userHabit);

        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        View button = null;
        for (int i = 0; i < 100 && button == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            button = ritualButton(activity.overlayController, due.getRowIdValue());
        }
        assertNotNull("the ritual with a habit to do is a button of the FAB menu", button);
        assertEquals(null, ritualButton(activity.overlayController, done.getRowIdValue()));
    }

    /**
     * A timed offer the rule engine posted (its config and show date in the UI storage, as postTimedOffer
     * keeps them) takes the FAB corner on the home tab once the bubble's presenter refreshes.
     */
    @Test
    public void aPostedTimedOfferShowsInTheFabCorner() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        component.uiStorageProvider.get().storage.putDate("timedOffer_showDate", DateTime.now());
        component.uiStorageProvider.get().storage.putString("timedOffer_config", "{\"id\":\"half\",\"title\":\"Half price\","
                + "\"cta\":\"Get it\",\"deeplink\":\"sylavik://pay\",\"expirationHours\":24}");
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // What the Today list does when its visible rituals change; it refreshes once the home tab is selected,
        // and the tabs load in the background.
        for (int i = 0; i < 300 && activity.findViewById(R.id.tordeLio).getVisibility() != View.VISIBLE; i++) {
            activity.overlayController.refreshIfAttached();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tordeLio).getVisibility());
        assertEquals("half", activity.overlayController.offer.getOfferId());
    }

    /**
     * A ritual due now comes to the FAB corner while the timed offer is shown there (the offer's hint is then cleared):
     * the ritual bubble takes the corner and the FAB menu stays hidden behind it.
     */
    @Test
    public void aRitualArrivingOverTheTimedOfferKeepsTheFabMenuHidden() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        component.uiStorageProvider.get().storage.putDate("timedOffer_showDate", DateTime.now());
        component.uiStorageProvider.get().storage.putString("timedOffer_config", "{\"id\":\"half\",\"title\":\"Half price\","
                + "\"cta\":\"Get it\",\"deeplink\":\"sylavik://pay\",\"expirationHours\":24}");
        storeRitualDueNow(component);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MainFabController controller = activity.overlayController;
        for (int i = 0; i < 300 && activity.findViewById(R.id.tordeLio).getVisibility() != View.VISIBLE; i++) {
            controller.refreshIfAttached();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tordeLio).getVisibility());

        // Clearing the offer's hint refreshes the bubble's presenter, which now finds the ritual.
        component.uiStorageProvider.get().storage.remove("timedOffer_showDate");
        component.uiStorageProvider.get().storage.remove("timedOffer_config");
        for (int i = 0; i < 300 && controller.bubble == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull("the ritual bubble shows the ritual", controller.bubble);
        assertEquals(View.GONE, activity.findViewById(R.id.tordeLio).getVisibility());
        assertFalse("the FAB menu's button stays hidden behind the ritual bubble", controller.fabMenu.menuButtonVisible);
    }

    /** A ritual with one habit and an alarm every day at this time of day. */
    private static Ritual storeRitualDueNow(AppComponentImpl component) {
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        Alarm alarm = new Alarm();
        alarm.setRitual(ritual);
        alarm.setReminderType(ReminderType.ALARM);
        // Every day, at this time of day (the menu offers a ritual within two hours of its alarm).
        alarm.setTime(DateTime.now().getHourOfDay(), DateTime.now().getMinuteOfHour(), 0x1111111);
        alarm.setEnabled(true);
        component.databaseProvider.get().J(alarm, 0);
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
        return ritual;
    }

    /** A tap on the ritual bubble (its presenter's onTap) opens the ritual's details (ritual_bubble_show_details_on_tap, on by default). */
    @Test
    public void aTapOnTheRitualBubbleOpensTheRitualsDetails() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        Ritual ritual = storeRitualDueNow(component);
        // The bubble's card is tappable with launch_ritual on.
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_launch_ritual", true);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MainFabController controller = activity.overlayController;
        for (int i = 0; i < 300 && controller.bubble == null; i++) {
            controller.refreshIfAttached();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull("the ritual bubble shows the ritual", controller.bubble);

        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        controller.dalriTor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RitualDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ritual.getRowIdValue(), next.getLongExtra("ritualId", -1));
    }

    private static View ritualButton(MainFabController controller, long ritualId) {
        for (int i = 0; i < controller.fabMenu.getChildCount(); i++) {
            View child = controller.fabMenu.getChildAt(i);
            if (Long.valueOf(ritualId).equals(child.getTag(R.id.tag_id))) {
                return child;
            }
        }
        return null;
    }
}
