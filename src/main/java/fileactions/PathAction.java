package fileactions;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view step about a file, named by the file's name. Kind 11 (a file not found in the cache) has
 * no body that its callers show, so every kind throws.
 */
public final class PathAction implements BasePresenter.ViewAction<ScreenNamed> {
    public final String name;
    public final int kind;

    public PathAction(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void accept2(ScreenNamed view) {
        throw new IllegalStateException("kind " + kind);
    }
}
