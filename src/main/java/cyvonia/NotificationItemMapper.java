/*
 * Maps NotificationJson into typed NotificationItem models for the "post_liked" and
 * "post_commented" types. Any other type throws IllegalArgumentException, and missing data or an
 * empty author list lead to DomainValidationException. CyvoNiaTransform catches both and skips the
 * item. mapAuthors turns the raw users into the author list both types require.
 */
package cyvonia;

import android.support.v4.media.session.f_2;

import app.editorial.ValueExtractor;
import app.notifications.NotificationItem;
import app.notifications.PostCommentedNotificationItemModel;
import app.notifications.PostLikedNotificationItemModel;
import app.stream.StreamOps;
import app.time.AppDateTime;
import validation.Checks;

import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.notification.feed.data.model.NotificationJson;

import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import app.text.StringConcat;

public final class NotificationItemMapper {

    public static NotificationItem mapNotification(NotificationJson n) throws DomainValidationException {
        NotificationItem model = null;
        // A switch on a String throws NullPointerException when n.type is null.
        switch (n.type) {
            case "post_liked": {
                Checks.checkNotNull(n.data, "Data is required for post_commented");
                Checks.checkNotNull(n.data.users, "Users are required for post_commented");
                DateTime createdAt = AppDateTime.toDateTime(n.createdAt);
                List authors = mapAuthors(n.data.users);
                int feedType = f_2.a(n.data.feedType);
                String message = StringConcat.concat(
                        "Cannot create PostCommentedNotificationItemModel without authors. ID: ", n.id);
                // The authors are checked after mapping, so a non-empty users list whose entries
                // are all filtered out in mapAuthors still fails with this exception.
                if (authors.isEmpty()) {
                    throw new DomainValidationException(message);
                }
                model = new PostLikedNotificationItemModel(
                        feedType,
                        n.id,
                        n.data.postId,
                        n.data.postText,
                        n.data.feedId,
                        authors,
                        createdAt,
                        n.isRead,
                        n.isSeen);
                break;
            }
            case "post_commented": {
                Checks.checkNotNull(n.data, "Data is required for post_commented");
                Checks.checkNotNull(n.data.users, "Users are required for post_commented");
                DateTime createdAt = AppDateTime.toDateTime(n.createdAt);
                List authors = mapAuthors(n.data.users);
                int feedType = f_2.a(n.data.feedType);
                String message = StringConcat.concat(
                        "Cannot create PostCommentedNotificationItemModel without authors. ID: ", n.id);
                if (authors.isEmpty()) {
                    throw new DomainValidationException(message);
                }
                // This differs from the liked model only by also carrying commentId.
                model = new PostCommentedNotificationItemModel(
                        feedType,
                        n.id,
                        n.data.postId,
                        n.data.postText,
                        n.data.feedId,
                        n.data.commentId,
                        authors,
                        createdAt,
                        n.isRead,
                        n.isSeen);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown Notification type: " + n.type);
        }
        return model;
    }

    /**
     * Filters the users stream with StreamOps.filterBy kind 7, passes it through f_2.g, maps each
     * element with ValueExtractor kind 13 and collects the results; the list may be empty.
     */
    public static List mapAuthors(List users) {
        return (List) f_2.g(22, StreamOps.filterBy(7, users.stream()))
                .map(new ValueExtractor(13))
                .collect(Collectors.toList());
    }
}
