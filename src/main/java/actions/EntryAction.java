package actions;

import content.ContentItem;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action about one entry, chosen by kind. Kind 0: a circle feed post whose comment was
 * tapped by a non-member, shown the comment action on the circle feed (as PostViewAction 0 does
 * for likes). Kind 1 (today's post) is built, but what it shows is not told by its caller: it is
 * not written.
 */
public final class EntryAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Object target;
    public final Object entry;

    public EntryAction(Object entry, int kind) {
        this(kind, null, entry);
    }

    public EntryAction(int kind, Object target, Object entry) {
        this.kind = kind;
        this.target = target;
        this.entry = entry;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 0:
                ((CircleFeedView) view).showPostAction((ContentItem) this.entry, CirclePostAction.COMMENT);
                return;
            default:
                throw new IllegalStateException("Unknown entry action " + this.kind);
        }
    }
}
