/*
 * Asks the backend, through functionApi.createRequest, to send the template named templateName to
 * the stored user's mail address. call() first checks its preconditions and makes sure a signed-in
 * or anonymous session exists. It merges the caller's data with user traits gathered by
 * traitsBuilder into a new map. Only after the sign-in task succeeds does it send the request with
 * the user's id, mail and display name, blocking until it completes. templateName and data are the
 * persisted state, and the four transient collaborators must be set before call().
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import util.Preconditions;

import app.analytics.UserTraitsBuilder;
import app.auth.UserAuthManager;
import app.storage.UserStorage;
import app.task.Task;
import app.task.Task2;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.TraitMap;

import traits.SessionTraits;
import traits.UserIdentityTraits;
import traits.UserProfileTraits;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * An operation that asks the backend to send a templated mail to the user's email address.
 */
public class SendMailOperation extends Operation {

    String templateName;
    /**
     * Optional extra template values; null is allowed and treated as empty.
     */
    Map<String, String> data;

    private transient BackendFunctionsApi functionApi;
    private transient UserTraitsBuilder traitsBuilder;
    private transient UserAuthManager userAuthManager;
    private transient UserStorage userStorage;


    public SendMailOperation(Builder builder) {
        templateName = builder.templateName;
        data = builder.data;
    }

    @SuppressWarnings("unused")
    public SendMailOperation() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void call() throws Exception {
        // Both checks run before any sign-in or network work, so a missing template name or mail
        // address fails the run at once.
        Preconditions.checkNotNull(templateName, "templateName==null");
        Preconditions.checkState(!b2_2.v0(userStorage.getUserMail()), "email==null");

        Task2<?> signInTask;
        // An existing anonymous or logged-in session is reused through an already-completed task.
        // Only a user with neither is signed in anonymously.
        if (userAuthManager.isAnonymous() || userAuthManager.isLoggedIn()) {
            signInTask = Task2.forResult(null);
        } else {
            signInTask = userAuthManager.signInAnonymously();
        }

        // A fresh map, so the trait values added below never change the caller's data map.
        Map<String, String> mutableData = new HashMap<>();
        if (data != null) {
            mutableData.putAll(data);
        }

        // collect the user traits and add them to the template data
        UserTraitsBuilder traitsBuilder = this.traitsBuilder;
        UserTraitsBuilder.TraitsCollector collector = traitsBuilder.new TraitsCollector();
        collector.addUserTraits();
        collector.addDeviceTraits();
        collector.addIdentityTraits();
        UserProfileTraits profileTraits = new UserProfileTraits(traitsBuilder.userProfile);
        TraitMap traits = collector.traits;
        traitsBuilder.sendChunkedTraits(profileTraits, traits);
        UserStorage builderStorage = traitsBuilder.userProfile;
        traitsBuilder.sendChunkedTraits(new SessionTraits(traitsBuilder.sessionStore), traits);
        traitsBuilder.sendChunkedTraits(new UserIdentityTraits(builderStorage), traits);
        traits.putAll(builderStorage.getAttributionParams());
        collector.addDbInitTraits();
        collector.addReferrerTraits();
        // Trait values are added after data, so a trait with the same key replaces the caller's
        // value. For example, data {plan=basic} and trait plan=2 give plan=2. Null trait values
        // are skipped and keep whatever data set.
        traits.forEach((property, value) -> putIfNotNull(mutableData, (String) property, value));

        // onSuccessTask runs requestTemplate only when sign-in succeeded. A failed sign-in fails
        // the awaited task without any backend request.
        CollectionUtils.awaitResult(signInTask.onSuccessTask((task) -> {
            return requestTemplate(mutableData, task);
        }));
    }

    /**
     * The user's id, mail and display name are read at request time, after sign-in has finished.
     * The task argument is not read.
     */
    public Task requestTemplate(Map data, Task<?> task) throws Exception {
        return functionApi.createRequest(templateName,
                userStorage.getUserId(),
                userStorage.getUserMail(),
                userStorage.getDisplayNameOr(null),
                data);
    }

    /**
     * Stores value.toString() under property and skips nulls, so no key is mapped to null.
     */
    static void putIfNotNull(Map map, String property, Object value) {
        if (value != null) {
            map.put(property, value.toString());
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    /////////////////////////////////////////////////////
    // equals/hashCode

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SendMailOperation that = (SendMailOperation) o;
        // templateName is compared null-safely, matching hashCode.
        return Objects.equals(templateName, that.templateName) &&
                Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(templateName, data);
    }

    @Override
    public String toString() {
        return "SendMailOperation{" + "templateName='" + templateName + '\'' + "data='" + data + '\'' + '}';
    }

    /////////////////////////////////////////////////
    // setters
    /////////////////////////////////////////////////

    public void setFunctionApi(BackendFunctionsApi functionApi) {
        this.functionApi = functionApi;
    }

    public void setTraitsBuilder(UserTraitsBuilder traitsBuilder) {
        this.traitsBuilder = traitsBuilder;
    }

    public void setUserAuthManager(UserAuthManager userAuthManager) {
        this.userAuthManager = userAuthManager;
    }

    public void setUserStorage(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    public static final class Builder {

        public String templateName;
        public Map<String, String> data;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }
}
