/*
 * Consumer that appends every accepted object to the list it was given. Kind 0 expects a
 * DailyCoachingItem and any other kind an EditorialCardStack, and a wrongly typed object throws
 * ClassCastException before it is added.
 */
package app.coaching;

import app.editorial3.EditorialCardStack;
import feed2.DailyCoachingItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ItemCollector implements Consumer {
    public final int kind;
    public final List items;

    public ItemCollector(ArrayList arrayList, int n) {
        this.kind = n;
        this.items = arrayList;
    }

    @Override
    public final void accept(Object object) {
        Object item;
        switch (this.kind) {
            case 0:
                item = (DailyCoachingItem) object;
                break;
            default:
                item = (EditorialCardStack) object;
                break;
        }
        this.items.add(item);
    }
}
