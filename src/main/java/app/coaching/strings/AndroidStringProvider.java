package app.coaching.strings;

import android.content.Context;

import co.sylavik.shared.data.enums.RitualType;

/**
 * The app's StringProvider: strings looked up by their resource name (as appconfig.ResourceProvider
 * does), the country list joined with "from". A ritual type's name is its label with a capital
 * first letter ("Morning"); the resources hold no ritual type names.
 */
public final class AndroidStringProvider extends CountryListStringProvider {
    public final Context context;

    public AndroidStringProvider(Context context) {
        super("from");
        this.context = context;
    }

    @Override
    public String getRitualTypeName(RitualType ritualType) {
        String name = ritualType.name();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }

    @Override
    public String getFormattedString(String str, Object... objArr) {
        return context.getString(idOf(str), objArr);
    }

    @Override
    public String getString(String str) {
        return context.getString(idOf(str));
    }

    private int idOf(String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
