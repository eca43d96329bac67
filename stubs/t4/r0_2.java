// Stand-in for a shipped-build (obfuscated) name of androidx core's ViewPropertyAnimatorCompat,
// the value type of ViewCompat's (e0_2) animator map; see ViewPropertyState.
package t4;

import android.view.View;

public class r0_2 extends ViewPropertyState {
    public r0_2(View view) {
        super(view);
    }
}
