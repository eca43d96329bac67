/*
 * Rebuilds the cached tabs whenever the profile picture store reports a change. It relies on its
 * callbacks being a TabsProviderImpl.ProfileChangeHandler.
 */
package app.auth;

import app.profile.ProfilePictureStore;
import app.tabs.TabsProviderImpl;

import co.sylavik.shared.Ln;

public final class ProfileListener implements ProfilePictureStore.ProfilePictureListener {

    public final UserAuthManager.AuthCallbacks authCallbacks;

    public ProfileListener(UserAuthManager.AuthCallbacks authCallbacks) {
        this.authCallbacks = authCallbacks;
    }

    @Override
    public final void onChanged() {
        // This cast throws if the callbacks are any other AuthCallbacks implementation.
        TabsProviderImpl.ProfileChangeHandler handler = (TabsProviderImpl.ProfileChangeHandler) this.authCallbacks;
        Ln.i("TabsProviderImpl", "OnProfileChangedListener.onProfileChanged()", new Object[0]);
        handler.tabsProvider.updateCachedTabs();
    }
}
