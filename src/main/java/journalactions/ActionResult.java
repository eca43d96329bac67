package journalactions;

/**
 * What the journal editor's entry lookup gives back (CallbackDispatcher 12 and 13): the tags of
 * its id are loaded next.
 */
public interface ActionResult {
    String getId();
}
