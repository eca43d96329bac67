// Stand-in for the obfuscated javax.inject.Provider of the shipped build: hands on to javax.inject.Provider.
package je0;

public interface a_2<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
