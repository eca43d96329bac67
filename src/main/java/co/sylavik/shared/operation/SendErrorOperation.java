/*
 * Reports an error to the backend. call() derives a numeric id from tag and message and picks a
 * platform identifier. It sends these through functionApi.registerPurchase together with the
 * stored rcVersion value, the exception message, the stack trace and the app version, and blocks
 * until the request completes. The six string fields are the persisted state and are filled from a
 * Builder. The three transient collaborators must be injected through their setters before call().
 * Equality and hashing use the same six fields.
 */
package co.sylavik.shared.operation;

import androidx.activity.f_2;
import androidx.compose.ui.platform.b2_2;

import app.language.DeviceInfoProvider;
import app.storage.UserStorage;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;

import app.task.Task2;

/**
 * An operation to send error to the backend
 */
public class SendErrorOperation extends Operation {

    /**
     * Must be non-null, because call(), equals and hashCode all call methods on it. tag is
     * dereferenced directly in equals as well.
     */
    private String message;
    private String tag;
    private String stacktrace;
    private String exceptionMessage;
    private String appVersion;
    private String platform;

    private transient BackendFunctionsApi functionApi;
    private transient UserStorage userStorage;
    private transient DeviceInfoProvider deviceInfoProvider;


    /**
     * Copies the builder's field references once. The builder has no build method, so this
     * constructor is how instances are made from it.
     */
    public SendErrorOperation(Builder builder) {
        message = builder.message;
        tag = builder.tag;
        stacktrace = builder.stacktrace;
        exceptionMessage = builder.exceptionMessage;
        appVersion = builder.appVersion;
        platform = builder.platform;
    }

    @SuppressWarnings("unused")
    public SendErrorOperation() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void call() throws Exception {
        // the error id is derived from the message, the tag and the platform name
        int id = f_2.c(tag, message.hashCode() * 31, 31);
        deviceInfoProvider.isIos();
        id += "android".hashCode();
        String identifier;
        // A platform set on the builder is sent as given when b2_2.t0 accepts it; otherwise the
        // identifier is "android".
        if (b2_2.t0(platform)) {
            identifier = platform;
        } else {
            deviceInfoProvider.isIos();
            identifier = "android";
        }
        // The id is sent in decimal form, e.g. -123 becomes "-123". The rcVersion lookup falls
        // back to the given default when the store holds no value.
        app.task.Task<Void> task = functionApi.registerPurchase(Integer.toString(id),
                tag,
                message,
                identifier,
                userStorage.store.getString("rcVersion", ""),
                exceptionMessage,
                stacktrace,
                appVersion);

        CollectionUtils.awaitResult(task);
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SendErrorOperation)) {
            return false;
        }

        SendErrorOperation that = (SendErrorOperation) other;

        // message and tag are compared with equals directly and the other four fields with
        // Objects.equals, so only those four may be null here.
        if (!message.equals(that.message)) {
            return false;
        }
        if (!tag.equals(that.tag)) {
            return false;
        }
        if (!Objects.equals(stacktrace, that.stacktrace)) {
            return false;
        }
        if (!Objects.equals(exceptionMessage, that.exceptionMessage)) {
            return false;
        }
        if (!Objects.equals(appVersion, that.appVersion)) {
            return false;
        }
        return Objects.equals(platform, that.platform);
    }

    @Override
    public int hashCode() {
        // Starts from the same f_2.c value that call() uses for the id, then folds in the four
        // nullable fields, each null adding 0.
        int result = f_2.c(tag, message.hashCode() * 31, 31);
        result += stacktrace != null ? stacktrace.hashCode() : 0;
        result = 31 * result + (exceptionMessage != null ? exceptionMessage.hashCode() : 0);
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (platform != null ? platform.hashCode() : 0);
        return result;
    }

    /////////////////////////////////////////////////
    // setters
    /////////////////////////////////////////////////

    public void setFunctionApi(BackendFunctionsApi functionApi) {
        this.functionApi = functionApi;
    }

    public void setUserStorage(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    public void setDeviceInfoProvider(DeviceInfoProvider appInfoProvider) {
        this.deviceInfoProvider = appInfoProvider;
    }

    @Override
    public String toString() {
        return "SendErrorOperation{" +
                "message='" + message + '\'' +
                ", tag='" + tag + '\'' +
                ", stacktrace='" + stacktrace + '\'' +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }

    /**
     * Plain holder with public fields: set them, then pass the holder to the SendErrorOperation
     * constructor.
     */
    public static final class Builder {
        public String message;
        public String tag;
        public String exceptionMessage;
        public String stacktrace;
        public String appVersion;
        public String platform;
    }
}
