/*
 * The final int index decides what get() returns. Index 0 returns the value of mainProvider from a
 * resolved RemoteConfigProvider. Index 1 returns a new SignOutOnAuthIdMismatchUpdate, given the
 * provider unresolved. Any other index returns the resolved DateTimeProvider after passing it to
 * c70.w_2.l.
 */
package app.factories;

import javax.inject.Provider;
import app.config.remote.RemoteConfigProvider;
import time.DateTimeProvider;
import app.updates.SignOutOnAuthIdMismatchUpdate;

public final class ConfigProviderFactory implements dagger.internal.Provider {
    public final int $switching_field;
    public final Provider provider;

    public final Object object;

    public ConfigProviderFactory(int i, Object tmp, Provider tmp2) {
        this.$switching_field = i;
        this.provider = tmp2;
        this.object = tmp;
    }

    @Override
    public final Object get() {
        int codecType = this.$switching_field;
        Provider capacity = this.provider;
        switch (codecType) {
            case 0:
                return ((RemoteConfigProvider) capacity.get()).mainProvider.get();
            case 1:
                return new SignOutOnAuthIdMismatchUpdate(capacity);
            default:
                final DateTimeProvider dateTimeProvider = (DateTimeProvider) capacity.get();
                c70.w_2.l(dateTimeProvider);
                return dateTimeProvider;
        }
    }
}
