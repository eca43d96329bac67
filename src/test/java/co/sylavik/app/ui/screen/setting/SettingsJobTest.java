package co.sylavik.app.ui.screen.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.settings.SettingsFragment;
import co.sylavik.app.billing.AndroidPurchaseManager;

/** Job 15 (settings) and 16 (purchases): the settings screen as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private SettingsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void settingsShowGeneralAndSphereTabsAndOpenAdvancedSettings() {
        SettingsActivity activity = open();
        // English users get the sphere (backup) tab next to the general one.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        SettingsFragment general = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                general = (SettingsFragment) fragment;
            }
        }
        general.presenter.onAdvancedSettingsClicked();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvancedSettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buyingFromSettingsLeavesTheUserUnpaid() {
        SettingsActivity activity = open();
        AndroidPurchaseManager purchases = activity.purchaseManager;
        boolean[] outcome = new boolean[2];
        purchases.subscribeWithCallback("product_annual_normal_id", "settings", "settings", false,
                new callbacks.DefaultPurchaseCallback() {
                    @Override
                    public void onSuccess(String productId, boolean activation) {
                        outcome[0] = true;
                    }

                    @Override
                    public void onError(boolean isFromException, boolean hasInternet) {
                        outcome[1] = true;
                    }
                });
        for (int i = 0; i < 20 && !outcome[0] && !outcome[1]; i++) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the billing stand-in answers unavailable", outcome[1]);
        assertFalse(outcome[0]);
        assertFalse(purchases.getUserStorage().isPremium());
    }

    @Test
    public void restoringPurchasesWithNothingBoughtKeepsTheUserUnpaid() {
        SettingsActivity activity = open();
        app.settings.SettingsSphereFragment sphere = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.settings.SettingsSphereFragment) {
                sphere = (app.settings.SettingsSphereFragment) fragment;
            }
        }
        // The sphere tab's "restore purchases" row.
        sphere.getItemClickListener$sylavik_app().invoke(new app.ui.items.RestorePurchase("Restore purchases", "", ""));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
        }
        assertFalse(sphere.getSphereSettings().isPremium());
        assertFalse(activity.isFinishing());
    }
}
