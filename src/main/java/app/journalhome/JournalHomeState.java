package app.journalhome;

/**
 * The journal home screen's state for a selected day. The journal continuations
 * (app.content3.ActionHandler, JournalUpdateTask, MediaUploadTask) fill its builder step by step.
 */
public abstract class JournalHomeState {

    public abstract static class Builder {
    }
}
