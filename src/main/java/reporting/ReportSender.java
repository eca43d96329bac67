/*
 * Contract for sending one ReportData, with failures surfacing as the ACRA library's
 * ReportSenderException.
 */
package reporting;

import org.acra.sender.ReportSenderException;

import app.reflect2.ReportData;

public interface ReportSender {

    void send(ReportData report) throws ReportSenderException;

}
