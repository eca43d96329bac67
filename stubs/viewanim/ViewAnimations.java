// Stand-in for the library's view animation entry point the decompiled code names
// viewanim.ViewAnimations (animate(view) starts a property animation of that view).
package viewanim;

import android.view.View;

public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static ViewPropertyAnimation animate(View view) {
        return new ViewPropertyAnimation(view);
    }
}
