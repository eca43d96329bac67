/*
 * Finds the current process name once and caches it in a static field. On Android P and later it
 * calls Application.getProcessName. Earlier versions read the first line of /proc/<pid>/cmdline
 * and cache the pid as well. A failed read leaves the name null, and because the cache check is
 * for null, the next call tries again.
 */
package app.platform.util;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.common.internal.p_2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ProcessUtils {
    /**
     * 0 means the pid has not been fetched yet; myPid is called only while it is still 0.
     */
    public static int cachedPid = 0;
    public static String processName;

    /**
     * Gets the current process' name.
     */
    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                int pid = cachedPid;
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    cachedPid = pid;
                }
                String name = null;
                if (pid > 0) {
                    BufferedReader bufferedReader = null;
                    try {
                        String path = "/proc/" + pid + "/cmdline";
                        // Only opening the file is allowed as a disk read on this thread
                        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            // The restore sits in finally, so the relaxed policy covers only the
                            // file open, even when the open throws.
                            StrictMode.setThreadPolicy(allowThreadDiskReads);
                        }
                        String readLine = bufferedReader.readLine();
                        p_2.i(readLine);
                        // trim drops leading and trailing chars up to U+0020, which includes the
                        // NUL that ends the cmdline entry.
                        name = readLine.trim();
                    } catch (IOException e) {
                    } finally {
                        // closeQuietly ignores null, so the reader is closed only if opening it
                        // succeeded.
                        IoUtils.closeQuietly(bufferedReader);
                    }
                }
                processName = name;
            }
        }
        return processName;
    }
}
