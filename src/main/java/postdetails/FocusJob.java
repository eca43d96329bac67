package postdetails;

/**
 * Runs when the comment input gains focus (FocusListener): the screen's view model records that
 * the comment input has focus, which focusCommentInput reads.
 */
public final class FocusJob implements Runnable {

    public final PostDetailsFragment host;

    /** previous is the job this one continues; FocusListener starts a fresh one (null). */
    public FocusJob(PostDetailsFragment host, Object previous) {
        this.host = host;
    }

    @Override
    public void run() {
        host.getViewModel().getCommentFocusState().setValue(Boolean.TRUE);
    }
}
