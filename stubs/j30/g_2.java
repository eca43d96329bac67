// Stand-in for the shipped build's obfuscated name of the retry library's "retry on any exception"
// predicate: an attempt is retried when it ended with an exception.
package j30;

public final class g_2<V> implements com.google.common.base.Predicate<f_2.a_2<V>> {
    @Override
    public boolean apply(f_2.a_2<V> attempt) {
        return attempt.c != null;
    }
}
