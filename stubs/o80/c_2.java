// Stand-in for a shipped-build (obfuscated) name of Play Core's task OnSuccessListener: told the
// result of a task that succeeded.
package o80;

public interface c_2<T> {
    void onSuccess(T result);
}
