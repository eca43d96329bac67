package retry;

import co.sylavik.app.ui.screen.skilllevel.GoalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The retry button of an error alert, chosen by kind. 5: the goal screen's load failed
 * (GoalFragment.showRetry), so its skill level is loaded again.
 */
public final class RetryClickListener implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public RetryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 5: {
                GoalFragment fragment = (GoalFragment) target;
                fragment.skillLevelPresenter.loadSkillLevel(fragment.skillLevelId);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown retry action " + kind);
        }
    }
}
