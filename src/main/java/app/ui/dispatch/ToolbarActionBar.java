/*
 * Makes a Toolbar act as the activity's ActionBar, forwarding most ActionBar calls to a c1_2
 * wrapper around it. The menu is set up lazily: ensureMenu installs the panel and menu-builder
 * callbacks on the toolbar once, and menuUpdater clears and refills that menu through the window
 * callback. g() posts menuUpdater and i() cancels it. Menu panel events reach the window callback
 * with feature id 108, and changes to the overflow flag notify the registered visibility
 * listeners.
 */
package app.ui.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c1_2;

import co.sylavik.app.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import t4.e0_2;
import t4.r0_2;

public final class ToolbarActionBar extends ActionBar {
    public boolean menuPrepared;
    /**
     * Set once by ensureMenu, so the callbacks are installed at most once per instance.
     */
    public boolean menuInitialized;
    /**
     * Holds the last value passed to c(); repeating the same value notifies nobody.
     */
    public boolean overflowOpen;
    public final c1_2 toolbarWrapper;
    public final Window.Callback windowCallback;
    public final ToolbarItemInvoker itemInvoker;
    public final ArrayList<ActionBar.OnMenuVisibilityListener> menuVisibilityListeners = new ArrayList<>();
    public final Runnable menuUpdater = new Runnable() {
        @Override
        public final void run() {
            ToolbarActionBar actionBar = ToolbarActionBar.this;
            Window.Callback callback = actionBar.windowCallback;
            Menu menu = actionBar.ensureMenu();
            // Only an f_2 menu gets the w()/v() calls around the rebuild; other Menu types are
            // rebuilt without them.
            androidx.appcompat.view.menu.f_2 menuBuilder = menu instanceof androidx.appcompat.view.menu.f_2 ? (androidx.appcompat.view.menu.f_2) menu : null;
            if (menuBuilder != null) {
                menuBuilder.w();
            }
            try {
                menu.clear();
                // Creation and preparation of panel 0 must both return true. If either returns
                // false, the menu is cleared again so no partly built menu is left.
                if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            } finally {
                // v() runs in finally, so it stays paired with w() even when a callback throws.
                if (menuBuilder != null) {
                    menuBuilder.v();
                }
            }
        }
    };

