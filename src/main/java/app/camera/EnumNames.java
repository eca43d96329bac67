/*
 * Static helpers that map small 1-based int codes to constant names and back, append values to
 * builders, build an Intent after a null check, and do small arithmetic. For an unknown code, some
 * name mappers return the text "null" and others throw.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import checks.NullChecks;

/**
 * Collection of enum-name and string helpers.
 */
public final class EnumNames {

    /**
     * Maps a constant name to its code, from AUTO 1 through NUMERIC 4. A null name throws
     * NullPointerException and any other unknown name throws IllegalArgumentException.
     */
    public static int compactionFromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("AUTO")) {
            return 1;
        } else if (name.equals("TEXT")) {
            return 2;
        } else if (name.equals("BYTE")) {
            return 3;
        } else if (name.equals("NUMERIC")) {
            return 4;
        } else {
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
        }
    }

    public static String gravityName(int value) {
        // Codes outside 1..3 give the four-letter string "null", not a null reference.
        return value == 1 ? "TOP" : (value == 2 ? "BOTTOM" : (value == 3 ? "EVERY_NUMBER_POSTS_FROM_TOP" : "null"));
    }

    public static String layerTypeName(int value) {
        return value == 1 ? "PRE_COMP" : (value == 2 ? "SOLID" : (value == 3 ? "IMAGE" : (value == 4 ? "NULL" : (value == 5 ? "SHAPE" : (value == 6 ? "TEXT" : (value == 7 ? "UNKNOWN" : "null"))))));
    }

    public static String downloadStateNameOrNull(int value) {
        return value == 1 ? "NOT_DOWNLOADED" : (value == 2 ? "DOWNLOADED" : (value == 3 ? "ERROR" : "null"));
    }

    /**
     * Unlike downloadStateNameOrNull, an unknown code throws NullPointerException via throw null.
     */
    public static String downloadStateName(int value) {
        if (value == 1) {
            return "NOT_DOWNLOADED";
        } else if (value == 2) {
            return "DOWNLOADED";
        } else if (value == 3) {
            return "ERROR";
        }
        throw null;
    }

    /**
     * Returns the builder rather than a string so callers can keep appending. For example, ("id=",
     * 5, ";") holds "id=5;".
     */
    public static StringBuilder buildString(String prefix, long number, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder;
    }

    public static String appendObject(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Only context is null-checked, while the Intent is built from packageContext, which can be a
     * different object.
     */
    public static Intent createIntent(Context context, String parameterName, Context packageContext, Class target) {
        NullChecks.checkNotNullParameter(context, parameterName);
        return new Intent(packageContext, target);
    }

    public static int hashCombine(List list, int offset, int factor) {
        // For example, a list hashing to 10 with offset 3 and factor 31 gives 403. Int overflow
        // wraps silently.
        return (list.hashCode() + offset) * factor;
    }

    public static float scaleOffset(float value, float origin, float scale, float offset) {
        // Moves value from a frame starting at origin into one starting at offset, scaled in
        // between. For example, value 5, origin 2, scale 3 and offset 1 give (5-2)*3+1 = 10.
        return (value - origin) * scale + offset;
    }

    /**
     * Codes 1 and 2 map to themselves, and any other code throws NullPointerException.
     */
    public static int toCode(int value) {
        if (value != 1) {
            if (value == 2) {
                return 2;
            } else {
                throw null;
            }
        } else {
            return 1;
        }
    }

    /**
     * Code 1 gives "Secondary", code 2 gives "Holdout", and other codes throw
     * NullPointerException.
     */
    public static String toLabel(int value) {
        if (value != 1) {
            if (value == 2) {
                return "Holdout";
            } else {
                throw null;
            }
        } else {
            return "Secondary";
        }
    }


}
