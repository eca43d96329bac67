/*
 * Applies a finished task's result to a screen, with kind choosing both the view type and how the
 * result is read. Each of kinds 0 to 8, and the default, casts the view and the result to one pair
 * of types. Some branches act only on success, on a true value or on a present Optional, and leave
 * the view untouched otherwise.
 */
package actions;

import alarm.AlarmView;
import app.callback.CirclesView;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.DetailItem;
import co.sylavik.shared.data.SphereDialogsConfigMap;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import congrat.CongratDefaults;
import app.onboarding2.OnboardingView;
import detailbody.DetailBodyView;
import detailheader.DetailHeaderView;
import insight.InsightView;
import insightdata.InsightData;
import membership.CircleMembers;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import prompt.PromptView;
import app.sphere.presentation.FullSphereView;
import app.task.Task2;
import toggle.ToggleView;

import com.google.common.collect.o2_2;

import java.util.Optional;

public final class TaskResultAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Task2 task;

    public TaskResultAction(int kind, Task2 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        int kind = this.kind;
        Task2 task = this.task;
        switch (kind) {
            // Kind 0 reads the result with no fault check; CircleContinuation posts it only after
            // an unfaulted task.
            case 0:
                ((CircleFeedView) view).showCircle((CircleMembers) task.getResult());
                return;
            case 1: {
                CirclesView circleListView = (CirclesView) view;
                // A faulted task leaves the list view unchanged.
                if (!task.isFaulted()) {
                    circleListView.showSuccess();
                }
                return;
            }
            case 2:
                ((InsightView) view).showInsight((InsightData) task.getResult());
                return;
            case 3: {
                ToggleView toggleView = (ToggleView) view;
                // A true result shows the enabled state; false shows the disabled one.
                if ((Boolean) task.getResult()) {
                    Boolean result = (Boolean) task.getResult();
                    toggleView.showEnabled();
                } else {
                    Boolean result = (Boolean) task.getResult();
                    toggleView.showDisabled();
                }
                return;
            }
            case 4: {
                OnboardingView congratView = (OnboardingView) view;
                o2_2 supportedTypes = CongratDefaults.SUPPORTED_TYPES;
                // get() expects the Optional to hold a screen; an empty one throws
                // NoSuchElementException.
                congratView.showCongratsScreen((Screen) ((Optional) task.getResult()).get());
                return;
            }
            case 5: {
                AlarmView alarmView = (AlarmView) view;
                // An empty Optional shows nothing on the alarm view.
                if (((Optional) task.getResult()).isPresent()) {
                    alarmView.showAlarm((Alarm) ((Optional) task.getResult()).get());
                }
                return;
            }
            case 6: {
                PromptView promptView = (PromptView) view;
                if ((Boolean) task.getResult()) {
                    promptView.showPrompt();
                }
                return;
            }
            // Kinds 7 and 8 bind the same DetailItem result to the header view and the body view
            // respectively.
            case 7:
                ((DetailHeaderView) view).bind((DetailItem) task.getResult());
                return;
            case 8:
                ((DetailBodyView) view).bind((DetailItem) task.getResult());
                return;
            // Every kind above 8 lands here and expects an Optional sphere dialog config; an empty
            // one shows nothing.
            default: {
                FullSphereView dialogView = (FullSphereView) view;
                if (((Optional) task.getResult()).isPresent()) {
                    dialogView.showDialogConfig((SphereDialogsConfigMap.SphereDialogConfig) ((Optional) task.getResult()).get());
                }
                return;
            }
        }
    }
}
