// Stand-in for the Facebook SDK's error report (shipped build's renamed package): an error message
// with the time it was made (in seconds), stored as JSON in a file named after that time. Built
// from a message for a new report, or from a stored file (a field it lacks stays null).
package errorreport;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import reporting.QaManager;

public final class ErrorReport {
    public final String fileName;
    public final String message;
    public final Long timestamp;

    public ErrorReport(String message) {
        this.message = message;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.fileName = QaManager.ERROR_REPORT_PREFIX + this.timestamp + ".json";
    }

    public ErrorReport(File file) {
        this.fileName = file.getName();
        String readMessage = null;
        Long readTimestamp = null;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (json.has("error_message")) {
                readMessage = json.getString("error_message");
            }
            if (json.has("timestamp")) {
                readTimestamp = json.getLong("timestamp");
            }
        } catch (IOException | JSONException ignored) {
            // An unreadable file gives a report without message and time.
        }
        this.message = readMessage;
        this.timestamp = readTimestamp;
    }

    /** The report as JSON, the form it is stored and sent in. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("error_message", message);
            json.put("timestamp", timestamp);
        } catch (JSONException ignored) {
            return "{}";
        }
        return json.toString();
    }
}
