package app.reflect2;

/**
 * A report a ReportSender sends. No line of the program reads a member of it yet.
 */
public class ReportData {
}
