package app.ui.items;

/**
 * Where the user's backup stands, as the backup settings item shows it: signed out, backups not
 * set up (no sphere subscription: the row offers it), a backup running, or backed up.
 */
public enum BackupState {
    NOT_LOGGED_IN,
    NOT_BACKED_UP,
    IN_PROGRESS,
    BACKED_UP
}
