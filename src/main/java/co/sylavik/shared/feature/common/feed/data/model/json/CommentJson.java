/*
 * Maps a comment's JSON fields into a domain Comment, turning a NullPointerException from its
 * constructor into a DomainValidationException.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import co.sylavik.shared.domain.DomainValidationException;

import org.joda.time.DateTime;

import feeddomain.Comment;
import content.FeedComment;
import tn.FeedUser;

import app.time.Clock2;

@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public class CommentJson {
    private String id;
    private String text;
    private String createdAt;
    private AuthorJson author;

    public FeedComment mapToDomain() throws DomainValidationException {
        String commentId = id;
        String commentText = text;
        // The author mapping and the date parsing run before the try, so their failures, a null
        // author included, are not converted into DomainValidationException.
        FeedUser commentAuthor = author.mapToDomain();
        DateTime commentCreatedAt = Clock2.parseDateTime(createdAt);

        try {
            return new Comment(commentId, commentText, commentAuthor, commentCreatedAt);
        } catch (NullPointerException e) {
            throw DomainValidationException.fromValidationError("Comment", commentId, e);
        }
    }
}
