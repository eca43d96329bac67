package app.dailycheck;

import android.content.Context;

import co.sylavik.app.ui.screen.BaseActivity;

/**
 * Hooks into the app's and its screens' lifecycle (the QA manager that BaseActivity is given).
 * The screen hooks an implementation does not need do nothing.
 */
public interface AppLifecycleCallbacks {

    void onReady();

    void onContextAttached(Context context);

    void onActivityStarted(BaseActivity activity);

    void onActivityStopped(BaseActivity activity);

    default void onActivityCreated(BaseActivity activity) {
    }

    default void onActivityResumed(BaseActivity activity) {
    }

    default void onActivityPaused() {
    }

    default void onMenuKeyReleased(BaseActivity activity) {
    }
}
