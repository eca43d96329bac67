// Stand-in for androidx core's MenuItemCompat under the shipped build's obfuscated name (t4.n_2): i
// tints a menu item's icon, handed on to the platform MenuItem.
package t4;

import android.content.res.ColorStateList;
import android.view.MenuItem;

public final class n_2 {
    private n_2() {
    }

    public static void i(MenuItem item, ColorStateList tint) {
        item.setIconTintList(tint);
    }
}
