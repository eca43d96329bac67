// Stand-in under the app's name for WorkManager's Logger (the library ships as an AAR): one shared
// logger, and the tag a WorkManager class logs under (the name with the library's "WM-" prefix).
package worklog;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }
}
