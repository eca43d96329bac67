/*
 * Interface returning a display name and a long name for a zone id and name key in a given locale.
 */
package app.timezone;

import java.util.Locale;

public interface ZoneNameProvider {
    String getDisplayName(Locale locale, String id, String nameKey);

    String getLongName(Locale locale, String id, String nameKey);
}
