/*
 * Wraps Guava's MoreObjects.ToStringHelper in two fluent builders. Builder is named after an
 * instance, and FieldsBuilder after a class-name string. Their add methods take the value before
 * the name, the reverse of Guava's add(name, value). For example,
 * toStringHelper(x).addLong(5).add("a", "k") prints as "Name{5, k=a}".
 */
package objects;

import com.google.common.base.MoreObjects;

/**
 * Builds a model's toString as "Name{value, name=value, ...}", handing on to Guava's
 * MoreObjects.ToStringHelper.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static Builder newHelper(Object instance) {
        return new Builder(MoreObjects.toStringHelper(instance));
    }

    public static Builder toStringHelper(Object instance) {
        // Same as newHelper.
        return newHelper(instance);
    }

    /** A fields helper named by the instance's class. */
    public static FieldsBuilder of(Object instance) {
        // Uses the class's simple name, which for an anonymous class is empty.
        return new FieldsBuilder(instance.getClass().getSimpleName());
    }

    public static final class Builder {
        private final MoreObjects.ToStringHelper helper;

        Builder(MoreObjects.ToStringHelper helper) {
            this.helper = helper;
        }

        public Builder add(Object value, String name) {
            // Arguments are swapped back into Guava's name-then-value order.
            helper.add(name, value);
            return this;
        }

        public Builder addLong(long value) {
            // Added without a name, so only the value appears, for example "Name{5}".
            helper.addValue(value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }

    /** A helper named by the given class name rather than by an instance. */
    public static final class FieldsBuilder {
        private final MoreObjects.ToStringHelper helper;

        public FieldsBuilder(String className) {
            this.helper = MoreObjects.toStringHelper(className);
        }

        public FieldsBuilder add(Object value, String name) {
            helper.add(name, value);
            return this;
        }

        public FieldsBuilder addInt(int value, String name) {
            // The int is boxed and printed like any other value.
            helper.add(name, value);
            return this;
        }

        public FieldsBuilder addString(String value, String name) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }
}
