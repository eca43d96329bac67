package app.persistence;

import java.io.IOException;

/**
 * The store's source of truth (app.factories2.ServiceProvider casts its disk source to it): the
 * raw item kept under a key.
 */
public interface PersistentSource {
    /** The item kept under the key, or null when there is none. */
    Object read(uc0.a_2 key) throws IOException;

    void write(uc0.a_2 key, Object raw) throws IOException;

    void clear(uc0.a_2 key);
}
