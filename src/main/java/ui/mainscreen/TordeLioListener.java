package ui.mainscreen;

import android.net.Uri;

import app.rewards.ui.BubbleTimerListener;
import feed2.TimedOfferBase;

/**
 * The main screen's answers to the timed-offer bubble: an expired or hidden offer leaves the FAB
 * corner, and the bubble's action opens the offer's deep link.
 */
public final class TordeLioListener implements BubbleTimerListener {
    public final MainFabController screen;

    public TordeLioListener(MainFabController screen) {
        this.screen = screen;
    }

    @Override
    public void onTimeElapsed() {
        screen.closeOfferStack();
    }

    @Override
    public void onHideClick() {
        screen.closeOfferStack();
    }

    @Override
    public void onSubscribeClick() {
        TimedOfferBase offer = screen.offer;
        // Does nothing once the offer is gone or while the screen is detached.
        if (offer != null && screen.mainActivity != null && offer.getDeeplink() != null) {
            screen.mainActivity.deepLinkIntentHandler.handleLink(screen.mainActivity, Uri.parse(offer.getDeeplink()));
        }
    }
}
