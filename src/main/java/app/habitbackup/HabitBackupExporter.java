/*
 * Keeps the habit repository, file storage and backup serializer it is built with, each in a
 * private final field set once by the constructor.
 */
package app.habitbackup;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class HabitBackupExporter {
    private final app.repository.HabitRepository habitRepository;
    private final app.storage2.FileStorage fileStorage;
    private final app.backup.BackupSerializer backupSerializer;

    public HabitBackupExporter(app.repository.HabitRepository habitRepository, app.storage2.FileStorage fileStorage, app.backup.BackupSerializer backupSerializer) {
        this.habitRepository = habitRepository;
        this.fileStorage = fileStorage;
        this.backupSerializer = backupSerializer;
    }
}
