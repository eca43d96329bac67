/*
 * Routes a debounced click to one of two fragments, chosen by mode. Mode 0 turns automated content
 * off on an AutomatedContentFragment. Any other mode opens the ShareFragment's configured deeplink
 * through its presenter.
 */
package app.alnotra.listeners;

import android.view.View;

import app.ui.shared.DebouncedClickListener;
import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import co.sylavik.app.ui.screen.alnotra.AutomatedContentFragment;
import co.sylavik.app.ui.screen.alnotra.BaseAlnoTraFragment;

import java.util.HashMap;

public final class AlnoTraClickListener implements DebouncedClickListener {

    public final int mode; // 0 = AutomatedContentFragment, otherwise ShareFragment
    public final BaseAlnoTraFragment target;

    public AlnoTraClickListener(final BaseAlnoTraFragment target0, int mode2) {
        this.mode = mode2;
        this.target = target0;
    }


    @Override
    public final void onThrottledClick(final View view) {


        // The target is cast according to mode, so a target of the wrong class throws
        // ClassCastException on the first click.
        switch (mode) {

            case 0:
                AutomatedContentFragment target0 = (AutomatedContentFragment) target;

                target0.setAutomatedContentAllowed(false);
                break;

            default:
                ShareFragment target1 = (ShareFragment) target;

                // ShareFragment attaches mode 1 to its cancel button, so that button lands here
                // with launch data built by forResult from 2 and an empty map.
                target1.shareHelper.openDeeplink(
                        target1.shareConfig.deeplink,
                        AndroidDeeplinkLaunchData.Companion.forResult(2, new HashMap<>())
                );
                break;
        }
    }
}
