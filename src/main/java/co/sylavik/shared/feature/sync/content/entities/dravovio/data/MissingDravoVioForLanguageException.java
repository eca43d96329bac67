/*
 * Unchecked exception whose message names the missing DravoVio id and the language it was looked
 * up for.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data;

public class MissingDravoVioForLanguageException extends RuntimeException {
    public MissingDravoVioForLanguageException(String dravoVioId, String language) {
        super("DravoVio " + dravoVioId + " not found for " + language + " language.");
    }
}
