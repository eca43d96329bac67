package appcontext;

import android.content.Context;

/**
 * Built by app.factories.AppServiceFactory (case 16) from the context; no line of the program
 * calls a member of it yet.
 */
public final class AppContextProvider {
    public final Context context;

    public AppContextProvider(Context context) {
        this.context = context;
    }
}
