package fetch;

/**
 * Where a fetched file came from; a FetchQueue.Slave keeps it beside the file.
 */
public interface FetchSource {
}
