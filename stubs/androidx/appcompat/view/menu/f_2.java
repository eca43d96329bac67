// Stand-in for a shipped-build (obfuscated) name of appcompat's MenuBuilder: a menu that can hold
// back its items-changed updates (w stops, v starts them again); a_2 is its callback. The platform
// Toolbar of this build keeps its own menu, so no menu of this type is made here.
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;

public abstract class f_2 implements Menu {
    /** The menu's callback: a is onMenuItemSelected, b onMenuModeChange. */
    public interface a_2 {
        boolean a(f_2 menu, MenuItem item);

        void b(f_2 menu);
    }

    public boolean preventDispatchingItemsChanged;
    public boolean itemsChangedWhileDispatchPrevented;

    /** startDispatchingItemsChanged: updates flow again, one is sent if any came in meanwhile. */
    public void v() {
        preventDispatchingItemsChanged = false;
        if (itemsChangedWhileDispatchPrevented) {
            itemsChangedWhileDispatchPrevented = false;
            onItemsChanged();
        }
    }

    /** stopDispatchingItemsChanged. */
    public void w() {
        if (!preventDispatchingItemsChanged) {
            preventDispatchingItemsChanged = true;
            itemsChangedWhileDispatchPrevented = false;
        }
    }

    /** Tells the menu's views that its items changed. */
    public abstract void onItemsChanged();
}
