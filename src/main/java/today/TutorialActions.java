package today;

import co.sylavik.shared.util.Action;

import app.today2.TodayView;
import co.sylavik.shared.data.SkillLevel;
import todayplan.TodayPlanItem;

/**
 * Actions run once a tutorial step allows it, picked by kind. Kind 0 opens a tapped plan card's
 * skill level.
 */
public final class TutorialActions implements Action {
    public final TodayPresenter presenter;
    public final Object item;
    public final int kind;

    public TutorialActions(TodayPresenter presenter, Object item, int kind) {
        this.presenter = presenter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 0: {
                SkillLevel skillLevel = ((TodayPlanItem) item).card;
                presenter.withView(view -> ((TodayView) view).openSkillLevel(skillLevel));
                return;
            }
            default:
                throw new IllegalStateException("Unknown TutorialActions kind " + kind);
        }
    }
}
