package app.feed.model;

import java.io.Serializable;

/**
 * The reason a user gives when reporting a post or a comment. It travels in the report dialogs'
 * extras, so a failed report can be sent again with the same reason.
 */
public final class ReportReason implements Serializable {
    /** The reason as the backend takes it (FeedService.reportPost). */
    public final String id;

    public ReportReason(String reason) {
        this.id = reason;
    }

    /** The reason as the backend takes it (FeedService.reportPost). */
    public String getReason() {
        return id;
    }
}
