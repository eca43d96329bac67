/*
 * Adapts finished tasks into the next value, with `kind` fixed at construction choosing which
 * handling `continueWith` applies. Some kinds map results: comment JSON becomes domain objects,
 * sign-in results become sign-in data, and notifications give an unseen count. Others turn faults
 * into fallbacks, log lines or a rethrown `ApiException`. Any kind without its own case unwraps an
 * optional script into a new task.
 */
package app.app.continuations;

import authcore.AuthUser;
import authcore.SignInResult;
import app.auth.AuthProvider;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.feature.common.feed.data.model.json.CommentJson;
import co.sylavik.shared.feature.notification.feed.data.model.NotificationsJson;
import co.sylavik.shared.ruleengine.manager.ScriptException;
import app.onboarding2.OnboardingPresenter;
import app.operation.OperationFilter;
import app.task.Continuation;
import app.task.Task;

import com.google.common.collect.o2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class ApiTask implements Continuation {

    /**
     * Values 0 to 10 pick a case; any other value reaches the script handling after the switch.
     */
    public final int kind;

    public ApiTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object continueWith(final Task task) {
        switch (this.kind) {
            case 0:
                // Each comment is mapped on its own, so one bad element is logged and dropped
                // rather than failing the list; three comments with one failing give a list of
                // two.
                final List<CommentJson> comments = (List) task.getResult();
                ArrayList<Object> result = new ArrayList<>();
                for (final CommentJson json : comments) {
                    try {
                        result.add(json.mapToDomain());
                    } catch (Exception error) {
                        Ln.e("FeedApiImpl", error, "Cannot deserialize Comment");
                    }
                }
                return Task.forResult(result);
            case 1:
                // No fault check here, so the task must have succeeded with a non-null sign-in
                // result.
                AuthUser user = ((SignInResult) task.getResult()).getUser();
                Ln.i("UserAuthManager", "User signed in anonymously to: %s", user.getId());
                AuthProvider.SignInData data = new AuthProvider.SignInData();
                data.id = user.getId();
                return data;
            case 2:
                if (task.isFaulted()) {
                    Ln.w("ManagerModule", "Unable to cache subscription history");
                }
                return null;
            case 3:
                return null;
            case 4:
                if (task.isFaulted()) {
                    final Exception e = task.getError();
                    // Other exceptions are wrapped so callers only see `ApiException`; `rethrow`
                    // lets it escape a method that declares no checked exceptions.
                    throw rethrow((e instanceof ApiException) ? ((ApiException) e) : new ApiException(e));
                }
                return task.getResult();
            case 5:
                List services;
                if (task.isFaulted()) {
                    Ln.w("CirclesRepositoryImpl", task.getError(), "Unable to get circles form CachedCirclesConfigProvider - returning empty list.");
                    // A failed lookup is turned into an empty list, so the error does not reach
                    // later steps.
                    services = Collections.emptyList();
                } else {
                    services = (List) task.getResult();
                }
                return services;
            case 6:
                // Returns an `Optional` holding the first element the filter accepts, or an empty
                // `Optional` if none does.
                return ((List) task.getResult()).stream().filter(new OperationFilter(11)).findFirst();
            case 7:
                if (task.isFaulted()) {
                    final Exception e2 = task.getError();
                    Ln.w("PostDetailsPresenter", e2, "Cannot load comments from the network");
                }
                return null;
            case 8:
                if (task.isFaulted()) {
                    // A failed fetch counts as zero unseen.
                    return 0;
                }
                return ((NotificationsJson) task.getResult()).unseen;
            case 9:
                return null;
            // Breaking here leaves the switch and continues into the script handling below; its
            // place before case 10 does not change that.
            default:
                break;
            case 10:
                // Reads the presenter's static field; the value is not used.
                o2_2 ignoredStepTypes = OnboardingPresenter.ignoredStepTypes;
                if (task.isFaulted()) {
                    Ln.d("OnboardingPresenter", task.getError(), "observing error while applyingOnboarding");
                }
                return null;
        }
        // A present script becomes a succeeded task with its text, and an empty one becomes a
        // faulted task with a `ScriptException`.
        Optional<String> script = (Optional<String>) task.getResult();
        if (script.isPresent()) {
            return Task.forResult(script.get());
        }
        return Task.forError(new ScriptException("Empty script."));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is erased, so the same exception object is thrown unchanged; the
        // `RuntimeException` return type only lets callers write `throw rethrow(...)`.
        throw (T) thrown;
    }
}
