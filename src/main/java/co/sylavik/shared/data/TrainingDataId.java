package co.sylavik.shared.data;

/**
 * Id of what a training detail screen opens: a training or linked content.
 */
public final class TrainingDataId {
    /** The kind of the id; a training first, then linked content. */
    public enum ContentType {
        TRAINING,
        LINKED_CONTENT
    }

    public final ContentType contentType;
    public final String id;

    public TrainingDataId(ContentType contentType, String id) {
        this.contentType = contentType;
        this.id = id;
    }
}
