package backup;

/**
 * The backup service the sync manager is made with (app.factories.ServiceFactory2, case 18); no
 * line of the program calls a member of it yet.
 */
public class BackupService {
}
