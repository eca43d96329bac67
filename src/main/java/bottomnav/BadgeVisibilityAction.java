/*
 * A Consumer holding one badge state; accepting a tab view shows that view's badge when visible is
 * true and hides it otherwise.
 */
package bottomnav;

import java.util.function.Consumer;

/** Shows or hides a tab view's badge. */
public final class BadgeVisibilityAction implements Consumer<BottomNavigationTabView> {
    public final boolean visible;

    public BadgeVisibilityAction(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void accept(BottomNavigationTabView view) {
        view.setBadgeState(visible);
    }
}
