package batch;

/**
 * The sender ItemProcessor is built with (its constructor's third argument); no line of the
 * program calls a member of it yet.
 */
public final class BatchSender {
}
