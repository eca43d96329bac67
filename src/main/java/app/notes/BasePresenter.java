/*
 * Fixes the generic presenter's view type to NoteView.
 */
package app.notes;

public abstract class BasePresenter extends presenter.BasePresenter<NoteView> {
}
