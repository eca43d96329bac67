/*
 * View action showing one field of an editorial card item: kind 0 shows its quiz id, and any other
 * kind its subtitle.
 */
package app.today2;

import app.editorial3.EditorialCardItem;
import presenter.BasePresenter;

public final class TodayTitleUpdater implements BasePresenter.ViewAction<TodayView> {
    public final int kind;
    public final EditorialCardItem content;

    public TodayTitleUpdater(int kind, EditorialCardItem content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final void accept2(TodayView view) {
        if (this.kind != 0) {
            view.showSubtitle(content.subtitle);
        } else {
            view.showQuizId(content.quizId);
        }
    }
}
