/*
 * Pairs a post with its list of activities; only Activity implements Validatable, with checks that
 * depend on its type.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class PostWithActivitiesJson {
    public List<Activity> getActivities() {
        return activities;
    }

    public static class Activity implements Validatable {

        public String getType() {
            return type;
        }

        public String getCommentText() {
            return commentText;
        }

        public String getCommentId() {
            return commentId;
        }

        String type;
        String commentText;
        String commentId;

        @Override
        public void validate() throws RuntimeException {
            // The type is matched case-sensitively against "commented", so "COMMENTED" skips the
            // checks; a null type throws NullPointerException from equals.
            String commentedType = "COMMENTED".toLowerCase();
            if (type.equals(commentedType)) {
                // Only commented activities need a non-empty commentId and a non-null commentText.
                Preconditions.requireNotEmpty("commentId==null", commentId);
                Preconditions.checkNotNull(commentText, "commentText==null");
            }
        }

    }


    private List<Activity> activities;
    private PostJson post;

    public PostJson getPost() {
        return post;
    }
}
