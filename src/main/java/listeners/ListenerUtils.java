package listeners;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import co.sylavik.shared.data.enums.RitualType;

import kotlin.jvm.functions.Function0;

/**
 * Dialog helpers for the ritual editor's click listeners.
 */
public final class ListenerUtils {
    private ListenerUtils() {
    }

    /**
     * Asks to confirm a change to a ritual of the given time slot; the confirmation runs onConfirmed, cancelling runs
     * nothing.
     */
    public static void show(Context context, RitualType type, Function0<?> onConfirmed) {
        new AlertDialog.Builder(context)
                .setTitle(type.name())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirmed.invoke())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
