/*
 * A single Continuation2 class whose branch is picked by the kind given to the constructor;
 * continueWith inspects the finished Task2 and returns a value derived from its result or error.
 * Several branches log a fault and return a fallback such as null or an empty Optional, while kind
 * 3 rethrows every error other than NoContentException. Kind 0 is what DeferredDeepLinkProvider
 * uses to turn a failed dynamic-link lookup into an empty Optional.
 */
package app.android;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.source.remote.entities.RemoteTraining;
import co.sylavik.shared.feature.common.feed.data.model.json.CreatePostResponseJson;
import co.sylavik.shared.feature.fileupload.data.model.json.FileUploadResponseJson;
import co.sylavik.shared.feature.sync.content.data.NoContentException;

import com.google.common.collect.o2_2;

import app.functional.GarviDexModel;
import app.onboarding2.OnboardingPresenter;
import app.task.Continuation2;
import app.task.Task2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;

public final class ResultHandler implements Continuation2 {
    public final int kind;
    public ResultHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (kind) {
            case 0: {
                Optional optional;
                if (task.isFaulted()) {
                    Ln.w("AndroidPendingDeepLink", task.getError(), "getDynamicLink:onFailure");
                    optional = Optional.empty();
                } else {
                    optional = (Optional) task.getResult();
                }
                return optional;
            }
            case 1:
                if (task.isFaulted()) {
                    Ln.w("RemoteConfig", task.getError(), "Unable to fetch config");
                }
                return null;
            case 2: {
                CreatePostResponseJson json = (CreatePostResponseJson) task.getResult();
                Object result;
                try {
                    // Returns a task rather than a plain value, holding the post id; if reading
                    // the id throws, the catch logs it and yields a task with an empty Optional.
                    result = Task2.forResult(Optional.of(json.getId()));
                } catch (Exception e) {
                    Ln.e("FeedApiImpl", e, "Cannot deserialize Create Post response with id: " + json.getId());
                    result = Task2.forResult(Optional.empty());
                }
                return result;
            }
            case 3: {
                List list;
                if (task.isFaulted()) {
                    // A NoContentException means no training and gives an empty list; any other
                    // error is rethrown from the continuation.
                    if (!(task.getError() instanceof NoContentException)) {
                        throw task.getError();
                    }
                    list = Collections.emptyList();
                } else {
                    // A successful task gives a one-element list holding its result.
                    list = Collections.singletonList((RemoteTraining) task.getResult());
                }
                return list;
            }
            case 4:
                return ((FileUploadResponseJson) task.getResult()).url;
            case 5:
                // False when the task faulted or finished with a null result, true otherwise.
                return !task.isFaulted() && task.getResult() != null;
            case 6:
                // Copies the map's values into a new list, so later changes to the map do not
                // alter the returned list.
                return new ArrayList<>(((Map) task.getResult()).values());
            case 7:
                // Kinds 7 and 8 break out to the final return null; kind 8 logs a fault first.
                break;
            case 8:
                if (task.isFaulted()) {
                    Ln.e("TodayPresenter", task.getError(), "Failure when refreshing");
                }
                break;
            case 9: {
                o2_2 defaultValues = OnboardingPresenter.ignoredStepTypes;
                if (task.isFaulted()) {
                    Ln.w("OnboardingPresenter", task.getError(),
                            "fetchRemoteConfig failed with error " + task.getError().getMessage()
                            + ", ignoring error isForceLoading=[false]");
                }
                return null;
            }
            case 10: {
                Optional optional;
                if (!task.isFaulted() && task.getResult() != null) {
                    optional = Optional.of((Dravovio) task.getResult());
                } else {
                    // A fault and a null result both end here and give an empty Optional.
                    Ln.w("SecondaryTabConfigMapper", "Cannot fetch current skill track after onboarding completed!");
                    optional = Optional.empty();
                }
                return optional;
            }
            default: {
                // Any kind above 10 returns the unit value, GarviDexModel.INSTANCE.
                Executor executor = Task2.BACKGROUND_EXECUTOR;
                return GarviDexModel.INSTANCE;
            }
        }
        return null;
    }
}
