package co.sylavik.app.ui.screen.congrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.imagecache.CongratsSceneHelper;
import co.sylavik.app.R;
import co.sylavik.shared.ruleengine.data.congrat.CongratsScene;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11, congrat screens: the screen, started as the app starts it, shows its congrats scene's title and subtitle. */
@RunWith(RobolectricTestRunner.class)
public class CongratReinforceActivityTest {

    @Test
    public void aCongratsSceneIsShown() {
        Screen screen = new Screen("Continue");
        screen.addScene(new CongratsScene().setTitle("Well done").setSubtitle("Ritual complete"));
        // As ChallengeRepository starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CongratReinforceActivity.class);
        intent.putExtra("EXTRA_SCREEN", CongratsSceneHelper.toParcelable(screen));
        intent.putExtra("EXTRA_IS_FROM_SCRIPT", false);

        CongratReinforceActivity activity = Robolectric.buildActivity(CongratReinforceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View scene = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("Well done", String.valueOf(((TextView) scene.findViewById(R.id.title)).getText()));
        assertEquals("Ritual complete", String.valueOf(((TextView) scene.findViewById(R.id.subtitle)).getText()));
        // The screen's hint stays laid out (INVISIBLE at most, never GONE) so the scene could be padded and shown.
        assertTrue(activity.findViewById(R.id.tapAnywhereText).getVisibility() != View.GONE);
    }
}
