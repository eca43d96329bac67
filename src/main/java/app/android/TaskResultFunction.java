/*
 * A continuation that turns a finished Task2 into a new value, with the kind chosen at
 * construction selecting the mapping. Some kinds unwrap or reshape the result. Others log a
 * faulted task and return a default such as false, an empty Optional, an empty list or
 * GarviDexModel.INSTANCE. Kind 8 and the default return a Task2 instead of a plain value. Kinds 0,
 * 1, 2 and 11 do not check isFaulted here.
 */
package app.android;

import androidx.compose.ui.platform.b2_2;

import app.challenge5.ChallengeListResult;
import app.functional.GarviDexModel;
import app.onboarding2.OnboardingPresenter;
import app.task.Continuation2;
import app.task.Task2;
import app.feeditems.Builder;
import app.topics.TopicRegistration;

import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.common.feed.data.model.json.EnrollResponseJson;
import co.sylavik.shared.feature.fileupload.data.model.json.FileUploadResponseJson;
import co.sylavik.shared.operation.RemoteConfigForceFetchOperation;

import com.google.common.collect.o2_2;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;

public final class TaskResultFunction implements Continuation2 {
    public final int kind;

    public TaskResultFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object continueWith(Task2 task2) throws Exception {
        int i = this.kind;
        boolean result = false;
        switch (i) {
            case 0:
                // A null String result becomes Optional.empty.
                return Optional.ofNullable((String) task2.getResult());
            case 1: {
                EnrollResponseJson enrollResponseJson = (EnrollResponseJson) task2.getResult();
                String topic = null;
                // A null response, or a topic rejected by b2_2.v0, gives a TopicRegistration
                // holding a null topic.
                if (!(enrollResponseJson == null || b2_2.v0(enrollResponseJson.getTopicToRegister()))) {
                    topic = enrollResponseJson.getTopicToRegister();
                }
                return new TopicRegistration(topic);
            }
            case 2:
                // Throws NullPointerException if the task result is null.
                return ((FileUploadResponseJson) task2.getResult()).url;
            case 3:
                if (!task2.isFaulted()) {
                    // A faulted task gives false; otherwise the Boolean result is unboxed, which
                    // throws if it is null.
                    result = ((Boolean) task2.getResult()).booleanValue();
                }
                return Boolean.valueOf(result);
            case 4:
                return task2.isFaulted() ? Optional.empty() : Optional.of((Builder) task2.getResult());
            case 5:
                if (task2.isFaulted()) {
                    Ln.d("LoadMembersUseCase", task2.getError(), "avatar refresh completed with error");
                    // On failure the error is logged at debug level and an empty list is returned,
                    // so callers always receive a list.
                    return Collections.emptyList();
                }
                Ln.d("LoadMembersUseCase", "avatar refresh completed with result: %b", task2.getResult());
                return (List) task2.getResult();
            case 6:
                if (task2.isFaulted()) {
                    Ln.w("DailyCoachingNotificationScheduler", task2.getError(), "error onDailyCoachSync");
                }
                // The error is only logged; faulted or not, the result is GarviDexModel.INSTANCE.
                return GarviDexModel.INSTANCE;
            case 7:
                // True only for a successful task whose challenge list is non-empty. A faulted
                // task, or one with zero challenges, gives false.
                if (!task2.isFaulted() && !((ChallengeListResult) task2.getResult()).getChallenges().isEmpty()) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 8:
                if (task2.isFaulted()) {
                    // The original result is dropped: the new Task2 carries either the same error
                    // or TRUE.
                    return Task2.forError(task2.getError());
                }
                return Task2.forResult(Boolean.TRUE);
            case 9:
                return Boolean.TRUE;
            case 10: {
                o2_2 defaultItems = OnboardingPresenter.ignoredStepTypes;
                if (task2.isFaulted()) {
                    Ln.d("OnboardingPresenter", task2.getError(), "observing error while retryDownload");
                }
                return GarviDexModel.INSTANCE;
            }
            case 11:
                return RemoteConfigForceFetchOperation.handleFetchResult(task2);
            default: {
                Executor executor = Task2.DEFAULT_EXECUTOR;
                if (task2.isFaulted()) {
                    Ln.d("Task", task2.getError(), "One of the sequential Tasks failed, continuing with next one.");
                    // A failed step is swapped for an empty task, so the next step of a sequential
                    // chain sees a non-faulted task and the chain carries on. A successful task is
                    // passed on unchanged.
                    task2 = Task2.empty();
                }
                return task2;
            }
        }
    }
}
