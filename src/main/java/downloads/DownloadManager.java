package downloads;

/**
 * A type that app.injection.ActivityComponentImpl (downloadManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class DownloadManager {
}

