package applinks;

import android.content.Context;

/**
 * The application context app.dailycheck.DeepLinkRouter's source is made with
 * (app.factories.AppServiceFactory, case 10); no line of the program calls a member of it yet.
 */
public final class AppLinkContext {
    public final Context context;

    public AppLinkContext(Context context) {
        this.context = context;
    }
}
