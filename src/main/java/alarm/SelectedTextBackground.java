/*
 * Builds, on each call to invoke, a new rounded drawable filled with the theme accent colour, to
 * sit behind a selected alarm style's name.
 */
package alarm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import co.sylavik.app.R;
import kotlin.jvm.functions.Function0;

/** The rounded accent background behind a selected alarm style's name, made when first needed. */
public final class SelectedTextBackground implements Function0<Drawable> {
    private final Context context;

    public SelectedTextBackground(Context context) {
        this.context = context;
    }

    @Override
    public Drawable invoke() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.theme_color_accent));
        // The 12 is in density-independent pixels, so on a screen of density 2.0 the corner radius
        // comes to 24 pixels.
        background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        return background;
    }
}
