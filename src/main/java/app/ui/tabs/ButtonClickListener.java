/*
 * Menu click handler for one top-bar button: it passes the button's config to the
 * TopBarPresenterBase held as the CallbackAdapter's target, so the presenter decides what the
 * click does.
 */
package app.ui.tabs;

import android.view.MenuItem;

import app.callbacks3.CallbackAdapter;
import co.sylavik.shared.data.TopBarConfig;
import kotlin.jvm.internal.Intrinsics;
import topbar.TopBarPresenterBase;

public final class ButtonClickListener implements MenuItem.OnMenuItemClickListener {
    public final TopBarMenuController.TopBarCallback listener;
    public final TopBarConfig.ButtonConfig config;

    public ButtonClickListener(CallbackAdapter callbackAdapter, TopBarConfig.ButtonConfig buttonConfig) {
        listener = callbackAdapter;
        config = buttonConfig;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TopBarMenuController.TopBarCallback clickListener = listener;
        Intrinsics.checkNotNullParameter(clickListener, "$listener");
        TopBarConfig.ButtonConfig buttonConfig = config;
        Intrinsics.checkNotNullParameter(buttonConfig, "$config");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        ((TopBarPresenterBase) ((CallbackAdapter) clickListener).target).onButtonClicked(buttonConfig);
        // Returning false leaves the click unconsumed, so Android's usual menu handling, such as
        // onOptionsItemSelected, still runs after this.
        return false;
    }
}
