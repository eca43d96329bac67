/*
 * Adapts the store's file system to tc0.c_2. Method a writes a value under a key through an
 * AtomicFileWriter, and method b reads through an rc0.b_2 cache built over the same file system.
 * Each returns its callable wrapped in an nj0.c_2.
 */
package app.store;

import app.camera.CallbackDispatcher;

import pj0.g_2;

public final class CacheAdapter implements tc0.c_2 {
    public final sc0.b_2 fileStore;
    public final rc0.b_2<ti0.h_2> cache;

    public CacheAdapter(sc0.c_2 fileSystem) {
        this.fileStore = fileSystem;
        this.cache = new rc0.b_2<>(fileSystem, new CallbackDispatcher(5));
    }

    @Override
    public final nj0.c_2 a(Object obj, Object obj2) {
        // Arguments arrive untyped and are cast here, so a key that is not a uc0.a_2 fails with
        // ClassCastException.
        uc0.a_2 barCode = (uc0.a_2) obj;
        ti0.h_2 source = (ti0.h_2) obj2;
        AtomicFileWriter writer = new AtomicFileWriter(this, barCode, source);
        return nj0.c_2.a(new g_2<>(writer));
    }

    @Override
    public final nj0.c_2 b(Object obj) {
        uc0.a_2 barCode = (uc0.a_2) obj;
        rc0.b_2<ti0.h_2> reader = this.cache;
        return nj0.c_2.a(new g_2<>(new rc0.a_2(reader, barCode)));
    }
}
