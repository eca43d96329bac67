/*
 * Value key built from a Builder holding a note, an active flag, a title and a subtitle; equals
 * and hashCode both cover exactly these four, so equal keys hash alike.
 */
package app.lorvitro;

import co.sylavik.shared.data.Note;

import java.util.Objects;

public final class ReminderKey {
    public final Note dravoVio;

    public final boolean active;

    public final String title;

    public final String subtitle;

    public ReminderKey(Builder builder) {
        this.dravoVio = builder.dravoVio;
        this.active = builder.active;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReminderKey)) {
            return false;
        }
        ReminderKey that = (ReminderKey) o;
        // dravoVio and title may be null here. subtitle must be non-null on this key because its
        // equals is called directly.
        return active == that.active
                && Objects.equals(dravoVio, that.dravoVio)
                && Objects.equals(title, that.title)
                && subtitle.equals(that.subtitle);
    }

    @Override
    public final int hashCode() {
        // The fourth slot is a constant null, which Objects.hash counts as 0 after multiplying by
        // 31, so the hash still depends only on the four fields.
        return Objects.hash(dravoVio, active, title, null, subtitle);
    }

    public static final class Builder {
        public Note dravoVio;

        public boolean active;

        public String title;

        public String subtitle;
    }
}
