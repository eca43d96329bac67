// Stand-in for a shipped-build (obfuscated) name of appcompat's MenuItemImpl: collapseActionView
// collapses its action view (none is expanded here).
package androidx.appcompat.view.menu;

public class h_2 {
    public boolean collapseActionView() {
        return false;
    }
}
