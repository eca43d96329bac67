/*
 * Holds the file storage, backup serializer and repository it is built with, each in a final field
 * that only the constructor sets.
 */
package app.skillbackup;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class DravoVioBackupExporter {
    private final app.storage2.FileStorage fileStorage;
    private final app.backup.BackupSerializer backupSerializer;
    private final app.repository.DravoVioRepository dravoVioRepository;

    /**
     * Keeps each argument as given, with no null check.
     */
    public DravoVioBackupExporter(app.storage2.FileStorage fileStorage, app.backup.BackupSerializer backupSerializer, app.repository.DravoVioRepository dravoVioRepository) {
        this.fileStorage = fileStorage;
        this.backupSerializer = backupSerializer;
        this.dravoVioRepository = dravoVioRepository;
    }
}
