/*
 * Defines serializable event values: the base carries a category, a label and an enabled flag, and
 * each nested final subclass adds its own payload. The subclasses that add fields all extend
 * equality the same way. Each first requires an instance of its own class, then defers to the base
 * comparison, then compares its extra fields. Each hash starts from the base hash and folds in
 * every extra field with the multiplier 31. The five marker subclasses pass nulls and false to the
 * base and add no fields.
 */
package app.model2;

import app.content.Scope;
import livefeed.LiveFeed;

import com.google.common.collect.j0_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public abstract class Event implements Serializable {

    public final String category;

    public final String label;

    public final boolean enabled;

    public Event(String category, String label, boolean enabled) {
        this.category = category;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Event)) return false;
        Event event = (Event) o;
        return enabled == event.enabled && category.equals(event.category) && label.equals(event.label);
    }

    @Override
    public int hashCode() {
        // The hash chains the three fields with the multiplier 31: with category hash c and label
        // hash l, an enabled event hashes to (31*c + l)*31 + 1, and a disabled one to (31*c +
        // l)*31 + 0.
        int result = category.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    /**
     * Marker event with no category, label or payload; its constructor is protected in a final
     * class, so only this package or the enclosing class can create it, and Empty, Unknown,
     * Fallback and Placeholder are built the same way.
     */
    public static final class Sentinel extends Event {
        protected Sentinel() {
            super(null, null, false);
        }
    }

    public static final class Empty extends Event {
        protected Empty() {
            super(null, null, false);
        }
    }

    public static final class Unknown extends Event {
        protected Unknown() {
            super(null, null, false);
        }
    }

    public static final class Fallback extends Event {
        protected Fallback() {
            super(null, null, false);
        }
    }

    public static final class Placeholder extends Event {
        protected Placeholder() {
            super(null, null, false);
        }
    }

    public static final class LabeledEvent extends Event {

        /**
         * May be null; equals compares it with Objects.equals, and hashCode counts a null detail
         * as 0, so two events with null details stay equal and hash alike.
         */
        public final String detail;

        public LabeledEvent(
                String category,
                String label,
                String detail,
                boolean enabled) {
            super(category, label, enabled);
            this.detail = detail;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LabeledEvent)) return false;
            if (!super.equals(o)) return false;
            LabeledEvent that = (LabeledEvent) o;
            return Objects.equals(detail, that.detail);
        }

        @Override
        public final int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (detail != null ? detail.hashCode() : 0);
            return result;
        }
    }

    public static final class ListEvent extends Event {

        public final ArrayList<String> items;

        public final String group;

        public final int count;

        public ListEvent(
                String category,
                String label,
                boolean enabled,
                j0_2 items,
                String group,
                int count) {
            super(category, label, enabled);
            // The items argument is copied into a new ArrayList, so later changes to the passed
            // collection don't change this event or its hash.
            this.items = new ArrayList<>(items);
            this.group = group;
            this.count = count;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ListEvent)) return false;
            if (!super.equals(o)) return false;
            ListEvent listEvent = (ListEvent) o;
            // List equality is element by element in order, so items ["a","b"] and ["b","a"] make
            // two events unequal even when count and group match.
            return count == listEvent.count
                    && items.equals(listEvent.items)
                    && group.equals(listEvent.group);
        }

        @Override
        public final int hashCode() {
            int result = super.hashCode();
            result = 31 * result + items.hashCode();
            result = 31 * result + group.hashCode();
            result = 31 * result + count;
            return result;
        }
    }

    public static final class FlaggedListEvent extends Event {

        public final ArrayList<String> items;

        public final String group;

        /**
         * enabled is a Boolean here and is unboxed when passed to the base constructor, so a null
         * value throws NullPointerException.
         */
        public FlaggedListEvent(
                String category,
                String label,
                Boolean enabled,
                j0_2 items,
                String group) {
            super(category, label, enabled);
            this.items = new ArrayList<>(items);
            this.group = group;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FlaggedListEvent)) return false;
            if (!super.equals(o)) return false;
            FlaggedListEvent that = (FlaggedListEvent) o;
            return items.equals(that.items) && group.equals(that.group);
        }

        @Override
        public final int hashCode() {
            int result = super.hashCode();
            result = 31 * result + items.hashCode();
            result = 31 * result + group.hashCode();
            return result;
        }
    }

    public static final class SourcedEvent extends Event {

        /**
         * The only mutable field among the events, set after construction and defaulting to null;
         * because equals and hashCode read it, an event's hash changes when it is assigned, and
         * hash-based lookups see the value present at insertion.
         */
        public LiveFeed source = null;

        public SourcedEvent(String category, String label, boolean enabled) {
            super(category, label, enabled);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SourcedEvent)) return false;
            if (!super.equals(o)) return false;
            SourcedEvent that = (SourcedEvent) o;
            return Objects.equals(source, that.source);
        }

        @Override
        public final int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (source != null ? source.hashCode() : 0);
            return result;
        }
    }

    public static final class FlagEvent extends Event {

        /**
         * Stored as given, while enabled is unboxed into the base field; the hash adds
         * Boolean.hashCode, which is 1231 for true and 1237 for false.
         */
        public final Boolean flag;

        public FlagEvent(
                String category,
                String label,
                Boolean enabled,
                Boolean flag) {
            super(category, label, enabled);
            this.flag = flag;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FlagEvent)) return false;
            if (!super.equals(o)) return false;
            FlagEvent flagEvent = (FlagEvent) o;
            return flag.equals(flagEvent.flag);
        }

        @Override
        public final int hashCode() {
            int result = super.hashCode();
            result = 31 * result + flag.hashCode();
            return result;
        }
    }

    public static final class TaggedListEvent extends Event {

        public final ArrayList<String> items;

        public final String group;

        /**
         * Has the same fields as FlaggedListEvent but takes group before items and enabled last,
         * as a primitive.
         */
        public TaggedListEvent(
                String category,
                String label,
                String group,
                j0_2 items,
                boolean enabled) {
            super(category, label, enabled);
            this.items = new ArrayList<>(items);
            this.group = group;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            // Checking its own final class here keeps a TaggedListEvent unequal to a
            // FlaggedListEvent, even when every field matches.
            if (!(o instanceof TaggedListEvent)) return false;
            if (!super.equals(o)) return false;
            TaggedListEvent that = (TaggedListEvent) o;
            return items.equals(that.items) && group.equals(that.group);
        }

        @Override
        public final int hashCode() {
            int result = super.hashCode();
            result = 31 * result + items.hashCode();
            result = 31 * result + group.hashCode();
            return result;
        }
    }

    public static final class ScopedEvent extends Event {

        public final String title;

        public final Scope scope;

        public final String token;

        public ScopedEvent(
                String category,
                String label,
                boolean enabled,
                String title,
                Scope scope,
                String token) {
            super(category, label, enabled);
            this.title = title;
            this.scope = scope;
            this.token = token;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ScopedEvent)) return false;
            if (!super.equals(o)) return false;
            ScopedEvent that = (ScopedEvent) o;
            // title may be null and is compared null-safely, with 0 in the hash when null; scope
            // and token are compared by calling equals on this instance's values.
            return Objects.equals(title, that.title)
                    && scope.equals(that.scope)
                    && token.equals(that.token);
        }

        @Override
        public final int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + scope.hashCode();
            result = 31 * result + token.hashCode();
            return result;
        }
    }
}
