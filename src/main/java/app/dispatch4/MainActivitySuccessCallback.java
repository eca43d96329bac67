/*
 * On a successful dialog task, refreshes the main activity's tab navigator and then invalidates
 * it; the string and flag passed to onSuccess are ignored.
 */
package app.dispatch4;

import co.sylavik.app.ui.screen.main.MainActivity;

import app.async.DefaultDialogCallback;

public final class MainActivitySuccessCallback extends DefaultDialogCallback {
    public final MainActivity activity;

    public MainActivitySuccessCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.async.DefaultDialogCallback
    public final void onSuccess(String str, boolean z) {
        MainActivity mainActivity = this.activity;
        mainActivity.tabNavigator.refresh();
        mainActivity.tabNavigator.invalidate();
    }
}
