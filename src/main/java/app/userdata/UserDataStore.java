package app.userdata;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Where the sessions' user-data files are kept, and the charset they are written in.
 */
public final class UserDataStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final SessionFileStore fileStore;

    public UserDataStore(SessionFileStore fileStore) {
        this.fileStore = fileStore;
    }
}
