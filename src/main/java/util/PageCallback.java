package util;

import app.ui.listeners.CompleteHabitViewManager;

import co.sylavik.app.ui.screen.skilllevel.GoalFragment;

/**
 * The complete-habit manager's "screen should close" callback, one behaviour per kind on
 * {@code target}. Only the goal screen's kind is known; any other kind throws.
 */
public final class PageCallback implements CompleteHabitViewManager.HabitActionListener {
    public final Object target;
    public final int kind;

    public PageCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        switch (this.kind) {
            case 29: {
                GoalFragment fragment = (GoalFragment) this.target;
                fragment.finishScreen();
                return;
            }
            default:
                throw new IllegalStateException("PageCallback: unknown kind " + this.kind);
        }
    }
}
