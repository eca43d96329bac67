// Stand-in for the Facebook SDK's instrument report store (shipped build's renamed package): error
// reports are JSON files named ERROR_REPORT_PREFIX<seconds>.json in a folder of the app's cache.
// The SDK is not initialized in this build, so there is no folder (getReportDir is null), nothing
// is written, and no report is uploaded (there is no Facebook app to send them to).
package reporting;

import android.content.Context;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import sdk.SdkContext;
import sdk.SdkState;

public final class QaManager {
    public static final String ERROR_REPORT_PREFIX = "error_report_";

    private QaManager() {
    }

    /** The folder of stored reports, or null while the SDK is not initialized. */
    public static File getReportDir() {
        if (!SdkState.isInitialized()) {
            return null;
        }
        Context context = SdkContext.getApplicationContext();
        File dir = new File(context.getCacheDir(), "instrument");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /** Stores one report under fileName; without a report folder nothing is written. */
    public static void writeReport(String fileName, String content) {
        File dir = getReportDir();
        if (dir == null || fileName == null || content == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // A report that cannot be stored is dropped.
        }
    }

    /** Sends the reports under the given name: nothing is sent in this build. */
    public static void upload(String name, JSONArray reports, ReportCallback callback) {
    }
}
