// Stand-in for ACRA's ReportSenderException (ACRA ships as an AAR): a crash report could not be sent.
package org.acra.sender;

public class ReportSenderException extends Exception {
    public ReportSenderException(String message) {
        super(message);
    }

    public ReportSenderException(String message, Throwable cause) {
        super(message, cause);
    }
}
