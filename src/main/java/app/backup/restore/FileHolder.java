/*
 * Holds one backup Storage reference, fixed at construction.
 */
package app.backup.restore;

import app.storage.Storage;

public final class FileHolder {

    public final Storage backupFile;

    public FileHolder(Storage backupFile) {
        this.backupFile = backupFile;
    }

}
