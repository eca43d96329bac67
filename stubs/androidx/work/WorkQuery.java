// Stand-in for androidx.work.WorkQuery: which work getWorkInfos reports, by id, tag, unique name or state.
package androidx.work;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class WorkQuery {
    final List<UUID> ids;
    final List<String> uniqueWorkNames;
    final List<String> tags;
    final List<WorkInfo.State> states;

    WorkQuery(Builder b) {
        ids = b.ids;
        uniqueWorkNames = b.uniqueWorkNames;
        tags = b.tags;
        states = b.states;
    }

    public static WorkQuery fromStates(List<WorkInfo.State> states) {
        return Builder.fromStates(states).build();
    }

    public static WorkQuery fromTags(List<String> tags) {
        return Builder.fromTags(tags).build();
    }

    public static final class Builder {
        final List<UUID> ids = new ArrayList<>();
        final List<String> uniqueWorkNames = new ArrayList<>();
        final List<String> tags = new ArrayList<>();
        final List<WorkInfo.State> states = new ArrayList<>();

        private Builder() {
        }

        public static Builder fromStates(List<WorkInfo.State> states) {
            return new Builder().addStates(states);
        }

        public static Builder fromTags(List<String> tags) {
            return new Builder().addTags(tags);
        }

        public static Builder fromUniqueWorkNames(List<String> names) {
            return new Builder().addUniqueWorkNames(names);
        }

        public static Builder fromIds(List<UUID> ids) {
            Builder b = new Builder();
            b.ids.addAll(ids);
            return b;
        }

        public Builder addStates(List<WorkInfo.State> states) {
            this.states.addAll(states);
            return this;
        }

        public Builder addTags(List<String> tags) {
            this.tags.addAll(tags);
            return this;
        }

        public Builder addUniqueWorkNames(List<String> names) {
            this.uniqueWorkNames.addAll(names);
            return this;
        }

        public WorkQuery build() {
            return new WorkQuery(this);
        }
    }
}
