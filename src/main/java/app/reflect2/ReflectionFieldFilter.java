package app.reflect2;

import java.lang.reflect.Field;

public final class ReflectionFieldFilter {

    // WIFI_AP* fields and fields whose name matches one of the patterns are left out.
    public static boolean isIncludedField(Field field, String[] excludedFields) {
        // Any name starting with WIFI_AP is excluded before the patterns are checked, even when
        // excludedFields is empty.
        if (field.getName().startsWith("WIFI_AP")) {
            return false;
        }

        // Each entry is a regular expression that must match the whole name, so "ID" excludes only
        // "ID", not "USER_ID". A null array throws NullPointerException.
        for (String exc : excludedFields) {
            if (field.getName().matches(exc)) {
                return false;
            }
        }
        return true;
    }
}
