package app.ui.adapter;

import app.circles.CirclesTopBar;

/**
 * The post list's item binding (SwitchingCallback's id 21 picks each item's layout and binds
 * these listeners and the post settings). tipShown is true once the notification tip was shown.
 */
public class FeedAdapter {
    public PostListener listener;
    public Object postConfig;
    public CirclesTopBar topBarListener;
    public Object circleTopBarListener;
    public Object setupCardListener;
    public Object retryListener;
    public Runnable notificationTipListener;
    public boolean tipShown;
}
