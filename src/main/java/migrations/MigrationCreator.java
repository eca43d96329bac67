package migrations;

import app.database.Migration;

/**
 * Makes the migration that the upgrade to version 75 runs once the key-value storage exists.
 */
public interface MigrationCreator {
    Migration create();
}
