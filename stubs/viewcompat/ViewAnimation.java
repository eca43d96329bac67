// Stand-in for androidx core's ViewPropertyAnimatorCompat under another name the app gives it:
// the same animation as t4.ViewPropertyState.
package viewcompat;

import android.view.View;

public class ViewAnimation extends t4.ViewPropertyState {
    public ViewAnimation(View view) {
        super(view);
    }
}
