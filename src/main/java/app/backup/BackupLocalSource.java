package app.backup;

/** The device side of the user's backups, handed to BackupRepository beside its remote source. */
public final class BackupLocalSource {
}
