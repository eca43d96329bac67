// Stand-in for the shipped build's obfuscated name of Guava's MoreObjects: b(object) starts a
// toString helper (a_2), whose a and c add a named value (value first, then name) and b an unnamed
// one, handing on to Guava.
package r80;

import com.google.common.base.MoreObjects;

public final class i_2 {
    private i_2() {
    }

    public static a_2 b(Object self) {
        return new a_2(MoreObjects.toStringHelper(self));
    }

    public static final class a_2 {
        private final MoreObjects.ToStringHelper helper;

        a_2(MoreObjects.ToStringHelper helper) {
            this.helper = helper;
        }

        public a_2 a(int value, String name) {
            helper.add(name, value);
            return this;
        }

        public a_2 b(long value) {
            helper.addValue(value);
            return this;
        }

        public a_2 c(Object value, String name) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }
}
