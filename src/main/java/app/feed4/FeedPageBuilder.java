/*
 * Turns a mapped post list into a FeedPageModel, taking the item count from pageRef and the cursor
 * from cursorRef. pageRef must hold an Integer, because a null count fails on unboxing.
 */
package app.feed4;

import java.util.List;

import app.functional.ThrowingFunction;
import app.task.Capture;

import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;

import content.ContentItem;

public final class FeedPageBuilder implements ThrowingFunction {
    public final int kind;
    public final Capture cursorRef;
    public final Capture pageRef;

    public FeedPageBuilder(Capture capture, Capture capture2, int i) {
        this.kind = i;
        this.cursorRef = capture;
        this.pageRef = capture2;
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        int i = this.kind;
        Capture capture = this.pageRef;
        Capture capture2 = this.cursorRef;
        switch (i) {
            // Kinds 0 and 1 build identical pages and rely on an earlier step to have set the
            // cursor.
            case 0:
                List list = (List) obj;
                return new FeedPageModel(((Integer) capture.getValue()).intValue(), (String) capture2.getValue(), list);
            case 1:
                List list2 = (List) obj;
                return new FeedPageModel(((Integer) capture.getValue()).intValue(), (String) capture2.getValue(), list2);
            // Other kinds set the cursor themselves from the last item's id: for items a, b, c the
            // cursor becomes c's id, and an empty list keeps the previous value.
            default:
                List list3 = (List) obj;
                if (!list3.isEmpty()) {
                    capture2.setValue(((ContentItem) list3.get(list3.size() - 1)).getId());
                }
                return new FeedPageModel(((Integer) capture.getValue()).intValue(), (String) capture2.getValue(), list3);
        }
    }
}
