/*
 * Carries lists of ids, dates and tags between task steps. The constructor keeps the given ids and
 * dates lists, but tags always starts as a new empty list.
 */
package app.skill3;

import java.util.ArrayList;
import java.util.List;

public final class IdBundle {
    public final List<String> ids;
    public final List<Long> dates;
    public final ArrayList tags;

    public IdBundle(ArrayList strings, ArrayList dates) {
        this.ids = strings;
        this.tags = new ArrayList();
        this.dates = dates;
    }

    /**
     * Both lists are new and mutable, so callers such as LoadHandler 1 can add ids to the result.
     */
    public static IdBundle empty() {
        return new IdBundle(new ArrayList(), new ArrayList());
    }
}
