package co.sylavik.app.ui.screen.garvolix;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.sylavik.app.R;

/** Job 13: the web-content screen binds its own web view, not a view of its included offline state. */
@RunWith(RobolectricTestRunner.class)
public class GarvoLixJobTest {

    @Test
    public void theLetterOpensInItsWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarvoLixActivity.class)
                .putExtra("url", "file:///android_asset/letter.html");
        GarvoLixActivity activity = Robolectric.buildActivity(GarvoLixActivity.class, intent).setup().get();
        assertTrue(activity.findViewById(R.id.webView) instanceof WebView);
        // The letter's page (its scroll view: the web view has no size in this host) is drawn in the window.
        android.view.View page = activity.findViewById(R.id.observableScrollView);
        assertTrue(page.isShown() && page.getWidth() > 0 && page.getHeight() > 0
                && page.getHeight() <= page.getRootView().getHeight());
    }
}
