/*
 * Calls UserRemoteApi.removeDevice with the device id and a token taken from
 * deviceTokenProvider.getLanguageName(), then waits on the result. The three providers are
 * transient, set through setters, and used in call() without null checks.
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import app.language.LanguageSource;
import app.language.DeviceInfoProvider;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.CollectionUtils;

public class FcmTokenOperation extends Operation {

    private transient DeviceInfoProvider deviceInfoProvider;
    private transient LanguageSource deviceTokenProvider;
    private transient UserRemoteApi userApi;

    @Override
    public void call() throws Exception {
        final String token = deviceTokenProvider.getLanguageName();

        // A token that fails this check throws TokenMissingException, which shouldReRunOnThrowable
        // accepts alongside ApiException.
        if (b2_2.v0(token)) {
            throw new TokenMissingException();
        }

        CollectionUtils.awaitResult(userApi.removeDevice(deviceInfoProvider.getDeviceId(), token));
    }

    public void setDeviceInfoProvider(DeviceInfoProvider deviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public void setDeviceTokenProvider(LanguageSource deviceTokenProvider) {
        this.deviceTokenProvider = deviceTokenProvider;
    }

    public void setUserApi(UserRemoteApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException ||
                throwable instanceof TokenMissingException;
    }

    @Override
    public String toString() {
        return "FcmTokenOperation{" +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof FcmTokenOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Marker exception with no fields, thrown only when the token is missing.
     */
    public static final class TokenMissingException extends Exception {
    }
}
