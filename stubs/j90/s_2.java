// Stand-in for the shipped build's obfuscated name of the Firebase components' container, as the
// app's factories read it: a the component of a type, b every component under a key, c the
// component under a key, f a provider of a type, h a deferred component of a type.
package j90;

import java.util.Set;

public interface s_2 {
    <T> T a(Class<T> type);

    <T> Set<T> b(r_2 key);

    <T> T c(r_2 key);

    <T> ia0.b_2<T> f(Class<T> type);

    <T> ia0.a_2<T> h(Class<T> type);
}
