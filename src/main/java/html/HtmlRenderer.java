package html;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Loads an html template that ships in the app's assets and renders it as the html a web view
 * shows (MotivatorFragment's background task, app.clicks.TaskDispatcher kind 2, fills the
 * {{NAME}} placeholder in the result).
 */
public final class HtmlRenderer {

    private HtmlRenderer() {
    }

    /** The text of the asset file named templateName; a missing file throws IOException. */
    public static String loadTemplate(Context context, String templateName) throws IOException {
        try (InputStream in = context.getAssets().open(templateName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The html of a loaded template; a null template throws. */
    public static String render(String template) {
        if (template == null) {
            throw new IllegalArgumentException("No template to render");
        }
        return template;
    }
}
