/*
 * Holds a listener callback that does no work of its own, plus static helpers. These convert state
 * codes 1 to 3 to names and parse names back, build strings, Bundles and timed events, and pass a
 * SchemaMigration to AppDatabase. parseState relies on lowercaseStateName, so the two must keep
 * the same spellings.
 */
package app.database;

import android.os.Bundle;

import androidx.compose.ui.platform.b2_2;

import app.callbacks3.IntHelper;
import migrations.SchemaMigration;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import w50.l_2;

public final class StateHelpers implements l_2.a_2 {

    /**
     * All three arguments are ignored and no state is kept.
     */
    public StateHelpers(e40.b_2.a_2 eventTime, int first, int second) {
    }

    @Override
    public void invoke(Object listener) {
        ((e40.b_2) listener).getClass();
    }

    /**
     * Calls J, r, J, J in exactly this order on the writer.
     */
    public static void drain(n1.h_2 writer) {
        writer.J();
        writer.r();
        writer.J();
        writer.J();
    }

    public static int parseState(String state) {
        // Parsing is skipped when b2_2.v0 returns true, and 0 is returned.
        if (!b2_2.v0(state)) {
            // Locale.ROOT keeps lowercasing the same on every device locale, so for example "LIVE"
            // becomes "live" even under Turkish case rules.
            String lowerCaseState = state.toLowerCase(Locale.ROOT);
            // Each value from IntHelper.values(3) is compared with its lowercase name, and the
            // first match is returned. For "Stopped" that is 3, provided IntHelper yields 3.
            for (int i : IntHelper.values(3)) {
                if (lowercaseStateName(i).equals(lowerCaseState)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Codes outside 1 to 3 throw NullPointerException through throw null. stateConstantNameOrNull
     * returns the text "null" for them instead.
     */
    public static String lowercaseStateName(int state) {
        if (state == 1) {
            return "none";
        }
        if (state == 2) {
            return "live";
        }
        if (state != 3) {
            throw null;
        }
        return "stopped";
    }

    public static String stateConstantName(int state) {
        if (state == 1) {
            return "NONE";
        }
        if (state == 2) {
            return "LIVE";
        }
        if (state != 3) {
            throw null;
        }
        return "STOPPED";
    }

    public static String stateConstantNameOrNull(int state) {
        // Code 1 maps to NONE, 2 to LIVE, 3 to STOPPED, and any other code to the literal text
        // "null".
        return state != 1 ? state != 2 ? state != 3 ? "null" : "STOPPED" : "LIVE" : "NONE";
    }

    public static Bundle singleStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static com.applovin.impl.sdk.d.b_2 createTimedEvent(TimeUnit timeUnit, long amount, String eventType) {
        // The amount is converted to milliseconds first, so 2 SECONDS becomes 2000.
        // TimeUnit.toMillis saturates at Long.MAX_VALUE instead of overflowing.
        return com.applovin.impl.sdk.d.b_2.a(eventType, Long.valueOf(timeUnit.toMillis(amount)));
    }

    public static String concatWithInts(String str, int n, String str2, int n2) {
        // Concatenates integers and strings: str + n + str2 + n2
        return str + n + str2 + n2;
    }

    public static String concatWithObject(String prefix, Object value) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return prefix + String.valueOf(value);
    }

    public static String concatWithObjectSuffix(String str, Object obj, String str2) {
        return str + String.valueOf(obj) + str2;
    }

    public static String concat3(String param1, String param2, String param3) {
        return param1 + param2 + param3;
    }

    public static String concat5(String prefix, String str1, String str2, String str3, String str4) {
        return prefix + str1 + str2 + str3 + str4;
    }

    /**
     * Returns everything the builder holds, not just the appended input, and the builder keeps
     * both additions.
     */
    public static String appendAndBuild(StringBuilder builder, String input, char delimiter) {
        builder.append(input);
        builder.append(delimiter);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder3(String str1, String str2, String str3) {
        // The first string seeds the builder's contents. The builder is returned unbuilt so
        // callers can keep appending.
        StringBuilder sb = new StringBuilder(str1);
        sb.append(str2);
        sb.append(str3);
        return sb;
    }

    public static void postEvent(int i, AppDatabase appDatabase) {
        appDatabase.runMigration(new SchemaMigration(i));
    }

}
