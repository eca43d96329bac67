package app.feed4;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;

import java.util.List;

import app.functional.ThrowingFunction;
import app.task.Capture;

import challenge.presenter.ChallengeView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import content.ContentItem;

/**
 * Serves two roles. As a view action, its captures must hold a Dravovio and a SkillGoal. As a
 * page builder, the first capture holds the cursor id and the second holds the item count.
 */
public final class DravoVioUpdater implements ThrowingFunction, BasePresenter.ViewAction {
    public final int kind;
    public final Capture dravoVioRef;
    public final Capture progressRef;

    public DravoVioUpdater(Capture capture, Capture capture2, int i) {
        this.kind = i;
        this.dravoVioRef = capture;
        this.progressRef = capture2;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screenNamed) {
        ((ChallengeView) screenNamed).showChallengeProgress((Dravovio) this.dravoVioRef.getValue(), (SkillGoal) this.progressRef.getValue());
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        int i = this.kind;
        Capture capture = this.progressRef;
        Capture capture2 = this.dravoVioRef;
        // Kind 0 builds the page from the captures as they are. Other kinds first move the cursor
        // to the last mapped item's id and leave it unchanged for an empty list.
        switch (i) {
            case 0:
                List list = (List) obj;
                return new FeedPageModel(((Integer) capture.getValue()).intValue(), (String) capture2.getValue(), list);
            default:
                List list2 = (List) obj;
                if (!list2.isEmpty()) {
                    capture2.setValue(((ContentItem) list2.get(list2.size() - 1)).getId());
                }
                return new FeedPageModel(((Integer) capture.getValue()).intValue(), (String) capture2.getValue(), list2);
        }
    }
}
