// Stand-in for CameraX's Config under its shipped (obfuscated) name: a read-only set of options,
// each keyed by an Option (a_2, b its id, c its token); c tells whether an option is set, b gives its value
// (failing when it is not set), g gives its value or a default.
package androidx.camera.core.impl;

public interface f_2 {
    boolean c(a_2<?> option);

    <T> T b(a_2<T> option);

    <T> T g(a_2<T> option, T defaultValue);

    /** Config.Option: an option's key, known by its id. */
    final class a_2<T> {
        private final String id;
        private final Class<?> valueClass;
        private final Object token;

        public a_2(String id, Class<?> valueClass) {
            this(id, valueClass, null);
        }

        public a_2(String id, Class<?> valueClass, Object token) {
            this.id = id;
            this.valueClass = valueClass;
            this.token = token;
        }

        /** getToken: the object the option stands for (a camera2 request key), or null. */
        public Object c() {
            return token;
        }

        /** getId */
        public String b() {
            return id;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && id.equals(((a_2<?>) other).id)
                    && valueClass.equals(((a_2<?>) other).valueClass);
        }

        @Override
        public int hashCode() {
            return id.hashCode() * 31 + valueClass.hashCode();
        }

        @Override
        public String toString() {
            return "Option{id=" + id + ", valueClass=" + valueClass.getName() + "}";
        }
    }
}
