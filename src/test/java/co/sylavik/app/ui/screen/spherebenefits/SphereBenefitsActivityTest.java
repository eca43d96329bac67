/*
 * Checks, under Robolectric, that the sphere benefits screen opened with a module extra titles its
 * toolbar from the sphere_benefits_title string and shows the membership card, and that selecting
 * the love menu item shows a dialog.
 */
package co.sylavik.app.ui.screen.spherebenefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import co.sylavik.app.R;

/** The sphere benefits screen: the membership card, and the love icon's appreciation dialog. */
@RunWith(RobolectricTestRunner.class)
public class SphereBenefitsActivityTest {

    @Test
    public void showsTheMembershipCardAndTheLoveIconOpensTheAppreciation() {
        // The intent carries a module extra of "today", the only extra this test supplies.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SphereBenefitsActivity.class).putExtra("module", "today");
        SphereBenefitsActivity activity = Robolectric.buildActivity(SphereBenefitsActivity.class, intent).setup().get();
        // setup() runs create through resume, and idling the main looper then runs what was posted
        // during them, so views filled in later exist before the lookups.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.sphere_benefits_title), String.valueOf(toolbar.getTitle()));
        assertNotNull(activity.findViewById(R.id.membership_card));

        // The menu item is built directly with the love action's id and passed to the handler, so
        // no inflated menu or toolbar click is involved; getLatestDialog then returns the dialog
        // shown most recently.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_love));
        Dialog appreciation = ShadowDialog.getLatestDialog();
        assertNotNull(appreciation);
        assertTrue(appreciation.isShowing());
    }
}
