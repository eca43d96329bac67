// Stand-in for Firebase Remote Config's ConfigCacheClient (the shipped build names it FileWriteTask):
// the executor its file writes run on, the file (lock) they go to, and the last written content
// (cachedTask). instances holds one client per file name.
package configcache;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class FileWriteTask {
    public static final HashMap<String, FileWriteTask> instances = new HashMap<>();

    public final Executor executor;
    public final FileLock lock;
    public Task<FileContent> cachedTask;

    public FileWriteTask(Executor executor, FileLock lock) {
        this.executor = executor;
        this.lock = lock;
    }
}
