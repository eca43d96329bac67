package migrations;

import app.database.Migration;

/**
 * The step that version 82 runs for the users AffectedUsersMigration picks out.
 * The statements of these steps are not part of this tree, so the step runs none: a new install
 * gets every table whole from AppDatabase's schema, and the content they seeded comes from the
 * content sync.
 */
public class FeatureGateMigration extends Migration {
    /** Which release's step this is, as AppDatabase's upgrade path numbers them. */
    public final int step;

    public FeatureGateMigration() {
        this.step = 82;
    }
}
