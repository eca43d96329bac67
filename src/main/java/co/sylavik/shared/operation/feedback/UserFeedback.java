/*
 * Holds one user feedback report: its message and id, the user's details, and the paths of the
 * files attached to it. Equality and hashing use only message and feedbackId, while toString
 * prints every field.
 */
package co.sylavik.shared.operation.feedback;

import java.util.ArrayList;
import java.util.Map;

public final class UserFeedback {
    public String feedbackId;
    public String message;
    public String screenshotPath;
    public String rcConfigPath;
    public String databasePath;
    public ArrayList<String> logsPaths;
    public String email;
    public String displayName;
    public boolean isPremium;
    public Map<String, String> emailInfo;
    public String appLanguage;

    public UserFeedback() {
    }

    /**
     * Plain field holder; UserFeedback(Builder) copies each field into a new instance and shares
     * the logsPaths list and emailInfo map rather than copying them.
     */
    public static final class Builder {
        public String feedbackId;
        public String message;
        public String screenshotPath;
        public String rcConfigPath;
        public String databasePath;
        public ArrayList<String> logsPaths;
        public String email;
        public String displayName;
        public boolean isPremium;
        public Map<String, String> emailInfo;
        public String appLanguage;
    }

    /**
     * Two reports are equal when both message and feedbackId match, with null matching null; paths
     * and user details are ignored, so reports that differ only in attachments are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserFeedback that = (UserFeedback) o;

        if (message != null ? !message.equals(that.message) : that.message != null)
            return false;
        return feedbackId != null ? feedbackId.equals(that.feedbackId) : that.feedbackId == null;

    }

    @Override
    public final int hashCode() {
        // Combines the same two fields as equals, so equal reports hash alike; a null field
        // contributes 0.
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (feedbackId != null ? feedbackId.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "UserFeedback{" +
                "message='" + message + '\'' +
                ", feedbackId='" + feedbackId + '\'' +
                ", screenshotPath='" + screenshotPath + '\'' +
                ", rcConfigPath='" + rcConfigPath + '\'' +
                ", databasePath='" + databasePath + '\'' +
                ", logsPath='" + logsPaths + '\'' +
                ", email='" + email + '\'' +
                ", displayName='" + displayName + '\'' +
                ", isPremium='" + isPremium + '\'' +
                ", emailInfo='" + emailInfo + '\'' +
                ", appLanguage='" + appLanguage + '\'' +
                '}';
    }

    public UserFeedback(Builder builder) {
        this.feedbackId = builder.feedbackId;
        this.message = builder.message;
        this.screenshotPath = builder.screenshotPath;
        this.rcConfigPath = builder.rcConfigPath;
        this.databasePath = builder.databasePath;
        this.logsPaths = builder.logsPaths;
        this.email = builder.email;
        this.displayName = builder.displayName;
        this.isPremium = builder.isPremium;
        this.emailInfo = builder.emailInfo;
        this.appLanguage = builder.appLanguage;
    }
}
