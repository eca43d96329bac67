/*
 * Carries a clock, user storage and the editorial completeness check together; TabFactory builds
 * it when its factory id is 0.
 */
package tabs2;

import app.time.Clock;
import app.storage.UserStorage;

public final class TabBundle {

    public final Clock tabsRepository;

    public final UserStorage tabsSession;

    public final EditorialTabsCheck editorialCheck;

    public TabBundle(Clock tabsRepository,
                     UserStorage tabsSession,
                     EditorialTabsCheck editorialCheck) {
        this.tabsRepository = tabsRepository;
        this.tabsSession = tabsSession;
        this.editorialCheck = editorialCheck;
    }
}
