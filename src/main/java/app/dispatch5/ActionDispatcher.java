package app.dispatch5;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.journal2.JournalEditorState;
import app.journal2.JournalEditorState2;
import app.mappers.EntriesMapper;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.today.CongratsView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import com.google.common.collect.k0_2;
import java.util.HashMap;
import payweb.PayWebPresenter;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Callbacks selected by {@code kind} over a target and two captured values: task result and error
 * handlers, view actions, chain steps and state changes. A kind without a branch in the called
 * method throws IllegalStateException.
 */
public final class ActionDispatcher implements Callback, BasePresenter.ViewAction, ThrowingFunction, Action, Reducer {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public ActionDispatcher(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 15: {
                // The resource step's screen was found for today: the executor shows it. A missing
                // script reaches the error handler instead.
                CongratsView resourceView = (CongratsView) this.first;
                resourceView.showScreen((Screen) value);
                return;
            }
            case 26: {
                // The upsell page's url could not be built; the view gets the same error action
                // as a failed plan url.
                PayWebPresenter presenter = (PayWebPresenter) this.target;
                Exception error = (Exception) value;
                if (!(error instanceof ApiException)) {
                    Ln.e("PayWebPresenter", error, "Unable to display upsell pay web page url: %s, %s", this.first, this.second);
                }
                presenter.withView(new EntriesMapper(28));
                return;
            }
            case 5: {
                // A circle was created (TorsaBexPresenter.onCircleCreated): its admin goes through the
                // setup wizard's flow (config_circle_setup_wizard) from its first step, for the new
                // circle and its cover; anyone else, or without a flow, the wizard finishes.
                app.circles.create.TorsaBexPresenter presenter = (app.circles.create.TorsaBexPresenter) this.target;
                java.util.Optional flow = presenter.cacheStore.getFlow();
                if (!(Boolean) value || !flow.isPresent()) {
                    presenter.withView(new app.decoration.MixedActionDispatcher(16));
                    return;
                }
                presenter.circleId = java.util.Optional.of((String) this.first);
                presenter.coverText = java.util.Optional.ofNullable((String) this.second);
                presenter.config = flow;
                presenter.advance();
                return;
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 21: {
                // The skill-level reminder card's time was picked and its reminder stored
                // (TodayPresenter.onGoalCardDateSelected, ResultContinuation 22): Today shows it.
                ((app.today2.TodayView) view).showDate((org.joda.time.DateTime) this.first);
                return;
            }
            case 18: {
                // The add-habit screen's ritual loaded (async TaskContinuation 11): the offered habits
                // (MultiTaskCallable 24) become the presenter's items and are shown with the ritual's
                // progress, as an added habit shows them (postdetails.SwitchTask 21).
                app.ritual2.AddHabitsPresenter presenter = (app.ritual2.AddHabitsPresenter) this.target;
                presenter.habitItems.clear();
                presenter.habitItems.addAll((java.util.List) ((app.task.Task) this.first).getResult());
                app.ritual2.AddHabitsView addHabitsView = (app.ritual2.AddHabitsView) view;
                addHabitsView.showHabits(presenter.habitItems);
                addHabitsView.showRitualProgress(presenter.habits.size(), presenter.habitCount, (co.sylavik.shared.data.Ritual) this.second);
                return;
            }
            case 17: {
                // A custom habit's create ended (AddHabitsCallback 0): its error is shown, else the
                // ritual's habit records (TaskContinuation 18) become the shown items.
                app.task.Task task = (app.task.Task) this.first;
                if (task.isFaulted()) {
                    ((app.ritual2.AddHabitsView) view).showErrorMessage(task.getError().getMessage());
                    return;
                }
                app.ritual2.AddHabitsPresenter presenter = (app.ritual2.AddHabitsPresenter) this.target;
                presenter.habitItems.clear();
                presenter.habitItems.addAll((java.util.List) task.getResult());
                ((app.ritual2.AddHabitsView) view).showHabits(presenter.habitItems);
                return;
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final Object apply3(Object value) {
        switch (this.kind) {
            case 4: {
                // The circles the backend has the user in (SyncJoinedCirclesUseCase2.sync): their
                // ids go to the next step through the capture; the list is handed on.
                java.util.List<app.circlemodels.JoinedCircleModel> remoteCircles = (java.util.List) value;
                ((app.task.Capture) this.first).setValue(remoteCircles.stream()
                        .map(app.circlemodels.JoinedCircleModel::getCircleId).collect(java.util.stream.Collectors.toList()));
                return remoteCircles;
            }
            case 23: {
                // The Today sections' items (presenter2.CallbackDispatcher 7, one rituals state for
                // the whole load): the items that state hides are dropped; the result goes on.
                app.today.sections.TodayItemsUseCase.TodayItemsResult result = (app.today.sections.TodayItemsUseCase.TodayItemsResult) value;
                app.today.sections.TodayItemsUseCase.filterItems(result.items, (app.today.sections.RitualsState) this.second);
                return result;
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final void apply2(MviContainer container) {
        switch (this.kind) {
            // A journal editor setting got a value (journal.camera.EditorSettingUpdater; without a
            // value, app.camera.impl.ActionDispatcher 27 removes it): the state takes it.
            case 13:
                container.updateState(this);
                return;
            default:
                throw unhandled();
        }
    }

    @Override
    public final Object reduce2(Object state) {
        switch (this.kind) {
            // The editor's answers are copied, and the setting's key gets its value.
            case 13: {
                JournalEditorState2 editorState = (JournalEditorState2) state;
                HashMap<String, String> answers = new HashMap<>(editorState.getAttributes());
                answers.put((String) this.first, (String) this.second);
                JournalEditorState.Builder builder = editorState.toBuilder();
                builder.answers = k0_2.d(answers);
                return builder.build();
            }
            default:
                throw unhandled();
        }
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("ActionDispatcher: no branch for kind " + this.kind);
    }
}
