// Stand-in for the bug reporter's sender (shipped build's renamed package): there is no bug-report
// service here, so sendReport writes each field of the report to the log instead of uploading it.
package reporter;

import android.util.Log;

import java.io.IOException;

import report.AttachmentField;
import report.DeviceInfoField;
import report.KeyValueField;
import report.ReportField;

public class FeedbackReporter {
    private static final String TAG = "FeedbackReporter";

    public void sendReport(ReportField... fields) throws IOException {
        StringBuilder report = new StringBuilder();
        for (ReportField field : fields) {
            if (field instanceof KeyValueField) {
                KeyValueField pair = (KeyValueField) field;
                report.append(pair.key).append(": ").append(pair.value);
            } else if (field instanceof AttachmentField) {
                AttachmentField attachment = (AttachmentField) field;
                report.append("attachment ").append(attachment.fileName).append(" (").append(attachment.uri).append(')');
            } else if (field instanceof DeviceInfoField) {
                DeviceInfoField device = (DeviceInfoField) field;
                report.append("device ").append(device.manufacturer).append(' ').append(device.model)
                        .append(", SDK ").append(device.sdkVersion).append(", ").append(device.packageName);
            } else {
                report.append("logs requested");
            }
            report.append('\n');
        }
        Log.i(TAG, report.toString());
    }
}
