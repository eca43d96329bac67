// Stand-in for the obfuscated dagger.internal.Factory of the shipped build (a Provider that builds its value).
package pd0;

public interface d_2<T> extends javax.inject.Provider<T> {
}
