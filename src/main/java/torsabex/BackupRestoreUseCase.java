package torsabex;

/**
 * The circle form's helper that TorsaBexEligibilityChecker holds; the check asks nothing of it
 * beyond being present.
 */
public final class BackupRestoreUseCase {
}
