package co.sylavik.app.ui.screen.garvidex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9, a coaching series: its screen, opened on a stored series, loads the series and its sessions. */
@RunWith(RobolectricTestRunner.class)
public class GarviDexJobTest {

    @Test
    public void theSeriesScreenLoadsTheSeriesAndItsSessions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        GarviDex series = new GarviDex();
        series.set(GarviDex.idColumn, "calm-week");
        series.set(GarviDex.titleColumn, "A calm week");
        series.set(GarviDex.subtitleColumn, "Seven sessions");
        series.set(GarviDex.imageColumn, "calm-week.jpg");
        series.set(GarviDex.colorColumn, "#336699");
        component.databaseProvider.get().J(series, 0);
        for (int i = 1; i <= 2; i++) {
            GarviDexEntry session = new GarviDexEntry();
            session.set(GarviDexEntry.uidProperty, "calm-day-" + i);
            session.set(GarviDexEntry.garviDexIdProperty, "calm-week");
            session.set(GarviDexEntry.subtitleProperty, "Day " + i);
            session.set(GarviDexEntry.audioProperty, "calm-day-" + i + ".mp3");
            session.set(GarviDexEntry.positionProperty, i);
            component.databaseProvider.get().J(session, 0);
        }

        // As the training selection opens a series.
        GarviDexActivity activity = Robolectric.buildActivity(GarviDexActivity.class,
                new Intent(app, GarviDexActivity.class).putExtra("EXTRA_COACHING_SERIES_ID", "calm-week")
                        .putExtra("color", "#336699")).setup().get();
        for (int i = 0; i < 100 && activity.details == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("A calm week", activity.getTitle().toString());
        assertEquals(2, activity.entries.size());
    }
}
