package createpost;

import attachment.AttachmentModel;

/**
 * The state of a post's attachment in the composer: none, being loaded, or ready to show.
 */
public abstract class AttachmentState {
    private AttachmentState() {
    }

    /** No attachment. */
    public static final class Empty extends AttachmentState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }

    /** An attachment is being loaded. */
    public static final class Loading extends AttachmentState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    /** The attachment is loaded and shown. */
    public static final class Ready extends AttachmentState {
        public final AttachmentModel attachmentModel;

        public Ready(AttachmentModel attachmentModel) {
            this.attachmentModel = attachmentModel;
        }
    }
}
