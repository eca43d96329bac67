package app.onboarding;

import android.content.Intent;
import android.view.Menu;

import app.today.sections.TabsState;
import co.sylavik.app.ui.screen.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Callbacks a host activity forwards to a screen, plus tab state and config that can be pushed
 * into it.
 */
public interface ScreenHooks {
    void onActivityResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent intent);

    boolean onBackPressed(BaseActivity baseActivity);

    boolean canHandleBack();

    /**
     * Whether the main screen runs in its normal, post-onboarding mode (MainFabController shows the
     * FAB menu and bubbles on the home tab only then).
     */
    boolean isActive();

    void setTabNames(List<String> list);

    TabsState getTabs();

    void onCreateOptionsMenu(BaseActivity baseActivity, Menu menu);

    void onResume(BaseActivity baseActivity);

    void onPause();

    void showTab(String str);

    void applyConfig(HashMap<String, String> hashMap);

    void refresh();
}
