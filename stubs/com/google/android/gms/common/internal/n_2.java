// Stand-in for the shipped build's obfuscated name of Google Play services' Objects: a equal (null
// equals null), and a_2 the toString helper, which writes "Name{key=value, ...}" with the simple
// class name of its object and the values in the order they were added (a(value, name)).
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    private n_2() {
    }

    public static boolean a(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    public static final class a_2 {
        private final Object instance;
        private final List<String> parts = new ArrayList<>();

        public a_2(Object instance) {
            if (instance == null) {
                throw new NullPointerException("null reference");
            }
            this.instance = instance;
        }

        public a_2 a(Object value, String name) {
            if (name == null) {
                throw new NullPointerException("null reference");
            }
            parts.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(100);
            text.append(instance.getClass().getSimpleName()).append('{');
            for (int i = 0; i < parts.size(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(parts.get(i));
            }
            return text.append('}').toString();
        }
    }
}
