// Stand-in for androidx.work.WorkRequest: which worker class to run, with what input, tags, delay
// and constraints.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    final UUID id;
    final String workerClassName;
    final Data input;
    final Set<String> tags;
    final long initialDelayMillis;
    final Constraints constraints;
    final long periodMillis;

    WorkRequest(Builder<?, ?> b) {
        id = UUID.randomUUID();
        workerClassName = b.workerClass.getName();
        input = b.input;
        tags = new LinkedHashSet<>(b.tags);
        tags.add(workerClassName);
        initialDelayMillis = b.initialDelayMillis;
        constraints = b.workSpec.constraints;
        periodMillis = b.periodMillis;
    }

    public UUID getId() {
        return id;
    }

    public String getStringId() {
        return id.toString();
    }

    public Set<String> getTags() {
        return Collections.unmodifiableSet(tags);
    }

    public abstract static class Builder<B extends Builder<B, W>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> workerClass;
        Data input = Data.EMPTY;
        final Set<String> tags = new LinkedHashSet<>();
        long initialDelayMillis;
        public final WorkSpec workSpec = new WorkSpec();
        long periodMillis;
        long backoffDelayMillis;

        Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        abstract B getThis();

        public abstract W build();

        public final B setInputData(Data inputData) {
            input = inputData;
            return getThis();
        }

        public final B addTag(String tag) {
            tags.add(tag);
            return getThis();
        }

        public B setInitialDelay(long duration, TimeUnit timeUnit) {
            initialDelayMillis = timeUnit.toMillis(duration);
            return getThis();
        }

        public B setInitialDelay(java.time.Duration duration) {
            initialDelayMillis = duration.toMillis();
            return getThis();
        }

        public final B setConstraints(Constraints constraints) {
            workSpec.constraints = constraints;
            return getThis();
        }

        public final B setBackoffCriteria(BackoffPolicy policy, long backoffDelay, TimeUnit timeUnit) {
            return getThis();
        }

        /** The delay before a failed run is retried, as decompiled callers set it. */
        public final B setBackoff(long backoffDelay, TimeUnit timeUnit) {
            backoffDelayMillis = timeUnit.toMillis(backoffDelay);
            return getThis();
        }
    }
}