    public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, f_2.h_2 callback) {
        Toolbar.h_2 menuItemListener = new Toolbar.h_2() {};
        // toolbar.getClass() and callback.getClass() throw NullPointerException on null arguments
        // before any state is set.
        toolbar.getClass();
        c1_2 wrapper = new c1_2(toolbar, false);
        this.toolbarWrapper = wrapper;
        callback.getClass();
        this.windowCallback = callback;
        // The callback is stored both here and on the wrapper's l field.
        wrapper.l = callback;
        toolbar.setOnMenuItemClickListener(menuItemListener);
        wrapper.setWindowTitle(charSequence);
        this.itemInvoker = new ToolbarItemInvoker();
    }

    public final Menu ensureMenu() {
        if (!this.menuInitialized) {
            ToolbarPanelCallback actionMenuPresenterCallback = new ToolbarPanelCallback();
            MenuBuilderCallback menuBuilderCallback = new MenuBuilderCallback();
            c1_2 wrapper = this.toolbarWrapper;
            // Both callbacks go on the toolbar's P and Q fields. They are also copied onto the
            // ActionMenuView only if it exists at this point.
            Toolbar toolbar = wrapper.a;
            toolbar.P = actionMenuPresenterCallback;
            toolbar.Q = menuBuilderCallback;
            ActionMenuView actionMenuView = toolbar.c;
            if (actionMenuView != null) {
                actionMenuView.w = actionMenuPresenterCallback;
                actionMenuView.x = menuBuilderCallback;
            }
            this.menuInitialized = true;
        }
        return this.toolbarWrapper.a.getMenu();
    }

    public final void updateDisplayOptions(int i, int i2) {
        c1_2 wrapper = this.toolbarWrapper;
        // Only the bits in mask i2 change. Example: current options 10, i=4, i2=4 gives (4&4) |
        // (~4&10) = 14; with i=0 the result is (~4&14) = 10 again.
        wrapper.i(i & i2 | (~i2) & wrapper.b);
    }

    @Override
    public final boolean a() {
        return this.toolbarWrapper.b();
    }

    @Override
    public final boolean b() {
        c1_2 wrapper = this.toolbarWrapper;
        // Collapses only when the wrapper's h() is true, and returns whether it did.
        if (wrapper.h()) {
            wrapper.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void c(boolean z) {
        if (z == this.overflowOpen) {
            return;
        }
        this.overflowOpen = z;
        ArrayList<ActionBar.OnMenuVisibilityListener> arrayList = this.menuVisibilityListeners;
        int size = arrayList.size();
        // Each listener's a() is called with no arguments, in registration order.
        for (int i = 0; i < size; i++) {
            arrayList.get(i).a();
        }
    }

    @Override
    public final int d() {
        return this.toolbarWrapper.b;
    }

    @Override
    public final Context e() {
        return this.toolbarWrapper.getContext();
    }

    @Override
    public final void f() {
        this.toolbarWrapper.setVisibility(View.GONE);
    }

    @Override
    public final boolean g() {
        c1_2 wrapper = this.toolbarWrapper;
        // Removing the pending updater before posting keeps at most one rebuild queued, since g()
        // is the only place here that posts it.
        wrapper.a.removeCallbacks(this.menuUpdater);
        Toolbar toolbar = wrapper.a;
        WeakHashMap<View, r0_2> weakHashMap = e0_2.a;
        e0_2.d_2.m(toolbar, this.menuUpdater);
        return true;
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
        this.toolbarWrapper.a.removeCallbacks(this.menuUpdater);
    }

    @Override
    public final boolean j(int i, KeyEvent keyEvent) {
        Menu ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            // A null event uses device id -1. Qwerty mode is on for any keyboard type other than
            // 1, and the shortcut is then looked up in the lazily created menu.
            ensureMenu.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() != 1);
            return ensureMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean k(KeyEvent keyEvent) {
        // Acts on key up; the event is reported as handled either way.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            l();
            return true;
        }
        return true;
    }

    @Override
    public final boolean l() {
        return this.toolbarWrapper.c();
    }

    @Override
    public final void m(boolean z) {
    }

    @Override
    public final void n(boolean z) {
        // The n, o and p setters each toggle a single bit, 4, 2 or 8, through updateDisplayOptions
        // and leave the other option bits untouched.
        updateDisplayOptions(z ? 4 : 0, 4);
    }

    @Override
    public final void o(boolean z) {
        updateDisplayOptions(z ? 2 : 0, 2);
    }

    @Override
    public final void p(boolean z) {
        updateDisplayOptions(z ? 8 : 0, 8);
    }

    @Override
    public final void q(int i) {
        this.toolbarWrapper.s(i);
    }

    @Override
    public final void r(Drawable drawable) {
        this.toolbarWrapper.v(drawable);
    }

    @Override
    public final void s(boolean z) {
    }

    @Override
    public final void t(boolean z) {
    }

    @Override
    public final void u(String str) {
        this.toolbarWrapper.j(str);
    }

    @Override
    public final void v() {
        c1_2 wrapper = this.toolbarWrapper;
        // The title is read from the R.string.home resource in the wrapper's context.
        wrapper.setTitle(wrapper.getContext().getText(R.string.home));
    }

    @Override
    public final void w(CharSequence charSequence) {
        this.toolbarWrapper.setTitle(charSequence);
    }

    @Override
    public final void x(CharSequence charSequence) {
        this.toolbarWrapper.setWindowTitle(charSequence);
    }

    @Override
    public final void y() {
        this.toolbarWrapper.setVisibility(View.VISIBLE);
    }

    public final class ToolbarPanelCallback implements androidx.appcompat.view.menu.j_2.a_2 {
        /**
         * Guards b() against re-entry: a nested call made during wrapper.o() or onPanelClosed
         * returns at once, so each outer call reports the close once.
         */
        public boolean inCallback;

        public ToolbarPanelCallback() {
        }

        @Override
        public final void b(androidx.appcompat.view.menu.f_2 menu, boolean z) {
            if (this.inCallback) {
                return;
            }
            this.inCallback = true;
            ToolbarActionBar.this.toolbarWrapper.o();
            ToolbarActionBar.this.windowCallback.onPanelClosed(108, menu);
            this.inCallback = false;
        }

        @Override
        public final boolean c(androidx.appcompat.view.menu.f_2 subMenu) {
            // Reports the submenu as opened under feature id 108 and always returns true.
            ToolbarActionBar.this.windowCallback.onMenuOpened(108, subMenu);
            return true;
        }
    }

    public final class MenuBuilderCallback implements androidx.appcompat.view.menu.f_2.a_2 {
        @Override
        public final boolean a(androidx.appcompat.view.menu.f_2 menu, MenuItem item) {
            // Returning false leaves item selection unhandled here.
            return false;
        }

        @Override
        public final void b(androidx.appcompat.view.menu.f_2 menu) {
            // When the wrapper's d() is true the menu is reported closed. Otherwise it is reported
            // opened only if panel 0 prepares successfully.
            if (ToolbarActionBar.this.toolbarWrapper.d()) {
                ToolbarActionBar.this.windowCallback.onPanelClosed(108, menu);
            } else if (ToolbarActionBar.this.windowCallback.onPreparePanel(0, null, menu)) {
                ToolbarActionBar.this.windowCallback.onMenuOpened(108, menu);
            }
        }
    }

    public final class ToolbarItemInvoker implements f_2.c_2 {
    }
}
