package sharing;

/**
 * The channel a share goes out on, as the share flow hands it from where the share starts (a deep
 * link, the share sheet, a post) to the screen and handler that send it. The flow only passes it
 * on; none of its steps reads into it.
 */
public final class ShareChannel {
}
