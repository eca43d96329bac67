// Stand-in for the completion callback of the Facebook SDK's report upload (shipped build's renamed
// package): it keeps the reports that were sent. kind is the shipped build's lambda index. The
// stand-in QaManager sends nothing, so no upload completes.
package reporting;

import java.util.List;

public final class ReportCallback {
    public final List<?> reports;
    public final int kind;

    public ReportCallback(List<?> reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }
}
