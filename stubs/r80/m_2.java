// Stand-in for the shipped build's obfuscated name of Guava's Predicates: d_2 the constant
// predicate, e_2 the OR of predicates.
package r80;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    private m_2() {
    }

    public enum d_2 implements com.google.common.base.Predicate<Object> {
        ALWAYS_FALSE {
            @Override
            public boolean apply(Object o) {
                return false;
            }
        };
    }

    public static final class e_2<T> implements com.google.common.base.Predicate<T> {
        private final List<? extends com.google.common.base.Predicate<? super T>> components;

        // Takes the predicates as the app passes them, in a list of the raw predicate type.
        @SuppressWarnings({"unchecked", "rawtypes"})
        public e_2(List<? extends com.google.common.base.Predicate> components) {
            this.components = new ArrayList(components);
        }

        @Override
        public boolean apply(T t) {
            for (com.google.common.base.Predicate<? super T> p : components) {
                if (p.apply(t)) {
                    return true;
                }
            }
            return false;
        }
    }
}
