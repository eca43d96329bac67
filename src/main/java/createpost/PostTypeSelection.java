package createpost;

import tn.PostType;

/**
 * What the composer's post type picker shows: a mode with no type chosen, or a chosen type.
 */
public interface PostTypeSelection {

    /** No type chosen yet: the picker shows its default list. */
    enum Mode implements PostTypeSelection {
        DEFAULT
    }

    /** A chosen post type. */
    final class Selected implements PostTypeSelection {
        public final PostType postType;

        public Selected(PostType postType) {
            this.postType = postType;
        }
    }
}
