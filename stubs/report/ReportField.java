// Stand-in for the bug reporter's report field (shipped build's renamed package): one part of a
// feedback report (device info, an attachment, the logs or a key-value pair) handed to the
// reporter's sendReport.
package report;

public interface ReportField {
}
