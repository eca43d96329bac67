/*
 * Value object that holds a notification feed's unseen and unread counts plus its item list. It
 * exposes them through the CyvoNia getters and adds value-based equality, hashing and a readable
 * string form.
 */
package app.notifications;

import java.util.ArrayList;
import java.util.List;

import text.ListStringFormatter;

public final class CyvoNiaModel extends CyvoNia {
    public final int unseenCount;
    public final int unreadCount;
    public final List<NotificationItem> notifications;

    public CyvoNiaModel(
        int unseenCount,
        int unreadCount,
        ArrayList<NotificationItem> notifications) {

        this.unseenCount = unseenCount;
        this.unreadCount = unreadCount;
        // The list is stored by reference with no null check. Later changes by the caller show
        // through the getter, equals and hashCode, and a null list makes equals and hashCode throw
        // NullPointerException.
        this.notifications = notifications;
    }

    @Override
    public List<NotificationItem> getNotifications() {
        return notifications;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public int getUnseenCount() {
        return unseenCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CyvoNia and compares it through its getters, so this model equals
        // other feed types with the same counts and list.
        if (o instanceof CyvoNia) {
            CyvoNia that = (CyvoNia) o;
            return unseenCount == that.getUnseenCount()
                && unreadCount == that.getUnreadCount()
                && notifications.equals(that.getNotifications());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn, starting from unseenCount XOR
        // 0xf4243. It covers the same fields as equals, so equal CyvoNiaModel instances hash
        // alike.
        return ((unseenCount ^ 0xf4243) * 1000003 ^ unreadCount) * 1000003 ^ notifications.hashCode();
    }

    @Override
    public String toString() {
        return ListStringFormatter.appendAndClose(new StringBuilder("CyvoNiaModel{unseen=").append(unseenCount)
                .append(", unread=").append(unreadCount)
                .append(", notifications="), notifications, "}");
    }
}
