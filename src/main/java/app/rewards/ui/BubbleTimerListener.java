package app.rewards.ui;

/**
 * What the timed-offer bubble (TordeLioView) tells its screen: the offer's time ran out, the user
 * hid the bubble, or tapped its action.
 */
public interface BubbleTimerListener {
    void onTimeElapsed();

    void onHideClick();

    void onSubscribeClick();
}
