package co.sylavik.app.ui.screen.challengelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import co.sylavik.app.R;

/** Job 12: the challenge list, opened as the main screen's challenges button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeListJobTest {

    private static ChallengeListActivity openFromMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeListActivity.class)
                .putExtra("ChallengeListActivity.EXTRA_ANALYTICS_SOURCE", "Button Tap");
        ChallengeListActivity activity = Robolectric.buildActivity(ChallengeListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withNoChallengeStoredTheListIsEmptyAndTheDiceStillRoll() {
        ChallengeListActivity activity = openFromMainScreen();
        assertEquals(0, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("", String.valueOf(activity.binding.toolbar.getTitle()));

        Button pickRandom = activity.findViewById(R.id.actionButton);
        assertEquals("Pick a random challenge", pickRandom.getText().toString());
        pickRandom.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dice = ShadowDialog.getLatestDialog();
        assertNotNull(dice);
        assertTrue(dice.isShowing());
    }
}
