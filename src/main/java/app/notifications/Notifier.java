package app.notifications;

/** Something the backup restore use case notifies; it holds one but calls nothing on it yet. */
public interface Notifier {
}
