// Stand-in for an obfuscated Kotlin-reflection class: a descriptor's annotations; a_2.a is the
// empty set that ag0.d_2 gives its property.
package qf0;

public interface h_2 {
    final class a_2 {
        public static final h_2 a = new h_2() {
        };

        private a_2() {
        }
    }
}
