// Stand-in for the shipped build's android.support.v4.media.session.f_2, a class the shrinker filled
// with small helpers of several libraries: g(kind, stream) hands a stream on unchanged (the stream
// conversion of desugared library code), d(...) makes an explicit intent with one boolean extra,
// a(name)/n(type) turn a feed type's name into its number and back, and an instance is a window
// insets listener that pads a view's top by the status bar height.
package android.support.v4.media.session;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.stream.Stream;

public final class f_2 implements OnApplyWindowInsetsListener {
    private static final String[] FEED_TYPES = {"CIRCLE", "CHALLENGE"};

    public static Stream g(int kind, Stream stream) {
        return stream;
    }

    public static Intent d(Context context, Class<?> target, String key, boolean value) {
        return new Intent(context, target).putExtra(key, value);
    }

    /** The feed type's number (1 for CIRCLE, 2 for CHALLENGE, the live feed); an unknown name throws. */
    public static int a(String name) {
        for (int i = 0; i < FEED_TYPES.length; i++) {
            if (FEED_TYPES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant FeedType." + name);
    }

    public static String n(int type) {
        return type >= 1 && type <= FEED_TYPES.length ? FEED_TYPES[type - 1] : "null";
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(), v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}
