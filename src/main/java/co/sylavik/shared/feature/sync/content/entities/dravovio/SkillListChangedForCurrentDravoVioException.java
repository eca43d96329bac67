package co.sylavik.shared.feature.sync.content.entities.dravovio;

/**
 * Thrown when a sync brings a changed list of skills for the track the user is on; that track's
 * stored content is then left as it is.
 */
public class SkillListChangedForCurrentDravoVioException extends Exception {
    public SkillListChangedForCurrentDravoVioException(String message) {
        super(message);
    }
}
