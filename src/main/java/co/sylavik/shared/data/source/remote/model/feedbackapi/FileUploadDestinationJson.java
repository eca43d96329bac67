package co.sylavik.shared.data.source.remote.model.feedbackapi;

/**
 * Where the feedback API lets one log or database file be uploaded: the file's name and the URL
 * that receives it.
 */
public class FileUploadDestinationJson {

    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
