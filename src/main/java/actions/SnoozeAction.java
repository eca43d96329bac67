package actions;

import alarm.AlarmPresenter;
import alarm.AlarmView;
import app.challenge3.ChallengeRole;
import app.challenge3.SolneZoView;
import app.functional.Callback;
import content.ContentItem;
import editor.EditorPresenter;
import editor.EditorView;
import app.datetime.DateTimeFactory;
import app.dispatch3.ActionCallback;
import app.mvi2.MviContainer;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * kind picks the casts and the view call in accept2; accept ignores kind and treats context as the
 * take-picture MVI container.
 */
public final class SnoozeAction implements BasePresenter.ViewAction, Callback {
    public final Object context;
    public final int kind;
    public final boolean param;

    public SnoozeAction(int kind, Object context, boolean param) {
        this.kind = kind;
        this.context = context;
        this.param = param;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        int kind = this.kind;
        boolean param = this.param;
        Object context = this.context;
        switch (kind) {
            case 0: {
                ContentItem item = (ContentItem) context;
                ((CircleFeedView) view).setPostLiked(item, param);
                return;
            }
            case 2: {
                // The challenge intro's switch dialog over a free challenge (ShareActionHandler):
                // the role to take, and whether the user hosts the last joined challenge.
                ChallengeRole role = (ChallengeRole) context;
                ((SolneZoView) view).setRoleState(role, param);
                return;
            }
            case 3: {
                EditorPresenter presenter = (EditorPresenter) context;
                ((EditorView) view).updateSelection(presenter.selection, param);
                return;
            }
            // Every kind other than 0, 2 and 3 lands here.
            default: {
                AlarmPresenter presenter = (AlarmPresenter) context;
                AlarmView alarmView = (AlarmView) view;
                // The snooze screen appears only with the feature on and before it has been shown;
                // otherwise the alarm is dismissed.
                if (presenter.feature.isEnabled("show_snooze_screen") && !presenter.snoozeShown) {
                    alarmView.showSnoozeScreen(param);
                } else {
                    alarmView.dismiss();
                }
                return;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // obj is the journal config the take-picture host loaded (ActionRouter.apply2); with a
        // config an entry can be added, so the insert-as-text button shows unless param is set,
        // and the config's selfie flag turns the selfie capture on (dispatch3.ActionCallback).
        MviContainer container = (MviContainer) this.context;
        container.updateState(new ActionCallback(this.param, (DateTimeFactory) obj));
    }
}
