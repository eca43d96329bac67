// Stand-in for the bug reporter's logs field (shipped build's renamed package): asks for the
// app's recent logs to be sent with a feedback report.
package report;

public final class LogsField implements ReportField {
    public LogsField() {
    }
}
