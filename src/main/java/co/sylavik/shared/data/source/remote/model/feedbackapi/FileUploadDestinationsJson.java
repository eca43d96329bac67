/*
 * Holds a list of upload destinations and finds one of them by file name.
 */
package co.sylavik.shared.data.source.remote.model.feedbackapi;

import java.util.List;
import java.util.Optional;

public class FileUploadDestinationsJson {

    private List<FileUploadDestinationJson> destinations;

    /**
     * Scans in list order and returns the first destination whose file name equals fileName, or
     * empty when none matches.
     */
    public Optional<FileUploadDestinationJson> destinationForFileName(final String fileName) {
        return destinations.stream()
                .filter(destinationJson -> destinationJson.getFileName().equals(fileName))
                .findFirst();
    }

    public List<FileUploadDestinationJson> getDestinations() {
        return destinations;
    }
}
