/*
 * Serves as one Continuation type for many unrelated follow-up steps. The constructor stores a
 * payload and an integer kind, and continueWith switches on the kind, casts the payload to the
 * type that branch expects and acts on it together with the finished antecedent task. Some
 * branches only push an action to a presenter's view, some only log the antecedent's outcome, and
 * others return a new Task or other data. ProfileSyncPresenter.syncUser builds it with kind 0.
 * Kind and payload must match, because each branch casts without checking.
 */
package app.sync4;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.UploadProfileToBackendIfMissingOperation;
import co.sylavik.shared.operation.base.OperationExecutor;
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;
import co.sylavik.shared.operation.feedback.chatbot.ChatbotFeedbackSendOperation;

import actions.ViewUpdateAction;

import app.dispatch.MultiCallback;

import app.program.ProgramCallback;
import app.program.ProgramPresenterImpl;

import app.skill3.TaskCallable;

import presenter2.CallbackDispatcher;

import tabs.NavigationTabsPresenter;

import tabs2.HomeTabsDependencies;

import ritual.RitualLookup;

import results.ResultPresenter;

import app.task.Continuation;
import app.task.Task;

import java.util.Collections;
import java.util.List;

/**
 * Shared continuation whose behaviour is selected by {@code kind}.
 */
public final class OperationContinuation
        implements Continuation {
    /**
     * Receiver of the branch; its runtime type must be the class the chosen kind casts it to, or
     * continueWith throws ClassCastException.
     */
    public final Object payload;
    /**
     * Selects the branch in continueWith: 0 to 9 each have their own case, and any other value
     * falls to the ChatbotFeedbackSendOperation branch.
     */
    public final int kind;


    public OperationContinuation(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object continueWith(Task task) throws Exception {
        final int kind = this.kind;
        final Object payload = this.payload;
        switch (kind) {
            case 0:
                // Ignores the antecedent's result and only hands the view a MultiCallback built
                // from the presenter with selector 4.
                ProfileSyncPresenter savedPresenter =
                        (ProfileSyncPresenter) payload;
                savedPresenter.withView(new MultiCallback(savedPresenter, 4));
                return null;
            case 1:
                RitualLookup presenter = (RitualLookup) payload;
                // Passes the whole antecedent task to the view action, so the view reads its
                // result or error itself.
                presenter.withView(new ViewUpdateAction(7, task));
                return null;
            case 2:
                ResultPresenter presenter2 = (ResultPresenter) payload;
                // Same pattern as kind 1, with a ResultPresenter and action selector 9.
                presenter2.withView(new ViewUpdateAction(9, task));
                return null;
            case 3:
                NavigationTabsPresenter presenter4 = (NavigationTabsPresenter) payload;
                // A null tab list is only logged and returned as null, and the view is not
                // touched.
                if (presenter4.tabs == null) {
                    Ln.wtf(
                            "NavigationTabsPresenter",
                            "tabList empty, should not happen");
                } else {
                    // A CENTRAL tab without its config is only logged; the view is still updated
                    // below.
                    if (presenter4.tabs.contains(Tab.CENTRAL)
                            && !presenter4.tabsConfig.getConfig().isPresent()) {
                        Ln.wtf(
                                "NavigationTabsPresenter",
                                "tab `CENTRAL` exists but `config_central_tab` is missing ");
                    }
                    presenter4.withView(new CallbackDispatcher(20, presenter4, task));
                }
                // Returns the presenter's own tab list, which is null when the check above failed.
                return presenter4.tabs;
            case 4:
                HomeTabsDependencies dependencies = (HomeTabsDependencies) payload;
                List tabList = HomeTabsDependencies.DEFAULT_HOME_TABS;
                Task tabs;
                // A failed tab lookup is logged and replaced by a finished task holding an empty
                // map, so later steps see no secondary tabs instead of an error.
                if (task.isFaulted()) {
                    Ln.e(
                            "ProvideTabsUseCase",
                            task.getError(),
                            "Error when resolving tabs");
                    tabs = Task.forResult(Collections.emptyMap());
                } else {
                    List list = (List) task.getResult();
                    // The antecedent must yield a List of tabs; its secondary tabs are resolved
                    // and that task is returned.
                    tabs = dependencies.secondaryTabsResolver.resolveSecondaryTabs(list);
                }
                return tabs;
            case 5:
                ProgramPresenterImpl presenter5 =
                        (ProgramPresenterImpl) payload;
                presenter5.withView(new ProgramCallback(presenter5));
                // The presenter is registered under the program uid only while the program's
                // training downloads, so it hears the download's progress.
                if (presenter5.program.downloading) {
                    presenter5.trainingDownloadManager.register(
                            presenter5.program.training.getUid(),
                            presenter5);
                }
                return null;
            case 6:
                OperationScheduler scheduler =
                        (OperationScheduler) payload;
                // Ignores the antecedent and starts a new TaskCallable with selector 5 on the
                // scheduler's executor, returning that task.
                return Task.call(
                        new TaskCallable(
                                scheduler,
                                5),
                        OperationScheduler.EXECUTOR,
                        null);
            case 7:
                // Leaves the check of the antecedent task to the operation itself.
                return ((UploadProfileToBackendIfMissingOperation) payload).checkProfileResult(task);
            case 8:
                OperationExecutor executor =
                        (OperationExecutor) payload;
                String tag = executor.tag;
                // The outcome is only logged under the executor's tag; a failure is not rethrown
                // from here.
                if (task.isFaulted()) {
                    String message = "stopAndRemovePendingOperations() failed: " + task.getError().getMessage();
                    Ln.e(tag, task.getError(), message);
                } else {
                    Ln.d(tag, "stopAndRemovePendingOperations() finished");
                }
                return null;
            case 9:
                // Hands both the operation and the antecedent to a static step that removes the
                // local files.
                return UserFeedbackMessageOperation.deleteLocalFilesStep(
                        (UserFeedbackMessageOperation) payload,
                        task);
            default:
                // Catch-all branch: reached for kind 10 and for any other value outside 0 to 9,
                // negatives included.
                return ChatbotFeedbackSendOperation.runDeleteLocalFiles(
                        (ChatbotFeedbackSendOperation) payload,
                        task);

        }
    }
}
