// Stand-in for a shipped-build (obfuscated) helper class of AppLovin's ExoPlayer copy, of which the
// app calls g and f: append values to a builder and give the text (toString and path helpers). The
// decompiled composables also call j, which runs a layout node's modifier materializer then opens its
// content group (as app.database.MiscUtils.runAndAdvance), and l, which closes a node's groups in the
// order the decompiled code closes them by hand (J, r, J, J). An instance is a window insets listener
// that pads a view's bottom by the system bars' bottom inset (the ritual detail's main content).
package com.applovin.exoplayer2.e.e;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class g_2 implements OnApplyWindowInsetsListener {
    public g_2() {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }

    public static String g(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends a, b and c to the builder and gives its text. */
    public static String f(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static void j(int sortKey, u1.a_2 materializer, n1.v2_2 updater, n1.h_2 composer, int key) {
        materializer.z0(updater, composer, sortKey);
        composer.v(key);
    }

    public static void l(n1.h_2 composer, boolean a, boolean b, boolean c, boolean d) {
        composer.J();
        composer.r();
        composer.J();
        composer.J();
    }
}
