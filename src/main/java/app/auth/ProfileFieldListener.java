/*
 * Rebuilds the cached tabs when one of four profile fields changes in storage and ignores every
 * other key. It assumes its callbacks object is a TabsProviderImpl.ProfileChangeHandler.
 */
package app.auth;

import app.storage.Storage;
import app.tabs.TabsProviderImpl;

import co.sylavik.shared.Ln;

public final class ProfileFieldListener implements Storage.Listener {

    public final UserAuthManager.AuthCallbacks authCallbacks;

    public ProfileFieldListener(UserAuthManager.AuthCallbacks authCallbacks) {
        this.authCallbacks = authCallbacks;
    }

    @Override
    public final void onStorageChanged(Storage storage, String str) {
        // Only full_name, profilePictureUrl, bio and isPrivate trigger a refresh; if the callbacks
        // are any other implementation, the cast below throws.
        if (str.equals("full_name") || str.equals("profilePictureUrl") || str.equals("bio") || str.equals("isPrivate")) {
            TabsProviderImpl.ProfileChangeHandler handler = (TabsProviderImpl.ProfileChangeHandler) this.authCallbacks;
            Ln.i("TabsProviderImpl", "OnProfileChangedListener.onProfileChanged()", new Object[0]);
            handler.tabsProvider.updateCachedTabs();
        }
    }
}
