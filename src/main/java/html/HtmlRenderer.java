package html;

import android.content.Context;

import app.util.AppFileReader;

import java.io.IOException;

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
        return AppFileReader.toResult(context.getAssets().open(templateName));
    }

    /** The html of a loaded template; a null template throws. */
    public static String render(String template) {
        if (template == null) {
            throw new IllegalArgumentException("No template to render");
        }
        return template;
    }
}
