package di;

/**
 * Supplies one dependency when asked, so the holder of the provider resolves it only at use.
 */
public interface DependencyProvider<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
