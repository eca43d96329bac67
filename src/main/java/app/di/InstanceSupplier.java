package app.di;

/**
 * Supplies one dependency when asked, so the holder resolves it only at use (a javax Provider).
 */
public interface InstanceSupplier<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
