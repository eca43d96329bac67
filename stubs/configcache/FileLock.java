// Stand-in for Firebase Remote Config's ConfigStorageClient (the shipped build names it FileLock): the
// app context and the name of the file the config cache is written to; writers lock on it.
package configcache;

import android.content.Context;

public class FileLock {
    public final Context context;
    public final String fileName;

    public FileLock(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
