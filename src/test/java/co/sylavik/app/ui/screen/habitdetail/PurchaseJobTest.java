/*
 * Checks the habit-per-ritual limit from remote config against the user's purchase state, on habit
 * detail, on the add-habits screen, and after a purchase is restored from settings. fullRitual is
 * the shared setup: it points the app at a local BackendServer, sets the limit to 1, waits for the
 * config fetch, and prepares a ritual holding one habit, so that adding "stretch" goes over the
 * limit. addStretch opens habit detail for that ritual and presses add. The tests then count the
 * ritual's habits: a count of 1 means the gate refused, a count of 2 means it let the habit in.
 * Each test stops its backend in finally.
 */
package co.sylavik.app.ui.screen.habitdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.injection.AppComponentImpl;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import androidx.fragment.app.Fragment;

import app.settings.SettingsSphereFragment;
import app.ui.items.RestorePurchase;
import co.sylavik.app.ui.screen.setting.SettingsActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Purchases: the habit-per-ritual gate on habit detail and on the add-habits screen,
 * reached by an unpaid user, and by a user whose purchase the settings' restore found in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobTest {

    /**
     * Each of up to 100 rounds sleeps 50 ms and idles the main looper so that posted work runs. It
     * returns silently on timeout and leaves the caller's asserts to fail.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Gives back the Habit object it built, with isDeleted and isHidden false and created a day
     * back.
     */
    private static Habit habit(AppComponentImpl component, String uid, String name) {
        Habit habit = new Habit();
        habit.set(Habit.uid, uid);
        habit.set(Habit.name, name);
        habit.set(Habit.isDeleted, false);
        habit.set(Habit.isHidden, false);
        habit.set(Habit.createdAt, DateTime.now().minusDays(1).getMillis());
        component.databaseProvider.get().J(habit, 0);
        return habit;
    }

    /**
     * A backend whose remote config allows one habit a ritual without premium, a user who
     * installed after the sphere came (not grandfathered) and never paid, and a ritual holding one
     * habit; "stretch" is stored besides.
     */
    private static Ritual fullRitual(BackendServer backend, AppComponentImpl component) throws Exception {
        // backend_url is written before the fetch below, so the fetch is expected to read the
        // config set on this test's backend.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        // With the limit at "1" and "water" already in the ritual, "stretch" would be the second
        // habit: 1 + 1 = 2 > 1.
        backend.setRemoteConfig("config_sphere_habits_per_ritual_limit", "1");
        app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        // The ritual is built only after the fetch completes, so the limit is already active when
        // a gate is checked.
        waitUntil(fetched::isCompleted);
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        habit(component, "water", "Drink water");
        habit(component, "stretch", "Stretch");
        ((app.dailycheck2.RitualManager) component.ritualManagerProvider.get()).hasSkillGoal(ritual.getRowIdValue(), "water");
        return ritual;
    }

    /** Habit detail of "stretch" for the ritual, and its add button pressed. */
    private static HabitDetailActivity addStretch(Ritual ritual) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HabitDetailActivity.class)
                .putExtra("habitId", "stretch").putExtra("ritualId", ritual.getRowIdValue());
        HabitDetailActivity activity = Robolectric.buildActivity(HabitDetailActivity.class, intent).setup().get();
        // The button is pressed only once the activity's load has set its habit field.
        waitUntil(() -> activity.habit != null);
        activity.findViewById(R.id.addHabitButton).performClick();
        return activity;
    }

    @Test
    public void aFullRitualOffersTheUpsellToAnUnpaidUser() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            Ritual ritual = fullRitual(backend, component);
            HabitDetailActivity activity = addStretch(ritual);
            // The dialog appears asynchronously after the click, so the test waits for it before
            // reading it.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);

            // The ritual is full: the sphere's unlock dialog opens and the habit is not added.
            Dialog upsell = ShadowDialog.getLatestDialog();
            assertNotNull(upsell);
            assertTrue(upsell.isShowing());
            assertEquals(activity.getString(R.string.dialog_fabulous_sphere_unlock_title),
                    ((TextView) upsell.findViewById(R.id.title)).getText().toString());
            // The count stays at 1, the setup's "water" alone.
            assertEquals(1, component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue()).size());
        } finally {
            backend.stop();
        }
    }

    /** The upsell's Unlock closes it and starts the store's purchase, which the billing stand-in refuses. */
    @Test
    public void theUpsellsUnlockStartsAPurchaseThatLeavesTheUserUnpaid() throws Exception {
        // The list accepts writes from other threads, since the log tree may be called off the
        // test thread while the test reads it.
        java.util.List<String> purchaseErrors = new java.util.concurrent.CopyOnWriteArrayList<>();
        co.sylavik.shared.Ln.plant(new co.sylavik.shared.Ln.Tree() {
            @Override
            public void log(int priority, String tag, String message, Throwable t) {
                if ("PurchaseManager".equals(tag) && priority == android.util.Log.ERROR) {
                    purchaseErrors.add(message);
                }
            }
        });
        BackendServer backend = BackendServer.start();
        try {
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            Ritual ritual = fullRitual(backend, component);
            addStretch(ritual);
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog upsell = ShadowDialog.getLatestDialog();
            upsell.findViewById(R.id.unlockButton).performClick();
            // The dialog is already closed right after the click, before any purchase answer
            // arrives.
            assertTrue(!upsell.isShowing());
            waitUntil(() -> !purchaseErrors.isEmpty());
            // The store asked for the product answers "billing unavailable" (3).
            assertTrue(purchaseErrors.toString(), purchaseErrors.get(0).startsWith("BillingClient produced an error response: 3"));
            // The refused purchase leaves the user without premium and the ritual still at one
            // habit.
            assertTrue(!((app.storage.UserStorage) component.userStorageProvider.get()).isPremium());
            assertEquals(1, component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue()).size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theAddHabitsScreenRefusesAHabitToAFullRitualOfAnUnpaidUser() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            Ritual ritual = fullRitual(backend, component);
            co.sylavik.app.ui.screen.addhabit.AddHabitActivity activity = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.addhabit.AddHabitActivity.class,
                    co.sylavik.app.ui.screen.addhabit.AddHabitActivity.createIntent(RuntimeEnvironment.getApplication(),
                            ritual.getRowIdValue())).setup().get();
            // Both conditions matter: the list must hold rows to find "stretch", and habitAddGate
            // must be completed so that the click is judged by the gate.
            waitUntil(() -> !activity.habits.isEmpty() && activity.habitAddGate.isCompleted());
            int position = 0;
            // The position is found by uid. If "stretch" is absent, get throws once position
            // passes the end.
            while (!"stretch".equals(activity.selection.get(position).data.getUid())) {
                position++;
            }
            app.sync2.SyncRecord stretch = activity.selection.get(position);
            androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.habitList);
            // Measuring and laying the list out at 1080 by 10000 px makes it bind row holders.
            // Without a layout, findViewHolderForAdapterPosition gives null, and the tall height
            // keeps the row on screen.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 10000);
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.add_btn).performClick();
            // dirty turns true at once on the click: the row is ticked before the gate answers.
            assertTrue(stretch.dirty);

            // The ritual's habit gate (AddHabitsCallable 0) refuses: the row is unticked, the habit not added.
            waitUntil(() -> !stretch.dirty);
            // The gate's refusal clears dirty again, which unticks the row.
            assertTrue(!stretch.dirty);
            assertEquals(1, component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue()).size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aPurchaseRestoredFromSettingsOpensTheGate() throws Exception {
        // The store's purchases are set through a static call before any screen opens, so the
        // restore finds them. The finally block empties them for the tests that run afterwards.
        BackendServer backend = BackendServer.start();
        // The store holds the user's subscription, bought on another device.
        BillingClient.setPurchases(Collections.singletonList(new Purchase("{\"orderId\":\"GPA.1\","
                + "\"productId\":\"product_annual_normal_id\",\"purchaseTime\":1700000000000,\"purchaseState\":1,"
                + "\"purchaseToken\":\"token1\",\"acknowledged\":true,\"autoRenewing\":true}")));
        try {
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            app.storage.UserStorage user = (app.storage.UserStorage) component.userStorageProvider.get();
            Ritual ritual = fullRitual(backend, component);

            // The settings' sphere tab, its "restore purchases" row.
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            // One idle lets the settings screen attach its fragments before they are searched.
            shadowOf(Looper.getMainLooper()).idle();
            // Only a SettingsSphereFragment receives the restore click. If none is attached,
            // nothing runs and the isPremium assert fails after the wait.
            for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SettingsSphereFragment) {
                    ((SettingsSphereFragment) fragment).getItemClickListener$sylavik_app()
                            .invoke(new RestorePurchase("Restore purchases", "", ""));
                }
            }
            waitUntil(user::isPremium);
            assertTrue(user.isPremium());
            // The product stored for the user is the productId in the restored purchase's JSON.
            assertEquals("product_annual_normal_id", user.getLatestPurchasedProduct());

            // The gate lets the premium user put a second habit in the ritual.
            addStretch(ritual);
            // Two rows, "water" and "stretch", show that the gate let the premium user past the
            // limit of 1.
            waitUntil(() -> component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue()).size() == 2);
            assertEquals(2, component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue()).size());
        } finally {
            BillingClient.setPurchases(Collections.emptyList());
            backend.stop();
        }
    }
}
