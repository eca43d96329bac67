/*
 * Holds a static table from ringtone keys to raw sound resource ids, built once when the class
 * loads. getRingtoneTitles builds a second table from the same seven keys to localized titles for
 * a given Context. The two tables share their keys, so a key added to one needs adding to the
 * other.
 */
package app.animation;

import android.content.Context;

import co.sylavik.app.R;

import com.google.common.collect.b0_2;

public final class RingtoneRegistry {
    public static final b0_2<String, Integer> ringtoneIds;

    static {
        b0_2.a_2 builder = new b0_2.a_2();
        // Silence maps to 0 rather than to a raw resource id.
        builder.g("ringtone_silence", 0);
        builder.g("ringtone_simplebip", Integer.valueOf(R.raw.ringtone_simplebip));
        builder.g("ringtone_louis", Integer.valueOf(R.raw.ringtone_louis));
        builder.g("ringtone_afternoon", Integer.valueOf(R.raw.ringtone_afternoon));
        builder.g("ringtone_night", Integer.valueOf(R.raw.ringtone_night));
        builder.g("ringtone_routine", Integer.valueOf(R.raw.ringtone_routine));
        builder.g("ringtone_evolve", Integer.valueOf(R.raw.ringtone_evolve));

        ringtoneIds = builder.b();
    }

    /**
     * Built anew on each call from the given Context's resources, so titles follow that Context's
     * current strings.
     */
    public static b0_2<String, String> getRingtoneTitles(Context context) {
        b0_2.a_2 builder = new b0_2.a_2();
        builder.g("ringtone_silence", context.getResources().getString(R.string.ringtone_silent));
        builder.g("ringtone_simplebip", context.getResources().getString(R.string.ringtone_bip));
        builder.g("ringtone_louis", context.getResources().getString(R.string.ringtone_louis));
        builder.g("ringtone_afternoon", context.getResources().getString(R.string.ringtone_afternoon));
        builder.g("ringtone_night", context.getResources().getString(R.string.ringtone_calming_night));
        builder.g("ringtone_routine", context.getResources().getString(R.string.ringtone_the_fabulous));
        builder.g("ringtone_evolve", context.getResources().getString(R.string.ringtone_evolve));
        return builder.b();
    }
}
