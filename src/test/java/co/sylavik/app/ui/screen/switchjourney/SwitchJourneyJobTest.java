/*
 * Checks the result the switch journey screen returns. Opened with a track id and a card id, the
 * new-journey button finishes with RESULT_OK and an intent that echoes both along with the
 * switchNewJourney flag. The current-journey button finishes with RESULT_OK and no intent. Without
 * extras, the screen cancels during setup.
 */
package co.sylavik.app.ui.screen.switchjourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.sylavik.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switch journey: the question answers with the chosen journey (the new track and card, or none). */
@RunWith(RobolectricTestRunner.class)
public class SwitchJourneyJobTest {

    /**
     * Opens the screen with the extras the result is expected to echo back; the card id is a long,
     * so it has to be read back with getLongExtra.
     */
    private static SwitchJourneyActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchJourneyActivity.class)
                .putExtra("trackId", "mindfulness").putExtra("cardId", 7L);
        return Robolectric.buildActivity(SwitchJourneyActivity.class, intent).setup().get();
    }

    @Test
    public void startingTheNewJourneyReturnsItsTrackAndCard() {
        SwitchJourneyActivity activity = open();
        activity.findViewById(R.id.newJourneyButton).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertTrue(data.getBooleanExtra("switchNewJourney", false));
        assertEquals("mindfulness", data.getStringExtra("trackId"));
        // -1 is only the default, which is returned if the card id is missing or is not a long.
        assertEquals(7L, data.getLongExtra("cardId", -1));
    }

    @Test
    public void keepingTheCurrentJourneyReturnsNoData() {
        SwitchJourneyActivity activity = open();
        activity.findViewById(R.id.currentJourneyButton).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Both buttons return RESULT_OK, so only the null result intent tells keeping the current
        // journey apart from starting a new one.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void withoutExtrasTheScreenCancels() {
        SwitchJourneyActivity activity = Robolectric.buildActivity(SwitchJourneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SwitchJourneyActivity.class)).setup().get();

        // The screen is already finishing when setup returns, so the missing extras are handled
        // while the activity is being created.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
