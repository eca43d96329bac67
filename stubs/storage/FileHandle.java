// Stand-in for a library's handle on a file it wrote: the task that made the file hands it on, and
// its owner closes the handle before it deletes the file (MultiCallback.then).
package storage;

import java.io.File;

public interface FileHandle {
    void close();

    File getFile();
}
