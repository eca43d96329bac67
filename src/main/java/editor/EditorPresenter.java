package editor;

/**
 * An editor screen's presenter: holds what is selected, which the view shows through
 * EditorView.updateSelection.
 */
public final class EditorPresenter {
    public Object selection;
}
