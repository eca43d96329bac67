package report;

/**
 * The result a report upload completes its task with (actions.CompositeCallback; no member of it
 * is called).
 */
public final class ReportResult {
}
