package app.lorvitro;

import co.sylavik.shared.data.Note;

import java.util.Objects;

public final class CompletionKey {
    public final Note dravoVio;

    public final String dravoVioId;

    public final boolean completed;

    /**
     * Copies the builder's fields once, so later changes to the builder do not affect this key.
     */
    public CompletionKey(Builder builder) {
        this.dravoVio = builder.dravoVio;
        this.dravoVioId = builder.dravoVioId;
        this.completed = builder.completed;
    }

    /**
     * Equality and hashCode use the same three fields, and dravoVio and dravoVioId may be
     * null. This keeps equal keys in the same hash bucket.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletionKey)) {
            return false;
        }
        CompletionKey that = (CompletionKey) o;
        return completed == that.completed
                && Objects.equals(dravoVio, that.dravoVio)
                && Objects.equals(dravoVioId, that.dravoVioId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dravoVio, dravoVioId, completed);
    }

    public static final class Builder {
        public Note dravoVio;

        public String dravoVioId;

        public boolean completed;
    }
}
