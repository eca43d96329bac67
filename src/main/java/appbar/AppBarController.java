package appbar;

import java.util.Optional;

/**
 * A screen whose collapsing app bar its fragments can expand (e.g. when their list jumps to a
 * post). A fragment asks its activity through from(); an activity without such a bar gives none.
 */
public interface AppBarController {
    void setExpanded(boolean expanded);

    static Optional<AppBarController> from(Object activity) {
        return activity instanceof AppBarController
                ? Optional.of((AppBarController) activity)
                : Optional.empty();
    }
}
