package app.today.sections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The sections a screen's hooks offer to the host's tabs; EMPTY offers none.
 */
public class TabsState {
    public static final TabsState EMPTY = new TabsState(Collections.emptyList());

    public final List<Object> items;

    public TabsState() {
        this(new ArrayList<>());
    }

    private TabsState(List<Object> items) {
        this.items = items;
    }
}
