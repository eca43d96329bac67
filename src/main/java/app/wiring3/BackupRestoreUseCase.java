package app.wiring3;

import app.storage.UserStorage;
import tn.PledgeMapper;

/**
 * The backup-and-restore use case app.wiring3.ServiceFactory (case 0) builds from the pledge mapper
 * and the user storage; no line of the program calls a member of it yet.
 */
public final class BackupRestoreUseCase {
    public final PledgeMapper pledgeMapper;
    public final UserStorage userStorage;

    public BackupRestoreUseCase(PledgeMapper pledgeMapper, UserStorage userStorage) {
        this.pledgeMapper = pledgeMapper;
        this.userStorage = userStorage;
    }
}
