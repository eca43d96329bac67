package editor;

import presenter.ScreenNamed;

/**
 * An editor screen, closed by its presenter.
 */
public interface EditorView extends ScreenNamed {
    void close();
}
