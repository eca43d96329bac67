package animation;

import android.content.Context;

/**
 * Built by app.factories.AppServiceFactory (case 17) from the context; no line of the program
 * calls a member of it yet.
 */
public final class AnimationHelper {
    public final Context context;

    public AnimationHelper(Context context) {
        this.context = context;
    }
}
