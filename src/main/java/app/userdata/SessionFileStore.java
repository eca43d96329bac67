package app.userdata;

import java.io.File;

/**
 * Files kept per session: each session has its own folder under the root.
 */
public final class SessionFileStore {
    public final File root;

    public SessionFileStore(File root) {
        this.root = root;
    }

    /** The file of this name in the session's folder; the folder is made if it is missing. */
    public final File getSessionFile(String sessionId, String name) {
        File folder = new File(this.root, sessionId);
        folder.mkdirs();
        return new File(folder, name);
    }
}
