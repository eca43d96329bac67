package postdetails;

import app.ui.adapter.PostListener;

/**
 * What the post details list binds to its rows besides the item: the post and comment listeners,
 * the main post's options, and whether the post is read-only (comments then offer no actions).
 */
public class PostDetailsAdapter {
    public PostListener postListener;
    public Object mainOptions;
    public Object commentListener;
    public boolean readOnly;
}
