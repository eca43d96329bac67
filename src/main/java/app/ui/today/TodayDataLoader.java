/*
 * A RitualsStateObserver that wraps each rituals state with the current tabs from ScreenHooks. The
 * hooks come through a dagger Lazy, so they are created on the first wrapState call and not at
 * construction. wrapState is synchronized, so concurrent calls wrap one at a time.
 */
package app.ui.today;

import co.sylavik.shared.config.Feature;

import app.storage.BooleanPreference;
import app.onboarding.ScreenHooks;
import app.today.sections.RitualsState;
import app.today.sections.RitualsStateObserver;
import dagger.Lazy;

public final class TodayDataLoader extends RitualsStateObserver {
    public final Lazy<ScreenHooks> dataProvider;

    public TodayDataLoader(Feature feature, BooleanPreference booleanPreference, Lazy<ScreenHooks> instanceProvider) {
        super(feature, booleanPreference);
        this.dataProvider = instanceProvider;
    }

    @Override
    public final synchronized RitualsState.Wrapped wrapState(RitualsState ritualsState) {
        return new RitualsState.Wrapped(ritualsState, this.dataProvider.get().getTabs());
    }
}
