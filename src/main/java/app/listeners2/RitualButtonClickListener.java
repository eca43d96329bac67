/*
 * One click listener serves several ritual-detail buttons, and the kind given at construction
 * picks the behavior. Kind 0 starts LorviTroActivity for the first day item, kind 1 opens the
 * alarm time picker, and kind 2 asks the presenter to refresh the ritual status. Any other value
 * opens EditRitualActivity. The two started activities report back to the fragment under request
 * codes 1 and 2.
 */
package app.listeners2;

import android.view.View;
import co.sylavik.app.ui.screen.editritual.EditRitualActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.app.ui.views.RippleAnimatedTextView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;

public final class RitualButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final RitualDetailFragment fragment;

    public RitualButtonClickListener(RitualDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Needs both a loaded ritual and at least one day item, because the intent uses
                // the first item's title; if either is missing, the click does nothing.
                if ((fragment.ritual != null) && !fragment.getDayItems().isEmpty()) {
                    androidx.fragment.app.n_2 activity = fragment.getActivity();
                    Ritual ritual = fragment.ritual;
                    // The ritual field is read a second time here, and this Kotlin check throws if
                    // that read is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(ritual);
                    // Request code 1 marks the result of this activity; false is passed as the
                    // last argument of createIntent.
                    fragment.startActivityForResult(LorviTroActivity.createIntent(ritual.getRowIdValue(), activity, fragment.getDayItems().get(0).title, false), 1);
                }
                break;
            case 1: {
                int i2 = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null ritual means the data has not loaded yet, so the click is logged and
                // ignored instead of reaching the picker.
                if (fragment.ritual != null) {
                    RippleAnimatedTextView rippleAnimatedTextView = fragment.getBinding().alarmTimeTextView;
                    // Removes any pending press and release runnables on the alarm text view and
                    // clears its pressed state before the picker opens.
                    rippleAnimatedTextView.removeCallbacks(rippleAnimatedTextView.pressRunnable);
                    rippleAnimatedTextView.removeCallbacks(rippleAnimatedTextView.releaseRunnable);
                    rippleAnimatedTextView.setPressed(false);
                    // The presenter records the alarm tutorial as shown before the picker is
                    // opened.
                    fragment.getPresenter().onRitualAlarmTutorialShown();
                    fragment.showAlarmTimePicker();
                } else {
                    Ln.e("RitualDetailFragment", "Possible race condition when going from PopupAlarmActivity -> AldeVanFragment. The setData might not have been loaded already, but the user already clicked on binding.alarmTimeTextView. This error message is to monitor if the behavior of the app retains (previously was causing a crash).");
                }
                break;
            }
            case 2:
                int i3 = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getPresenter().refreshRitualStatus();
                break;
            default:
                int i4 = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any kind other than 0, 1 or 2 lands here and opens the ritual editor for this
                // fragment's ritual id with request code 2.
                fragment.startActivityForResult(EditRitualActivity.createRitualIntent(fragment.getActivity(), fragment.getRitualId()), 2);
                break;
        }
    }
}
