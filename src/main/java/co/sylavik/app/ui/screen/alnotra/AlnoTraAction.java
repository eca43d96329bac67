/*
 * Runs one of four unrelated actions against the object bound at creation and the object passed to
 * accept, chosen by the kind given to the constructor. Kind 0 styles a fragment's call-to-action
 * card and button. Kind 1 stores a list of days on the activity. Kind 2 dismisses an available
 * feed card. Any other kind finishes a bold goal-choice onboarding step. Each branch casts both
 * objects without checks, so callers must pair the kind with matching types, or accept throws
 * ClassCastException.
 */
package co.sylavik.app.ui.screen.alnotra;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.OnboardingGoalChoiceBoldBinding;
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import co.sylavik.shared.data.OnboardingStepBravoFen;

import com.google.android.material.button.MaterialButton;

import feed2.FeedItem;

import functional.Consumer2;

import kotlin.jvm.internal.Intrinsics;

import onboarding.AnimationEndCallback;
import onboarding.OnboardingListener;
import onboarding.OnboardingStepGoalBoldChoiceFragment;
import onboarding.OnboardingStepGoalBoldChoiceFragment.ContinueAction;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

/**
 * Consumer whose behaviour is chosen by {@code kind}; {@code target} is the object bound at creation.
 */
public final class AlnoTraAction implements Consumer2 {
    /**
     * Values other than 0, 1 and 2 all fall through to the onboarding branch.
     */
    public final int kind;
    /**
     * Cast per kind: a BaseAlnoTraFragment for 0, a List of day names for 1, a BaseViewHolder for
     * 2, and an OnboardingStepGoalBoldChoiceFragment otherwise.
     */
    public final Object target;

    public AlnoTraAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BaseAlnoTraFragment<?> fragment = (BaseAlnoTraFragment<?>) obj2;
                BaseAlnoTraFragment.CtaViewsHolder holder = (BaseAlnoTraFragment.CtaViewsHolder) obj;
                holder.cardView.setCardBackgroundColor(fragment.cardBackgroundColor);
                // The first matching state wins, so the disabled state (negative state_enabled)
                // comes first and maps to gray. The empty state array matches every state, so it
                // must stay last; it gives enabled buttons the fragment's ctaColor.
                ColorStateList tintList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[0]}, new int[]{Color.GRAY, fragment.ctaColor});
                MaterialButton materialButton = holder.ctaButton;
                ViewCompat.Api21Impl.setBackgroundTintList(materialButton, tintList);
                // Toggle twice so the button redraws with the new tint.
                materialButton.setEnabled(!materialButton.isEnabled());
                materialButton.setEnabled(!materialButton.isEnabled());
                // -1 is the ARGB int 0xFFFFFFFF, opaque white, used in both the enabled and
                // disabled states.
                materialButton.setTextColor(-1);
                return;
            case 1:
                AlnoTraActivity alnoTraActivity = (AlnoTraActivity) obj;
                // Copying gives the activity its own ArrayList, so later changes to the bound list
                // do not reach selectedDays.
                alnoTraActivity.selectedDays = new ArrayList(((List) obj2));
                return;
            case 2:
                BaseViewHolder baseViewHolder = (BaseViewHolder) obj2;
                FeedItem feedItem = (FeedItem) obj;
                if (feedItem.isAvailable()) {
                    baseViewHolder.listener.dismissCard(feedItem);
                    return;
                }
                return;
            default:
                OnboardingStepGoalBoldChoiceFragment onboardingStepGoalBoldChoiceFragment = (OnboardingStepGoalBoldChoiceFragment) obj2;
                OnboardingStepBravoFen.Choice choice = (OnboardingStepBravoFen.Choice) obj;
                OnboardingListener onboardingListener = onboardingStepGoalBoldChoiceFragment.getHost();
                if (onboardingListener != null) {
                    onboardingListener.onStepCompleted();
                }
                // The host is fetched again instead of reused. When it is null, both notifications
                // are skipped, but the fade-out below still runs.
                OnboardingListener onboardingListener2 = onboardingStepGoalBoldChoiceFragment.getHost();
                if (onboardingListener2 != null) {
                    OnboardingStepBravoFen onboardingStepBravoFen = onboardingStepGoalBoldChoiceFragment.onboardingStepBravoFen;
                    // When a host is set, bravoFen must be initialized, or this throws
                    // UninitializedPropertyAccessException.
                    if (onboardingStepBravoFen != null) {
                        onboardingListener2.onGoalSelected(choice, onboardingStepBravoFen.getKey());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("onboardingStepBravoFen");
                        throw null;
                    }
                }
                // Only the list's fade gets the end listener, so the continue action hangs on that
                // one animation; the title and subtitle fades carry no callback.
                ContinueAction continueAction = new ContinueAction(onboardingStepGoalBoldChoiceFragment);
                OnboardingGoalChoiceBoldBinding fragmentOnboardingStepGoalBoldChoiceBinding = onboardingStepGoalBoldChoiceFragment.binding;
                if (fragmentOnboardingStepGoalBoldChoiceBinding != null) {
                    TextView textView = fragmentOnboardingStepGoalBoldChoiceBinding.titleTextView;
                    OnboardingStepGoalBoldChoiceFragment.fadeOutDelayed(textView);
                    TextView textView2 = fragmentOnboardingStepGoalBoldChoiceBinding.subtitleTextView;
                    OnboardingStepGoalBoldChoiceFragment.fadeOutDelayed(textView2);
                    RecyclerView recyclerView = fragmentOnboardingStepGoalBoldChoiceBinding.itemsRecyclerView;
                    OnboardingStepGoalBoldChoiceFragment.fadeOutDelayed(recyclerView).setListener(new AnimationEndCallback(continueAction));
                    return;
                }
                // Reached when the view binding is null. By then the host has already been
                // notified of the completed step and the selected goal.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
