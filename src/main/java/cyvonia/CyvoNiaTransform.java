/*
 * Transforms the notification feed JSON in one of two ways, chosen by kind. Kind 0 maps each
 * activity to a NotificationItem and returns the list of mapped items. Every other kind sets read
 * flags on the raw activities from the repository's state and returns the same JSON object. The
 * marking branch reads repository state under the readIds lock that CyvoNiaCallback uses when it
 * resets.
 */
package cyvonia;

import app.functional.ThrowingFunction;
import app.notifications.CyvoNiaModel;
import app.notifications.NotificationItem;

import co.sylavik.shared.Ln;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.notification.feed.data.model.NotificationJson;
import co.sylavik.shared.feature.notification.feed.data.model.NotificationsJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Functional transform.
 */
public final class CyvoNiaTransform implements ThrowingFunction {

    public final CyvoNiaRepository repository;
    public final int kind;

    public CyvoNiaTransform(CyvoNiaRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply3(Object argument) {
        Object result = null;

        switch (kind) {
            case 0: {
                NotificationsJson notificationsJson = (NotificationsJson) argument;
                List<NotificationJson> activities = notificationsJson.activities;
                // Sized to the number of activities; skipped activities only leave the list
                // shorter.
                ArrayList<NotificationItem> notifications = new ArrayList<>(activities.size());
                for (NotificationJson nj : activities) {
                    try {
                        notifications.add(NotificationItemMapper.mapNotification(nj));
                    } catch (IllegalArgumentException e) {
                        Ln.w("CyvoNiaMapper", e, "App received unhandled notification type, ignoring");
                    } catch (DomainValidationException e) {
                        Ln.e("CyvoNiaMapper", e, "Cannot deserialize NotificationJson with id: " + nj.id);
                    }
                }
                // The unseen and unread counts go into the model, but only its notifications list
                // is returned.
                result = new CyvoNiaModel(notificationsJson.unseen, notificationsJson.unread,
                        notifications).notifications;
                break;
            }
            default: {
                final CyvoNiaRepository repository = this.repository;
                final NotificationsJson notificationsJson1 = (NotificationsJson) argument;
                synchronized (repository.readIds) {
                    for (NotificationJson nj : notificationsJson1.activities) {
                        // For example, with needsRefresh false and readIds {a}, activities a and b
                        // give a read and b unchanged; an isRead already true is never reset to
                        // false.
                        if (repository.needsRefresh || repository.readIds.contains(nj.id)) {
                            nj.isRead = true;
                        }
                    }
                }
                // The argument is changed in place and the same object is returned.
                result = notificationsJson1;
                break;
            }
        }

        return result;
    }
}
