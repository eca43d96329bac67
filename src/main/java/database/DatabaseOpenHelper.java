/*
 * Keeps the four things opening the app's database needs: the context, the provider of the
 * database name, the handler Android calls on a corrupt database, and the error reporter.
 */
package database;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class DatabaseOpenHelper {
    public final android.content.Context context;
    public final storage.DatabaseNameProvider databaseNameProvider;
    public final android.database.DatabaseErrorHandler databaseErrorHandler;
    public final report.ErrorReporter errorReporter;

    /**
     * All four are stored as given, without null checks.
     */
    public DatabaseOpenHelper(android.content.Context context, storage.DatabaseNameProvider databaseNameProvider, android.database.DatabaseErrorHandler databaseErrorHandler, report.ErrorReporter errorReporter) {
        this.context = context;
        this.databaseNameProvider = databaseNameProvider;
        this.databaseErrorHandler = databaseErrorHandler;
        this.errorReporter = errorReporter;
    }
}
