// Stand-in for javax.inject.Provider under the package name the shipped build's code gives it:
// hands on to javax.inject.Provider (get gives an instance).
package inject;

public interface Provider<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
