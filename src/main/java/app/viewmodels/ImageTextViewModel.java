package app.viewmodels;

import circles.InviteOption;

/**
 * Listener of the circle invite screen's option items (layout_circle_invite_option_item): told
 * which option was tapped.
 */
public interface ImageTextViewModel {

    void onImageClick(InviteOption option);
}
