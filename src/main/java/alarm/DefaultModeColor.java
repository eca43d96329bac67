package alarm;

import android.content.Context;

import androidx.core.content.ContextCompat;

import co.sylavik.app.R;
import kotlin.jvm.functions.Function0;

/** Resolves an alarm style button's colour (warm_grey_six) when it is first needed. */
public final class DefaultModeColor implements Function0<Integer> {
    private final Context context;

    public DefaultModeColor(Context context) {
        this.context = context;
    }

    @Override
    public Integer invoke() {
        return ContextCompat.getColor(context, R.color.warm_grey_six);
    }
}
