package app.ui.adapter;

/**
 * A post of the post list. A daily-pledge post carries its pledge, which the list binds with the
 * daily-pledge card instead of the regular post card.
 */
public class PostItem {
    public boolean isDailyPledge;
    public Object dailyPledge;
}
