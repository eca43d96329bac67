package app.platform.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * A bunch of string utilities.
 */
public final class StringUtils {
    /**
     * Pattern for identifying variables in the string value.
     */
    private static final Pattern VALUE_VARIABLES = Pattern.compile("\\$\\{(.*?)\\}");

    /**
     * Maps both null and "" to null. Whitespace-only strings are returned unchanged.
     */
    public static String nullIfEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            return str;
        }
    }

    /**
     * @return True if the string is null or empty or only contains spaces, tabs or any other white space char
     */
    public static boolean isBlank(String str) {
        // trim strips only chars up to U+0020, so a string holding only U+00A0 is not blank.
        return str == null ||
                str.trim().isEmpty();
    }

}
