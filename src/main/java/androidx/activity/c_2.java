/*
 * Lets one Function0 type stand for several deferred actions, chosen by c and applied to d:
 * releasing audio players, opening a ringtone chooser, or calling static helpers whose results are
 * returned. invoke() casts d to the type its case expects, so a mismatched pair throws
 * ClassCastException. Ids outside 0 to 6 all fall to the default, which expects a
 * RingtoneListView.
 */
package androidx.activity;

import co.sylavik.app.alarm.AlarmHeadService;
import co.sylavik.app.ui.screen.createritual.CreateRitualFragment;
import co.sylavik.app.ui.screen.createritual.RitualRingtoneListener;
import co.sylavik.app.ui.screen.editritual.EditRitualFragment;
import co.sylavik.app.ui.views.RingtoneListView;

import app.clicks.RingtoneChooserDialog;

import java.util.concurrent.TimeUnit;

import co.sylavik.shared.billing.WebFloatingButtonTracker;

import app.garvolix.GarvoLixFragment;

import audio.Releasable;
import sound.SoundManager;

// Runs one of several deferred actions and returns its result.
public final class c_2 implements kotlin.jvm.functions.Function0 {
    // Selects the action that invoke() performs.
    public final int c;
    // The object the selected action acts on.
    public final Object d;

    /**
     * Takes the target before the id, the opposite of the field order.
     */
    public c_2(Object target, int id) {
        this.c = id;
        this.d = target;
    }

    /**
     * Cases 0 and 3 return the called method's result; every other case returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        switch (c) {
            case 0: {
                return ComponentActivity.P((ComponentActivity) d);
                
            }
            case 1: {
                ((AlarmHeadService) d).releasable.release(0);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                CreateRitualFragment fragment = (CreateRitualFragment) d;
                
                final RitualRingtoneListener listener = new RitualRingtoneListener(fragment);
                // As the edit screen's chooser: the ritual's alarm sound checked, the synced extra
                // sounds locked unless premium.
                new RingtoneChooserDialog(fragment.requireActivity(), fragment.ritual.getAlarmFileName(), listener, fragment.ringtoneTables, fragment.userStorage.isPremium()).show();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                return EditRitualFragment.resetAlarmStyleToSimple((EditRitualFragment) d);
                
            }
            case 4: {
                Releasable releasable = (Releasable) d;
               
                releasable.release(0);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                GarvoLixFragment fragment = (GarvoLixFragment) d;

                // isAdded() gates the call, so a fragment that is not added does nothing but still
                // returns Unit.
                if (fragment.isAdded()) {
                    fragment.handleFloatingButtonClick(WebFloatingButtonTracker.TrackingType.SHOW, fragment.getCleanDeeplink());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Releasable releasable = ((SoundManager) d).releasable;
                
                if (releasable != null) {
                // TimeUnit.SECONDS.toMillis(5) is 5000, so this release gets 5000 where cases 1, 4
                // and the default pass 0; a null releasable skips the call.
                releasable.release((int) TimeUnit.SECONDS.toMillis(5));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                RingtoneListView view = (RingtoneListView) d;

                final Releasable player = view.mediaPlayer;
                // Skips the release when no player is set.
                if (player != null) {
                    player.release(0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
