package icons;

import app.async.DefaultDialogCallback;
import app.habit.flags.HabitFlags;

import co.sylavik.app.ui.screen.createhabit.CreateHabitFragment;

import java.util.ArrayList;

/**
 * Hears the subscribe dialog a locked habit icon opened on the create-habit form: once a purchase
 * went through, the form's icons are shown unlocked and the icon that asked is applied to the
 * habit.
 */
public final class IconUnlockCallback extends DefaultDialogCallback {
    public final CreateHabitFragment fragment;
    /** The title (icon URI) of the locked icon that was tapped. */
    public final String iconTitle;

    public IconUnlockCallback(CreateHabitFragment fragment, String iconTitle) {
        this.fragment = fragment;
        this.iconTitle = iconTitle;
    }

    @Override
    public void onSuccess(String productId, boolean restored) {
        if (fragment.iconAdapter == null) {
            return;
        }
        ArrayList<HabitFlags> unlocked = UnlockedIcons.copy(fragment.iconAdapter.items);
        fragment.showItems(unlocked);
        for (HabitFlags item : unlocked) {
            if (item.title.equals(iconTitle)) {
                fragment.habitPresenter.setSuggestion(item);
                return;
            }
        }
    }
}
