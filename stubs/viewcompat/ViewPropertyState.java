// Stand-in for androidx core's ViewPropertyAnimatorCompat under another name the app gives it:
// the same animation as t4.ViewPropertyState.
package viewcompat;

import android.view.View;

public class ViewPropertyState extends t4.ViewPropertyState {
    public ViewPropertyState(View view) {
        super(view);
    }
}
