// Stand-in for the bug reporter's attachment field (shipped build's renamed package): a file of a
// feedback report, given by its uri and the file name it is sent under.
package report;

public final class AttachmentField implements ReportField {
    public final String uri;
    public final String fileName;

    public AttachmentField(String uri, String fileName) {
        this.uri = uri;
        this.fileName = fileName;
    }
}
