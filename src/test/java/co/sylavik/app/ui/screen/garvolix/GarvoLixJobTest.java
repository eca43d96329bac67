package co.sylavik.app.ui.screen.garvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.deeplink.DeepLinkJobTest;
import co.sylavik.app.ui.screen.DrawnViews;

/** A letter, opened by its link, shows its own page in the screen's web view. */
@RunWith(RobolectricTestRunner.class)
public class GarvoLixJobTest {

    /** Opens the link as the system does and the letter screen it starts; gives the page its web view was handed. */
    private static String openedPage(String link) throws Exception {
        Intent started = DeepLinkJobTest.open(link, true);
        GarvoLixActivity activity = Robolectric.buildActivity(GarvoLixActivity.class, started).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        for (int i = 0; i < 100 && shadowOf(webView).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The letter's page (its scroll view: the web view has no size in this host) is drawn in the window.
        DrawnViews.assertDrawn(activity.findViewById(R.id.observableScrollView));
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("text/html", loaded.mimeType);
        return loaded.data;
    }

    /** The CEO's letter and the sphere reminder, pages on the backend named by remote config, show their own text. */
    @Test
    public void eachLetterOpenedByItsLinkShowsItsOwnText() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            String[][] letters = {
                    {"config_url_letter_ceo", "ceo-letter.html", "Dear reader, a word from our CEO."},
                    {"config_url_sphere_reminder", "one-day.html", "One day left in your trial."}};
            for (String[] letter : letters) {
                HttpURLConnection put = (HttpURLConnection) new URL(backend.url() + "uploads/" + letter[1]).openConnection();
                put.setRequestMethod("PUT");
                put.setDoOutput(true);
                put.getOutputStream().write(("<html><head><title>Letter</title></head><body><p>" + letter[2]
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                assertEquals(200, put.getResponseCode());
                backend.setRemoteConfig(letter[0], backend.url() + "uploads/" + letter[1]);
            }
            Task2<Void> fetched = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                    .remoteConfigProvider.get().fetchAndActivate();
            for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            String ceo = openedPage("co.sylavik.app://letterCeo");
            assertTrue(ceo, ceo.contains("<p>Dear reader, a word from our CEO.</p>"));
            String reminder = openedPage("co.sylavik.app://sphere/oneday");
            assertTrue(reminder, reminder.contains("<p>One day left in your trial.</p>"));
        } finally {
            backend.stop();
        }
    }

    /** A letter kept in a folder of the app's files shows the .html page in it. */
    @Test
    public void aLetterInALocalFolderShowsItsPage() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "letters/welcome");
        assertTrue(folder.mkdirs());
        Files.write(new File(folder, "index.html").toPath(),
                "<html><body><p>Welcome aboard.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        String page = openedPage("co.sylavik.app://webViewPremium?url=" + Uri.encode(folder.getAbsolutePath()));
        assertTrue(page, page.contains("<p>Welcome aboard.</p>"));
    }
}
