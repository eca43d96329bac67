// Stand-in for appcompat's ActionBar under the package of the app's own copy of the toolbar action
// bar (app.ui.dispatch.ToolbarActionBar extends it): the abstract bar with the shipped build's
// shrunk member names, each one ToolbarActionBar implements.
package app.ui.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

public abstract class ActionBar {
    /** Hears that the bar's overflow menu was shown or hidden (a is onMenuVisibilityChanged). */
    public interface OnMenuVisibilityListener {
        void a();
    }

    /** closeOptionsMenu. */
    public abstract boolean a();

    /** collapseActionView. */
    public abstract boolean b();

    /** dispatchMenuVisibilityChanged. */
    public abstract void c(boolean isVisible);

    /** getDisplayOptions. */
    public abstract int d();

    /** getThemedContext. */
    public abstract Context e();

    /** hide. */
    public abstract void f();

    /** invalidateOptionsMenu. */
    public abstract boolean g();

    /** onConfigurationChanged. */
    public abstract void h();

    /** onDestroy. */
    public abstract void i();

    /** onKeyShortcut. */
    public abstract boolean j(int keyCode, KeyEvent event);

    /** onMenuKeyEvent. */
    public abstract boolean k(KeyEvent event);

    /** openOptionsMenu. */
    public abstract boolean l();

    /** setDefaultDisplayHomeAsUpEnabled. */
    public abstract void m(boolean enabled);

    /** setDisplayHomeAsUpEnabled. */
    public abstract void n(boolean showHomeAsUp);

    /** setDisplayShowHomeEnabled. */
    public abstract void o(boolean showHome);

    /** setDisplayShowTitleEnabled. */
    public abstract void p(boolean showTitle);

    /** setHomeAsUpIndicator(int). */
    public abstract void q(int resId);

    /** setHomeAsUpIndicator(Drawable). */
    public abstract void r(Drawable indicator);

    /** setShowHideAnimationEnabled. */
    public abstract void s(boolean enabled);

    /** setShowHideAnimationEnabled's companion switch the toolbar bar ignores. */
    public abstract void t(boolean enabled);

    /** setSubtitle. */
    public abstract void u(String subtitle);

    /** the "home" title. */
    public abstract void v();

    /** setTitle. */
    public abstract void w(CharSequence title);

    /** setWindowTitle. */
    public abstract void x(CharSequence title);

    /** show. */
    public abstract void y();
}
