package editor;

import presenter.ScreenNamed;

/**
 * An editor screen, closed by its presenter.
 */
public interface EditorView extends ScreenNamed {
    void close();

    /** Shows the presenter's selection; highlighted marks it as the active one. */
    void updateSelection(Object selection, boolean highlighted);
}
