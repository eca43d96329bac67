package co.sylavik.shared.feature.notification.feed.data.model;

import co.sylavik.shared.feature.common.feed.data.model.json.AuthorJson;

import java.util.List;

/**
 * What a notification is about: the users who acted, the feed and its type, the post, and for a
 * comment its id.
 */
public class NotificationDataJson {
    public List<AuthorJson> users;
    public String feedType;
    public String feedId;
    public String postId;
    public String postText;
    public String commentId;
}
