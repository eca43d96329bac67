/*
 * View action showing one editorial card item field picked by kind: kind 0 its label as a tag,
 * kind 1 its challenge id, other kinds its GarviDex id with its primary color.
 */
package app.today2;

import app.editorial3.EditorialCardItem;
import presenter.BasePresenter;

public final class TodayViewUpdater implements BasePresenter.ViewAction<TodayView> {
    public final int kind;
    public final EditorialCardItem content;

    public TodayViewUpdater(int i, EditorialCardItem content) {
        this.kind = i;
        this.content = content;
    }

    @Override
    public final void accept2(TodayView view) {
        switch (this.kind) {
            case 0:
                view.showTag(content.label);
                return;
            case 1:
                view.showChallengeId(content.challengeId);
                return;
            default:
                view.showGarviDex(content.garviDexId, content.primaryColor);
                return;
        }
    }
}
