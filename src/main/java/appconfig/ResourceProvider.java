package appconfig;

import android.content.Context;

/**
 * The app's string resources looked up by name, for keys that are built at run time (such as
 * "onboarding_" followed by an onboarding type's label). A name with no string resource throws
 * Resources.NotFoundException.
 */
public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public String getString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id);
    }
}
