/*
 * Describes a chatbot feedback report as a value built through its Builder. Equality, hash and
 * toString use all four fields. The log paths getter replaces a missing list with an empty one.
 */
package co.sylavik.shared.operation.feedback.chatbot;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One chatbot feedback report: its id and the paths of the files that go with it (remote config
 * copy, database copy and zipped logs), all inside the report folder.
 */
public final class ChatbotFeedbackJson {
    private String id;
    private String rcConfigPath;
    private String databasePath;
    private List<String> logsPaths;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getFeedbackId() {
        return id;
    }

    public String getRcConfigPath() {
        return rcConfigPath;
    }

    public String getDatabasePath() {
        return databasePath;
    }

    /** The zipped log files; never null. */
    public List<String> getLogsPaths() {
        // A new empty list is made on each call when none is stored, so adding to it changes
        // nothing in the report; a stored list is returned as it is.
        return logsPaths != null ? logsPaths : new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatbotFeedbackJson)) {
            return false;
        }
        ChatbotFeedbackJson other = (ChatbotFeedbackJson) o;
        // Compares the stored logsPaths rather than the getter's value, so a report with null logs
        // and one with an empty list are not equal.
        return Objects.equals(id, other.id)
                && Objects.equals(rcConfigPath, other.rcConfigPath)
                && Objects.equals(databasePath, other.databasePath)
                && Objects.equals(logsPaths, other.logsPaths);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, rcConfigPath, databasePath, logsPaths);
    }

    @Override
    public String toString() {
        return "ChatbotFeedbackJson{id=" + id + ", rcConfigPath=" + rcConfigPath
                + ", databasePath=" + databasePath + ", logsPaths=" + logsPaths + '}';
    }

    public static final class Builder {
        /**
         * Each builder owns a single report; every setter writes into it and build() returns that
         * same object, so setter calls made after build() still change it.
         */
        private final ChatbotFeedbackJson json = new ChatbotFeedbackJson();

        public Builder id(String id) {
            json.id = id;
            return this;
        }

        public Builder rcConfigPath(String rcConfigPath) {
            json.rcConfigPath = rcConfigPath;
            return this;
        }

        public Builder databasePath(String databasePath) {
            json.databasePath = databasePath;
            return this;
        }

        public Builder logsPaths(List<String> logsPaths) {
            json.logsPaths = logsPaths;
            return this;
        }

        public ChatbotFeedbackJson build() {
            return json;
        }
    }
}
