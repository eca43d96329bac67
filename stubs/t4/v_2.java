// Stand-in for a shipped-build (obfuscated) name of androidx core's OnApplyWindowInsetsListener
// (b: the insets a view is given, and the insets it passes on).
package t4;

import android.view.View;

public interface v_2 {
    z0_2 b(View view, z0_2 insets);
}
