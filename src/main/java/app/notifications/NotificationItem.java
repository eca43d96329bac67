package app.notifications;

import java.util.List;

import feed.Item;
import tn.FeedUser;

/**
 * Notification entry exposing the users involved and its read state.
 */
public interface NotificationItem extends Item {

    List<FeedUser> getUsers();

    boolean isRead();
}
