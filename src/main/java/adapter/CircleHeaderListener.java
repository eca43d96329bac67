package adapter;

/**
 * Taps on a circle feed's header row: the invite button and the notifications toggle.
 */
public interface CircleHeaderListener {
    void onInviteClicked();

    void onToggleClicked(FeedItemViewModel viewModel);
}
