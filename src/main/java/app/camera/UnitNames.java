/*
 * Static helpers that format and null-check strings, append a value and a char to a builder, set a
 * table's row-id column, null-check three Compose objects, and translate 1-based int codes to and
 * from names. For an unknown code, most name mappers return the text "null", while transitionName
 * throws.
 */
package app.camera;

import java.util.Arrays;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import kotlin.jvm.internal.Intrinsics;
import md0.EntryColumns;
import md0.SquidTable;
import md0.g0_2;

/**
 * Collection of enum-name and string helpers.
 */
public final class UnitNames {

    public static String formatChecked(Object[] args, int count, String format, String expression) {
        // Only the first count args reach the format, so extra args are ignored. A count above
        // args.length pads the copy with nulls.
        String formatted = String.format(format, Arrays.copyOf(args, count));
        // expression is the text named in the failure message when formatted is null.
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static EntryColumns.ColumnDefinition registerAndCreate(SquidTable table, EntryColumns<?> column, g0_2 model, String name, String type) {
        // Sets the column as the table's row-id property first, then returns a new definition
        // built from model, name and type.
        table.setRowIdProperty(column);
        return new EntryColumns.ColumnDefinition(model, name, type);
    }

    public static void checkAll(Applier<?> applier, String applierName, SlotWriter slots, String slotsName, RememberManager tracker, String trackerName) {
        // Each object is checked under its own name, in argument order, so the first null
        // parameter is the one reported.
        Intrinsics.checkNotNullParameter(applier, applierName);
        Intrinsics.checkNotNullParameter(slots, slotsName);
        Intrinsics.checkNotNullParameter(tracker, trackerName);
    }

    public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        // Returns the whole builder contents, not just the appended part. For example, a builder
        // holding "w=" with 1.5 and 'x' gives "w=1.5x".
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Inverse of unitSuffix, from "px" 1 through "percent" 9. Matching is exact and
     * case-sensitive, so "PX" throws IllegalArgumentException.
     */
    public static int unitFromSuffix(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("px")) {
            return 1;
        } else if (name.equals("em")) {
            return 2;
        } else if (name.equals("ex")) {
            return 3;
        } else if (name.equals("in")) {
            return 4;
        } else if (name.equals("cm")) {
            return 5;
        } else if (name.equals("mm")) {
            return 6;
        } else if (name.equals("pt")) {
            return 7;
        } else if (name.equals("pc")) {
            return 8;
        } else if (name.equals("percent")) {
            return 9;
        } else {
            throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(name));
        }
    }

    public static String unitSuffix(int value) {
        // Codes 1..9 give back the suffixes accepted by unitFromSuffix, and other codes give
        // "null".
        return value == 1 ? "px" : (value == 2 ? "em" : (value == 3 ? "ex" : (value == 4 ? "in" : (value == 5 ? "cm" : (value == 6 ? "mm" : (value == 7 ? "pt" : (value == 8 ? "pc" : (value == 9 ? "percent" : "null"))))))));
    }

    public static String directionName(int value) {
        return value == 1 ? "FORWARD" : (value == 2 ? "BACK" : "null");
    }

    public static String fillModeName(int value) {
        return value == 1 ? "CLEAR" : (value == 2 ? "GRADIENT" : "null");
    }

    public static String appendLongChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        // Same builder pattern as appendFloatChar, for a long value.
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * CaptureMetadata.applyExif calls this for flash states outside its mapping. Codes other than
     * 1..4 throw NullPointerException here instead of returning "null".
     */
    public static String transitionName(int value) {
        if (value == 1) {
            return "UNKNOWN";
        } else if (value == 2) {
            return "NONE";
        } else if (value == 3) {
            return "READY";
        } else if (value == 4) {
            return "FIRED";
        }
        throw null;
    }

    /**
     * Codes 1..6 map to names, and anything else gives "null".
     */
    public static String activityStateName(int value) {
        if (value == 1) {
            return "INACTIVE";
        } else if (value == 2) {
            return "ACTIVE";
        } else if (value == 3) {
            return "FREEZE";
        } else if (value == 4) {
            return "SILVER";
        } else if (value == 5) {
            return "GOLD";
        } else if (value == 6) {
            return "ALERT";
        }
        return "null";
    }

    public static String modeName(int value) {
        return value == 1 ? "NORMAL" : (value == 2 ? "GIFT" : (value == 3 ? "NONE" : "null"));
    }

    public static String statusName(int value) {
        return value == 1 ? "OK" : (value == 2 ? "BAD_CONFIG" : (value == 3 ? "AUTH_ERROR" : "null"));
    }
}
