// Stand-in for androidx.appcompat.app.ActionBar: the support action bar, here shown by the Toolbar
// the activity installs. The app also calls some members by their shrunk names (f, n, o, p, q, s, u,
// v, w, y), named as the app's own copy of the toolbar action bar (app.ui.dispatch.ToolbarActionBar)
// implements them. As AppCompat's toolbar action bar, it keeps a navigation icon the toolbar already
// has (home-as-up on, that icon the indicator), and a touch on it goes to the activity as the home
// item (onOptionsItemSelected), then, unhandled, to onSupportNavigateUp. A title change leaves the
// navigation icon as it is.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    public static final int DISPLAY_SHOW_HOME = 2;
    public static final int DISPLAY_HOME_AS_UP = 4;
    public static final int DISPLAY_SHOW_TITLE = 8;

    public interface OnMenuVisibilityListener {
        void onMenuVisibilityChanged(boolean isVisible);
    }

    private final Toolbar toolbar;
    private final e_2 activity;
    private CharSequence title;
    private Drawable upIndicator;
    private final Drawable defaultNavigationIcon;
    private int displayOptions = DISPLAY_SHOW_TITLE;

    ActionBar(e_2 activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle() != null ? toolbar.getTitle() : activity.getTitle();
        defaultNavigationIcon = toolbar.getNavigationIcon();
        if (defaultNavigationIcon != null) {
            displayOptions |= DISPLAY_HOME_AS_UP;
        }
        toolbar.setNavigationOnClickListener(v -> navigateHome());
        apply();
    }

    private void navigateHome() {
        android.view.MenuItem home = new com.android.internal.view.menu.ActionMenuItem(activity, 0, android.R.id.home, 0, 0, title);
        if (!activity.onOptionsItemSelected(home) && (displayOptions & DISPLAY_HOME_AS_UP) != 0) {
            activity.onSupportNavigateUp();
        }
    }

    private void apply() {
        applyTitle();
        if ((displayOptions & DISPLAY_HOME_AS_UP) != 0) {
            Drawable icon = upIndicator != null ? upIndicator : defaultNavigationIcon;
            if (icon == null) {
                icon = activity.getDrawable(android.R.drawable.ic_menu_revert);
            }
            toolbar.setNavigationIcon(icon);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    /** Retitles the bar; the navigation icon stays as it is. */
    public void setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
    }

    private void applyTitle() {
        toolbar.setTitle((displayOptions & DISPLAY_SHOW_TITLE) != 0 ? title : null);
    }

    public void setTitle(int resId) {
        setTitle(activity.getText(resId));
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setSubtitle(CharSequence subtitle) {
        toolbar.setSubtitle(subtitle);
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    public void setDisplayOptions(int options, int mask) {
        displayOptions = (displayOptions & ~mask) | (options & mask);
        apply();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        setDisplayOptions(showHomeAsUp ? DISPLAY_HOME_AS_UP : 0, DISPLAY_HOME_AS_UP);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        setDisplayOptions(showHome ? DISPLAY_SHOW_HOME : 0, DISPLAY_SHOW_HOME);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        setDisplayOptions(showTitle ? DISPLAY_SHOW_TITLE : 0, DISPLAY_SHOW_TITLE);
    }

    public void setHomeAsUpIndicator(Drawable indicator) {
        upIndicator = indicator;
        apply();
    }

    public void setHomeAsUpIndicator(int resId) {
        setHomeAsUpIndicator(resId == 0 ? null : activity.getDrawable(resId));
    }

    public void setHomeButtonEnabled(boolean enabled) {
        toolbar.setNavigationOnClickListener(enabled ? v -> navigateHome() : null);
    }

    /** setSubtitle under its shrunk name. */
    public void u(CharSequence subtitle) {
        setSubtitle(subtitle);
    }

    public void setElevation(float elevation) {
        toolbar.setElevation(elevation);
    }

    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        toolbar.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return toolbar.getVisibility() == View.VISIBLE;
    }

    /** setDisplayHomeAsUpEnabled under its shrunk name. */
    public void n(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayShowHomeEnabled under its shrunk name. */
    public void o(boolean showHome) {
        setDisplayShowHomeEnabled(showHome);
    }

    /** setDisplayShowTitleEnabled under its shrunk name. */
    public void p(boolean showTitle) {
        setDisplayShowTitleEnabled(showTitle);
    }

    /** setHomeAsUpIndicator under its shrunk name. */
    public void q(int resId) {
        setHomeAsUpIndicator(resId);
    }

    /** A switch under its shrunk name that the toolbar-backed action bar ignores. */
    public void s(boolean enabled) {
    }

    /** Titles the bar with the app's "home" string, as the shipped toolbar action bar's v() does. */
    public void v() {
        int home = activity.getResources().getIdentifier("home", "string", activity.getPackageName());
        if (home != 0) {
            setTitle(home);
        }
    }

    /** setTitle under its shrunk name. */
    public void w(CharSequence title) {
        setTitle(title);
    }

    /** hide under its shrunk name. */
    public void f() {
        hide();
    }

    /** show under its shrunk name. */
    public void y() {
        show();
    }
}
