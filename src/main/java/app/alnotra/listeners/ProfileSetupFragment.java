/*
 * Account setup step. It shows a tinted icon, a title, a description and a setup button whose
 * clicks go to a ClickDispatcher2 in mode 1. onCreate reads the isHosting argument, which
 * onViewBound uses to switch to the host texts, and injects an analytics tracker. A result for
 * request code 1 with RESULT_OK advances to the next step; any other result leaves the user on
 * this screen.
 */
package app.alnotra.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsTracker;
import app.binding2.CommunityBase;
import app.clicks.ClickDispatcher2;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.ui.dispatch.ContinuationAdapter;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.alnotra.BaseAlnoTraFragment;
import co.sylavik.app.ui.views.ViewUtils;

public class ProfileSetupFragment extends BaseAlnoTraFragment {
    public AnalyticsTracker setupHelper;
    public boolean isHosting = false;

    @Override
    public final String getScreenName() {
        return "ProfileSetupFragment";
    }

    @Override
    public final ImageView getBackgroundImageView() {
        return ((CommunityBase) binding).backgroundLayout.backgroundImage;
    }

    @Override
    public final Toolbar getToolbar() {
        return ((CommunityBase) binding).toolbarLayout.toolbar;
    }

    @Override
    public final void onViewBound(final ViewDataBinding binding, Bundle savedInstanceState) {
        CommunityBase setupBinding = (CommunityBase) binding;
        super.onViewBound(setupBinding, savedInstanceState);

        // Only the hosting case overrides the texts; otherwise the title and description keep
        // whatever they already hold.
        if (isHosting) {
            setupBinding.title.setText(R.string.live_challenge_host_setup_account_title);
            setupBinding.description.setText(R.string.live_challenge_host_setup_account_description);
        }

        // The profile icon is tinted with the call-to-action colour before it is set.
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_live_challenge_profile_setup);
        int color = ctaColor;
        drawable = ViewUtils.tintDrawable(drawable, color);
        setupBinding.icon.setImageDrawable(drawable);
        // Click handling is delegated to ClickDispatcher2, built with this fragment and mode 1.
        ClickDispatcher2 accountSetupClick = new ClickDispatcher2(this, 1);
        setupBinding.setupButton.setOnClickListener(accountSetupClick);
    }

    @Override
    public final void setupViews(ViewDataBinding binding, boolean forceTint) {

        CommunityBase setupBinding = (CommunityBase) binding;
        super.setupViews(setupBinding, forceTint);

        // Colours are applied after the base setupViews: the title in black_two and the
        // description in the 80 percent variant.
        int color = ContextCompat.getColor(this.requireContext(), R.color.black_two);
        setupBinding.title.setTextColor(color);

        color = ContextCompat.getColor(this.requireContext(), R.color.black_two_80pc);
        setupBinding.description.setTextColor(color);

        TextView accountSetupButton = setupBinding.setupButton;
        int viewColorTint = ctaColor;


        // The button is tinted with ctaColor and its text is set to -1, which as a colour int is
        // opaque white, 0xFFFFFFFF.
        ViewUtils.setTintColor(viewColorTint, accountSetupButton);

        accountSetupButton = setupBinding.setupButton;
        accountSetupButton.setTextColor(-1);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data0) {
        super.onActivityResult(requestCode, resultCode, data0);
        // Both conditions must hold; a cancelled result or another request code does nothing
        // beyond the base call.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            this.goToNextStep();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the fragment has no arguments or the isHosting key is absent.
        boolean hosting = false;
        Bundle arguments = getArguments();

        if (arguments != null) {
            if (arguments.getBoolean("isHosting", false)) {
                hosting = true;
            }
        }

        isHosting = hosting;

        ActivityComponent component = (ActivityComponent) ActivityComponentFactory.from(this.getActivity());
        ContinuationAdapter adapter = new ContinuationAdapter(this);
        // Resolved through a fragment-scoped component created from this fragment.
        setupHelper = component
                .plus(adapter)
                .appComponent.analyticsProvider.get();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_profile_setup;
    }
}
