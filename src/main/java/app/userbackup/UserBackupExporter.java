/*
 * Keeps a user repository, a file storage and a backup serializer as private final fields, each
 * set once by the constructor and reachable only from within this class.
 */
package app.userbackup;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class UserBackupExporter {
    private final app.repository.UserRepository userRepository;
    private final app.storage2.FileStorage fileStorage;
    private final app.backup.BackupSerializer backupSerializer;

    public UserBackupExporter(app.repository.UserRepository userRepository, app.storage2.FileStorage fileStorage, app.backup.BackupSerializer backupSerializer) {
        this.userRepository = userRepository;
        this.fileStorage = fileStorage;
        this.backupSerializer = backupSerializer;
    }
}
