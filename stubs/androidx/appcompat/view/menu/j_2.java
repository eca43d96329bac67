// Stand-in for a shipped-build (obfuscated) name of appcompat's MenuPresenter; a_2 is its callback
// (b is onCloseMenu, c onOpenSubMenu).
package androidx.appcompat.view.menu;

public interface j_2 {
    interface a_2 {
        void b(f_2 menu, boolean allMenusAreClosing);

        boolean c(f_2 subMenu);
    }
}
