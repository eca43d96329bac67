package app.di;

/**
 * Supplies one dependency when asked, so the holder resolves it only at use (a javax Provider).
 */
public interface InstanceSupplier<T> extends je0.a_2<T> {
    @Override
    T get();
}
