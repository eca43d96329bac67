/*
 * Records a raw post list's size in countRef and its last PostJson id in cursorRef. It then
 * returns the posts mapped by the repository's PostDataMapper, for a later page-building step to
 * combine with the captures.
 */
package app.feed4;

import java.util.List;

import app.functional.ThrowingFunction;
import app.task.Capture;

public final class FeedPageMapper implements ThrowingFunction {
    public final int kind;
    public final CirclesFeedRepository repository;
    public final Capture countRef;
    public final Capture cursorRef;

    /**
     * The count capture comes before the cursor capture here, the reverse of FeedPageBuilder's
     * order.
     */
    public FeedPageMapper(CirclesFeedRepository circlesFeedRepository, Capture capture, Capture capture2, int i) {
        this.kind = i;
        this.repository = circlesFeedRepository;
        this.countRef = capture;
        this.cursorRef = capture2;
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        int i = this.kind;
        Capture capture = this.cursorRef;
        Capture capture2 = this.countRef;
        CirclesFeedRepository circlesFeedRepository = this.repository;
        switch (i) {
            case 0:
                List list = (List) obj;
                // The count is the raw size, taken before mapping; both kinds run the same steps.
                capture2.setValue(Integer.valueOf(list.size()));
                CirclesFeedRepository.setCursorFromLast(capture, list);
                return circlesFeedRepository.mapper.mapPosts(list);
            default:
                List list2 = (List) obj;
                capture2.setValue(Integer.valueOf(list2.size()));
                CirclesFeedRepository.setCursorFromLast(capture, list2);
                return circlesFeedRepository.mapper.mapPosts(list2);
        }
    }
}
