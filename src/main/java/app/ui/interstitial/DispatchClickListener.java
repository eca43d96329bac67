/*
 * One click listener class that runs one of four screen actions, chosen by which, on the two
 * objects captured at construction. The actions are a negative button on the interstitial, a menu
 * item, a share, or the letter web view for a skill level. Any which other than 0, 1 or 2 takes
 * the default branch, and first and second must match the casts of the branch taken.
 */
package app.ui.interstitial;

import android.view.MenuItem;
import android.view.View;

import app.holder.ClickHolder;
import app.model.Marker;
import app.sharemedia.ShareMediaHandler;

import co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.share.GenericShareActivity;
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;
import co.sylavik.shared.data.SkillLevel;

public final class DispatchClickListener implements View.OnClickListener {

    // Selects which handler runs; first and second are its captured values.
    public final int which;

    public final Object first;

    public final Object second;

    public DispatchClickListener(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        Object second = this.second;
        Object first = this.first;
        switch (which) {
            case 0:
                InterstitialLifeSumFragment interstitialLifeSumFragment = (InterstitialLifeSumFragment) first;
                ClickHolder clickHolder = (ClickHolder) second;
                // The presenter is told first. Then the fragment handles the click, with the
                // holder's payload taken as a Marker and the NEGATIVE_BUTTON type.
                interstitialLifeSumFragment.getPresenter().onNegativeButtonClicked();
                interstitialLifeSumFragment.handleButtonClick((Marker) clickHolder.payload, InterstitialLifeSumFragment.ButtonType.NEGATIVE_BUTTON);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) first;
                MenuItem menuItem = (MenuItem) second;
                // Routes the click through the activity's menu handling as if the item had been
                // selected; the boolean result is ignored.
                mainActivity.onOptionsItemSelected(menuItem);
                return;
            case 2:
                GenericShareActivity genericShareActivity = (GenericShareActivity) first;
                ShareMediaHandler media = (ShareMediaHandler) second;
                genericShareActivity.share(media);
                return;
            default:
                ContentAudioFragment.showLetterWebView((ContentAudioFragment) first, (SkillLevel) second);
                return;
        }
    }
}
