// Stand-in for a shipped-build (obfuscated) name of appcompat's ToolbarWidgetWrapper: the action
// bar's view of a Toolbar. a is the toolbar, b the display options (ActionBar's DISPLAY_* bits),
// l the window callback; title, subtitle and navigation icon follow the options as in appcompat.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

public class c1_2 {
    private static final int DISPLAY_USE_LOGO = 1;
    private static final int DISPLAY_SHOW_HOME = 2;
    private static final int DISPLAY_HOME_AS_UP = 4;
    private static final int DISPLAY_SHOW_TITLE = 8;

    public final Toolbar a;
    public int b;
    public Window.Callback l;

    private CharSequence title;
    private CharSequence subtitle;
    private boolean titleSet;
    private Drawable navIcon;
    private Drawable defaultNavigationIcon;

    /**
     * The style flag is ignored: AppCompat reads the action bar's theme attributes when it is
     * true, and falls back to options detected from the toolbar, as here, only when it is false.
     */
    public c1_2(Toolbar toolbar, boolean style) {
        this.a = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.titleSet = title != null;
        this.navIcon = toolbar.getNavigationIcon();
        // No theme attributes are read here: the options come from what the toolbar shows.
        int options = DISPLAY_SHOW_TITLE | DISPLAY_SHOW_HOME | DISPLAY_USE_LOGO;
        if (toolbar.getNavigationIcon() != null) {
            options |= DISPLAY_HOME_AS_UP;
            defaultNavigationIcon = toolbar.getNavigationIcon();
        }
        this.b = options;
    }

    public Context getContext() {
        return a.getContext();
    }

    public void setVisibility(int visibility) {
        a.setVisibility(visibility);
    }

    public void setTitle(CharSequence title) {
        titleSet = true;
        setTitleInt(title);
    }

    public void setWindowTitle(CharSequence title) {
        if (!titleSet) {
            setTitleInt(title);
        }
    }

    private void setTitleInt(CharSequence title) {
        this.title = title;
        if ((b & DISPLAY_SHOW_TITLE) != 0) {
            a.setTitle(title);
        }
    }

    /** hideOverflowMenu. */
    public boolean b() {
        return a.hideOverflowMenu();
    }

    /** showOverflowMenu. */
    public boolean c() {
        return a.showOverflowMenu();
    }

    /** isOverflowMenuShowing. */
    public boolean d() {
        return a.isOverflowMenuShowing();
    }

    /** hasExpandedActionView. */
    public boolean h() {
        return a.hasExpandedActionView();
    }

    public void collapseActionView() {
        a.collapseActionView();
    }

    /** dismissPopupMenus. */
    public void o() {
        a.dismissPopupMenus();
    }

    /** setDisplayOptions. */
    public void i(int newOptions) {
        // Only HOME_AS_UP and SHOW_TITLE changes act here, while AppCompat also updates the logo
        // when USE_LOGO or SHOW_HOME changes and adds or removes the custom view when
        // DISPLAY_SHOW_CUSTOM changes.
        int changed = b ^ newOptions;
        b = newOptions;
        if ((changed & DISPLAY_HOME_AS_UP) != 0) {
            updateNavigationIcon();
        }
        if ((changed & DISPLAY_SHOW_TITLE) != 0) {
            if ((newOptions & DISPLAY_SHOW_TITLE) != 0) {
                a.setTitle(title);
                a.setSubtitle(subtitle);
            } else {
                a.setTitle(null);
                a.setSubtitle(null);
            }
        }
    }

    /** setSubtitle. */
    public void j(CharSequence subtitle) {
        this.subtitle = subtitle;
        if ((b & DISPLAY_SHOW_TITLE) != 0) {
            a.setSubtitle(subtitle);
        }
    }

    /** setNavigationIcon(int). */
    public void s(int resId) {
        v(resId != 0 ? getContext().getDrawable(resId) : null);
    }

    /** setNavigationIcon(Drawable). */
    public void v(Drawable icon) {
        navIcon = icon;
        updateNavigationIcon();
    }

    private void updateNavigationIcon() {
        if ((b & DISPLAY_HOME_AS_UP) != 0) {
            a.setNavigationIcon(navIcon != null ? navIcon : defaultNavigationIcon);
        } else {
            a.setNavigationIcon(null);
        }
    }
}
