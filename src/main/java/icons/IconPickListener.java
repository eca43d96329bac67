package icons;

import app.async.DefaultDialogCallback;

import co.sylavik.app.ui.screen.createhabit.CreateMedFragment;

/**
 * Hears the subscribe dialog a locked habit icon opened on the habit form: once a purchase went
 * through, the form's icons are shown unlocked so they can be picked.
 */
public final class IconPickListener extends DefaultDialogCallback {
    public final CreateMedFragment fragment;

    public IconPickListener(CreateMedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String productId, boolean restored) {
        if (fragment.iconAdapter != null) {
            fragment.showItems(UnlockedIcons.copy(fragment.iconAdapter.items));
        }
    }
}
