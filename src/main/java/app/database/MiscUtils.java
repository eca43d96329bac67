/*
 * Static helpers with no shared state. They map numeric codes to names (unknown codes give the
 * literal text "null", not a null reference), join strings, fill and copy maps, wrap streams with
 * filters and mappers, and pass migrations to AppDatabase.
 */
package app.database;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import n1.v2_2;

import migrations.IndexMigration;
import app.journal.JournalModelMapper;
import app.operation.OperationFilter;

import flags.FlagSource;

import kotlin.jvm.internal.Intrinsics;

public final class MiscUtils {
    /**
     * Calls task.z0 first and executor.v second, so the task always runs before the executor
     * receives incrementValue.
     */
    public static void runAndAdvance(int sortKey, u1.a_2 task, v2_2 condition, n1.i_2 executor, int incrementValue) {
        task.z0(condition, executor, sortKey);
        executor.v(incrementValue);
    }
    /**
     * Integer.hashCode of an int is the int itself. Example: prevHash 3, hash 4, prime 31 gives (4
     * + 3) * 31 = 217, and large values wrap on int overflow.
     */
    public static int hashCombine(int prevHash, int hash, int prime) {
        hash = Integer.hashCode(hash);
        return (hash + prevHash) * prime;
    }

    public static String concat4(String param0, String param1, String param2, String param3) {
        return param0 + param1 + param2 + param3;
    }

    public static String modeName(int mode) {
        if (mode == 1) return "meet";
        if (mode == 2) return "slice";
        return "null";
    }

    /**
     * The third argument is only the text used in the NullPointerException thrown when the lookup
     * yields null. It is never used as a fallback value.
     */
    public static boolean requireBoolean(FlagSource.Lookup context, int key, String defaultValue) {
        Boolean value = context.get(key);
        Intrinsics.checkNotNullExpressionValue(value, defaultValue);
        return value;
    }

    public static String errorName(int errorCode) {
        return errorCode == 1 ? "ERROR" : "null";
    }

    public static java.util.Map unmodifiableCopy(HashMap map) {
        // Copying into a new HashMap first means later changes to the argument do not show up in
        // the returned read-only view.
        return Collections.unmodifiableMap((Map) new HashMap(map));
    }

    public static Stream filterStream(int keyPrefix, Stream stream) {
        return stream.filter(new OperationFilter(keyPrefix));
    }

    /**
     * The int values are boxed on put. If two keys are equal, the later put wins, so key1 equal to
     * key3 keeps value3.
     */
    public static void putEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    public static void postRecord(int record, AppDatabase db) {
        db.runMigration(new IndexMigration(record));
    }

    public static String themeName(int theme) {
        if (theme == 1) return "DARK";
        if (theme == 2) return "LIGHT";
        if (theme == 3) return "NONE";
        return "null";
    }

    public static void unreachable(Object o, int avoidedVisibility, int hiddenFrame, int openFrame) {
        // Always throws NullPointerException, so the method never returns and ignores its
        // arguments.
        throw null;
    }

    public static Stream mapStream(int offset, Stream stream) {
        return stream.map(new JournalModelMapper(offset));
    }
}
