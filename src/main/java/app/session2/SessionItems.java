/*
 * Pairs a user habit with its list of dated item kinds; the constructor keeps the given ArrayList
 * itself, so later changes to that list show through entries.
 */
package app.session2;

import org.joda.time.LocalDate;

import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.util.ImmutablePair;

import java.util.ArrayList;
import java.util.List;

public final class SessionItems {
    public final UserHabit user;
    public final List<ImmutablePair<LocalDate, ItemKind>> entries;

    public SessionItems(UserHabit user, ArrayList entries) {
        this.user = user;
        this.entries = entries;
    }
}
