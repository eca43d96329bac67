/*
 * Continuation used in BaseTabPresenter task chains, chosen by kind. Kind 0 restarts loading
 * through onResume, and kind 1 marks the shown level read. Every other kind hands the previous
 * step's IdBundle to a background BackgroundLoadTask, along with the current screen name and
 * EntryPoint.UNKNOWN.
 */
package app.skill3;

import app.task.Task2;
import app.task.Continuation2;

import co.sylavik.shared.data.SkillLevel;

import app.inappmessage.BackgroundLoadTask;

public final class LoadHandler
        implements Continuation2 {
    public final int kind;
    public final BaseTabPresenter owner;

    public LoadHandler(final BaseTabPresenter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object continueWith(final Task2 task) {
        switch (this.kind) {
            default: {
                return Task2.callInBackground(new BackgroundLoadTask(this.owner, this.owner.currentScreenName(), BasePresenter.EntryPoint.UNKNOWN, (IdBundle) task.getResult(), 6));
            }
            case 1: {
                final SkillLevel skill = ((SkillLevelPresenterData) this.owner.getData()).skillLevel;
                final IdBundle empty = IdBundle.empty();
                // Only an unread level is marked and has its uid recorded, so a second run after
                // the level is read returns a bundle whose ids list is empty.
                if (!skill.isRead()) {
                    this.owner.skillLevelRepository.markAsRead(skill);
                    empty.ids.add(skill.getUid());
                }
                return empty;
            }
            case 0: {
                return this.owner.onResume();
            }
        }
    }
}
