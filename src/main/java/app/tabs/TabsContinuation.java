package app.tabs;

import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;
import co.sylavik.shared.operation.feedback.chatbot.ChatbotFeedbackSendOperation;
import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.namespaces.ScriptNamespaceContextual;

import app.android.TaskResultFunction;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.program.ProgramPresenterImpl;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

/**
 * Shared continuation that dispatches on caseId. receiver and argument are cast per case, so a
 * mismatched pairing throws ClassCastException when the task completes.
 */
public final class TabsContinuation implements Continuation2 {
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    public TabsContinuation(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object continueWith(Task2 task2) throws Exception {
        int i = this.caseId;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                TabsProviderImpl tabsProviderImpl = (TabsProviderImpl) obj2;
                Capture capture = (Capture) obj;
                tabsProviderImpl.getClass();
                // The raw tab list goes into the capture before secondary tabs are resolved, so
                // the next step in updateCachedTabs can read both.
                capture.setValue((List) task2.getResult());
                List list = (List) task2.getResult();
                return tabsProviderImpl.tabMapper.resolveSecondaryTabs(list);
            case 1:
                ProgramPresenterImpl programPresenterImpl = (ProgramPresenterImpl) obj2;
                String str = (String) obj;
                // Schedules the training's download (the manager's cleanup listener, the
                // TrainingDownloadScheduler, enqueues its TrainingDownloadWorker) and flags the
                // program dirty. Nothing is returned to the chain.
                programPresenterImpl.trainingDownloadManager.cleanupListener.onCleanup(str);
                programPresenterImpl.program.dirty = true;
                return null;
            case 2:
                OperationScheduler operationScheduler = (OperationScheduler) obj2;
                Operation operation = (Operation) obj;
                ExecutorService executor = OperationScheduler.EXECUTOR;
                operationScheduler.getClass();
                // The error is logged only when the scheduling task faulted.
                Ln.ifTrue(task2.isFaulted()).e("OperationScheduler", task2.getError(), "Failed to schedule " + operation);
                // Queued operations start only when scheduling returned true and the scheduler is
                // active and not paused. A missing result counts as false.
                if (Boolean.TRUE.equals(task2.getResult()) && !operationScheduler.paused && operationScheduler.scheduler.isActive()) {
                    operationScheduler.operations.start();
                }
                return null;
            case 3:
                return UserFeedbackMessageOperation.runUploadFiles((UserFeedbackMessageOperation) obj2, (Capture) obj, task2);
            case 4:
                return ChatbotFeedbackSendOperation.runUploadRcConfig((ChatbotFeedbackSendOperation) obj2, (Capture) obj, task2);
            case 5:
                ScriptNamespaceContextual.handleScriptResult((ScriptNamespaceContextual) obj2, (String) obj, task2);
                return null;
            case 6:
                app.task.TaskCompletionSource2 task22 = (app.task.TaskCompletionSource2) obj2;
                Callback callback = (Callback) obj;
                Executor executor2 = Task2.BACKGROUND_EXECUTOR;
                task22.getClass();
                // The outer source gets the result first, then the callback sees the same value. The
                // outer source's task is what the chain continues with.
                task22.trySetResult(task2.getResult());
                callback.accept(task2.getResult());
                return task22.task;
            default:
                Executor executor3 = Task2.BACKGROUND_EXECUTOR;
                // Applies the function to the argument. The result must be a Task2; TaskResultFunction
                // 12 then hands on its outcome, a failure as an empty result.
                return ((Task2) ((ThrowingFunction) obj2).apply3(obj)).continueWithTask(new TaskResultFunction(12));
        }
    }
}
