// Stand-in for androidx core's SupportMenuItem under the shipped build's obfuscated name (n4.b_2):
// a menu item that takes a tint list for its icon.
package n4;

import android.content.res.ColorStateList;
import android.view.MenuItem;

public interface b_2 extends MenuItem {
    @Override
    MenuItem setIconTintList(ColorStateList tint);
}
