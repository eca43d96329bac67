// Stand-in for a shipped-build (obfuscated) class of AppCompat's resources: a is
// AppCompatResources.getDrawable, the drawable of a resource id for a Context.
package j;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    public static Drawable a(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}
