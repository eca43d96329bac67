// Stand-in for a shipped-build (obfuscated) name of WorkManager's constraint listener: told each new
// state of a constraint.
package y6;

public interface a_2<T> {
    void a(T newValue);
}
