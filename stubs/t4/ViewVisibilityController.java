// Stand-in for androidx core's ViewPropertyAnimatorListener under the name the app gives it (in the
// shipped package t4): told when a view's property animation starts, ends or is cancelled.
package t4;

import android.view.View;

public interface ViewVisibilityController {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
