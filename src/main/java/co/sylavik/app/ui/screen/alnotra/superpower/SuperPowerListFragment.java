/*
 * Shows a two-column grid of super power cards for one challenge and reports the user's choice
 * back through a presenter. onCreate takes the presenter and picture provider from the activity's
 * injected component and builds the view state. onViewBound then attaches the view and asks the
 * presenter to load the challenge. The presenter calls back to fill the items
 * (showSelectedSuperPowers), mark selections (showSuperPowers), set the count (showProgress) and
 * open a card's in-app message dialog (showChallengeTitle). The toolbar badge reads the selected
 * count and item count from the view state, and it is refreshed through invalidateOptionsMenu.
 */
package co.sylavik.app.ui.screen.alnotra.superpower;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.camera.impl.DispatchingCallback;
import compat.ContextCompatHelper;
import app.binding2.FragmentSuperPowerListBinding;
import app.ui.dispatch.ContinuationAdapter;
import app.inappmessage.FragmentIntentLauncher;
import app.inappmessage.InAppMessageBuilder;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;
import powerup.PowerUpDialogHelper;
import powerup.HeaderFadeListener;
import powerup.SuperPowerCardListener;
import superpower.SuperPowerListPresenterBase;
import superpower.SuperPowerListView;
import app.superpower.ObservableViewState;
import app.superpower.SuperPowerViewModel;
import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.alnotra.BaseAlnoTraFragment;
import co.sylavik.app.ui.screen.alnotra.AlnoTraActivity;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.data.superpower.SuperPower;
import co.sylavik.shared.util.RuntimeAssert;

import com.evernote.android.state.State;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * The fragment showing a list of {@link SuperPower}s
 */

public class SuperPowerListFragment extends BaseAlnoTraFragment implements SuperPowerListView {
    public static final float gridSpacing = DisplayUtils.dpToPx(4);

    /**
     * Kept across recreation by the state library; on first creation it comes from the
     * "superPowerId" argument, and it is passed to the presenter once the items are filled.
     */
    @State
    String                          superPowerId;

    public                            SuperPowerListPresenterBase presenter;
    /**
     * Copied from the activity's isSingleStep; it sets the initial loading flag and chooses what
     * finishStep does.
     */
    public                            boolean                  fromOnboarding;
    /**
     * Created on the first dialog open and then reused.
     */
    public                            PowerUpDialogHelper      dialogHelper;
    /**
     * May be null: it is wrapped as an empty Optional for loading and becomes an empty string in
     * the dialog mappings.
     */
    public                            String                   feedId;
    public                            ObservableViewState      viewModel;
    public                            ChallengePictureProvider picturePathResolver;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_super_power_list;
    }

    @Override
    public final String getScreenName2() {
        return "SuperPowerListFragment";
    }

    @Override
    public final String getScreenName() {
        return "SuperPowerListFragment";
    }

    /**
     * The cast holds because this fragment's layout is fragment_super_power_list; the CTA views
     * come from its included cta layout.
     */
    @Override
    public final CtaViewsHolder getCtaViewsHolder() {
        FragmentSuperPowerListBinding binding = (FragmentSuperPowerListBinding) this.binding;
        return new CtaViewsHolder(binding.ctaLayout.ctaContainer, binding.ctaLayout.ctaButton);
    }

    @Override
    public final void setupActivity(AlnoTraActivity activity) {
        super.setupActivity(activity);
        // onViewBound reads both values, so they must be set before the view is bound.
        feedId = activity.getSolneZoFeedIdToShare();
        fromOnboarding = activity.isSingleStep();
    }

    @Override
    public final void onViewBound(ViewDataBinding binding, Bundle savedInstanceState) {
        FragmentSuperPowerListBinding fragmentBinding = (FragmentSuperPowerListBinding) binding;
        super.onViewBound(fragmentBinding, savedInstanceState);
        fragmentBinding.setViewModel(viewModel);
        presenter.attachView(this);

        // challengeUid is inherited from the base fragment.
        presenter.loadChallenge(challengeUid, Optional.ofNullable(feedId));

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2);
        fragmentBinding.recyclerView.setLayoutManager(layoutManager);

        fragmentBinding.ctaLayout.ctaButton.setOnClickListener(x -> finishStep());

        // During onboarding the screen starts in the loading state.
        viewModel.isLoading = fromOnboarding;
        viewModel.notifyPropertyChanged(63);

        HeaderFadeListener headerFadeListener = new HeaderFadeListener(fragmentBinding);
        fragmentBinding.appBar.a(headerFadeListener);

        // The title uses the count at bind time, for example 3 gives the minimum-power string with
        // "3" and 0 gives the no-minimum string; later showProgress calls do not change it.
        int itemCount = viewModel.itemCount;
        String title = itemCount > 0 ? getString(R.string.power_up_minimum_power_number_short, String.valueOf(itemCount)) : getString(R.string.power_up_no_minimum_power_number_short);

        ((FragmentSuperPowerListBinding) this.binding).collapsingToolbar.setTitle(title);
        fragmentBinding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.Widget_SylaVik_BoldOnboarding_CollapsingToolbarLayout_Collapsed);
        fragmentBinding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.Widget_SylaVik_BoldOnboarding_CollapsingToolbarLayout_Expanded);
    }

    @Override
    public final void setupViews(ViewDataBinding binding, boolean firstTime) {
        FragmentSuperPowerListBinding fragmentBinding = (FragmentSuperPowerListBinding) binding;
        super.setupViews(fragmentBinding, firstTime);
        fragmentBinding.appBar.setBackgroundColor(backgroundColor);

        CollapsingToolbarLayout collapsingToolbarLayout = fragmentBinding.collapsingToolbar;
        // The collapsed and expanded titles share one colour, so the title does not change colour
        // while the bar collapses.
        int collapsingTitleColor = ContextCompatHelper.getColor(requireContext(), R.color.black_two);
        collapsingToolbarLayout.setCollapsedTitleTextColor(collapsingTitleColor);
        collapsingToolbarLayout.setExpandedTitleColor(collapsingTitleColor);

        int titleColor = ContextCompatHelper.getColor(requireContext(), R.color.black_two_80pc);
        fragmentBinding.headerTitle.setTextColor(titleColor);
        fragmentBinding.headerSubtitle.setTextColor(titleColor);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.super_power_list, menu);
        MenuItem selectedCounter = menu.findItem(R.id.item_power_counter);
        // invalidateOptionsMenu rebuilds the menu, so the counter appears once showProgress sets a
        // count above zero.
        selectedCounter.setVisible(viewModel.itemCount > 0);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        TextView toolbarBadgeCounter = (TextView) menu.findItem(R.id.item_power_counter).getActionView();
        // With 2 selected out of a count of 5, the status string is formatted with "2" and "5";
        // the menu resource must give this item a TextView action view.
        toolbarBadgeCounter.setText(getString(R.string.power_up_status_text, String.valueOf(viewModel.selectedIndex), String.valueOf(viewModel.itemCount)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Taps on the counter are consumed and do nothing.
        return item.getItemId() == R.id.item_power_counter || super.onOptionsItemSelected(item);
    }

    /**
     * The presenter is obtained here, before onViewBound uses it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subcomponent wraps this fragment in a ContinuationAdapter; the presenter must exist
        // before onViewBound calls attachView.
        ContinuationSubcomponentImpl component = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        presenter = component.activityComponent.superPowerListPresenterProvider.get();
        AppComponentImpl appComponent = component.appComponent;
        // Instantiates the dependency without keeping a reference to it
        appComponent.userStorageProvider.get();
        picturePathResolver = appComponent.challengePictureProvider.get();
        // After recreation the restored @State value is kept instead of the argument.
        if (savedInstanceState == null && getArguments() != null && getArguments().containsKey("superPowerId")) {
            superPowerId = getArguments().getString("superPowerId");
        }
        // The card listener holds this fragment, so card events reach it through the view state.
        viewModel = new ObservableViewState(new SuperPowerCardListener(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onViewBound.
        presenter.detachView(this);
    }

    @Override
    public final void showSuperPowers(List<SuperPower> selectedSuperPowers) {
        // Despite its name, selectedIndex holds how many powers are selected, and the badge shows
        // it.
        viewModel.selectedIndex = selectedSuperPowers.size();
        HashSet<String> selectedIds = new HashSet<>();
        for (SuperPower selectedSuperPower : selectedSuperPowers) {
            selectedIds.add(selectedSuperPower.getId());
        }
        for (Object item : viewModel.items) {
            if (item instanceof SuperPowerViewModel) {
                SuperPowerViewModel superPowerViewModel = (SuperPowerViewModel) item;
                // Every card is set or cleared: if a and c are selected among cards a, b and c,
                // then a and c turn on and b turns off. Items that are not SuperPowerViewModel are
                // skipped.
                superPowerViewModel.selected = selectedIds.contains(superPowerViewModel.id);
                superPowerViewModel.notifyPropertyChanged(2);
            }
        }
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public final void finishStep() {
        if (fromOnboarding) {
            // The host is cast to AlnoTraActivity and is only told to show loading when it is not
            // null.
            AlnoTraActivity alnoTraActivity = (AlnoTraActivity) getHostActivity();
            if (alnoTraActivity != null) {
                alnoTraActivity.setLoading(true);
            }
        } else {
            // Outside onboarding the step ends by dismissing the host's active dialog.
            getHostActivity().dismissActiveDialog();
        }
    }

    @Override
    public final void showSelectedSuperPowers(List<SuperPower> superPowers) {
        ArrayList items = viewModel.items;
        // Items should be filled only once; a second call is reported and the old items are
        // cleared, so the list is replaced instead of doubled.
        if (!items.isEmpty()) {
            RuntimeAssert.crashInDebug("setItems() should be called only once on the view model");
            items.clear();
        }
        ArrayList<SuperPowerViewModel> superPowerViewModels = new ArrayList<>();
        for (SuperPower superPower : superPowers) {
            superPowerViewModels.add(new SuperPowerViewModel(
                    superPower.getId(),
                    superPower.getTitle(),
                    ColorUtils.parseColor(0, superPower.getBackgroundColor()),
                    superPower.isRecommended(),
                    superPower.getImageSrc(),
                    superPower.isLocked(),
                    superPower.getInAppMessage()));
        }
        items.addAll(superPowerViewModels);
        // The stored id is passed to the presenter only after the items are in place and the
        // b2_2.t0 check passes.
        if (!b2_2.t0(superPowerId)) {
            return;
        }
        presenter.selectSuperPower(superPowerId);
    }

    @Override
    public final void showProgress(int numSelected) {
        // Stored as itemCount, the second number in the badge; the menu is rebuilt so the
        // counter's visibility and text follow it.
        viewModel.itemCount = numSelected;
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public final void showChallengeTitle(String superPowerId) {
        ArrayList items = viewModel.items;
        for (Object item : items) {
            // Linear search that opens the first card whose id matches.
            if (item instanceof SuperPowerViewModel && Objects.equals(((SuperPowerViewModel) item).id, superPowerId)) {
                openSuperPowerDialog((SuperPowerViewModel) item);
                return;
            }

        }
        // Reaching here means no card has the id; the message lists the current items.
        throw new IllegalStateException(
                "Couldn't match superPowerId to SuperPowerViewModel. Something is not right. superPowerId="
                        + superPowerId
                        + ", items="
                        + b2_2.a1(items));
    }

    @Override
    public final Toolbar getToolbar() {
        return ((FragmentSuperPowerListBinding) this.binding).toolbarLayout.toolbar;
    }

    /**
     * The open is reported once, here, before the dialog shows. The dialog helper is created on
     * first use and then reused.
     */
    public final void openSuperPowerDialog(SuperPowerViewModel superPower) {
        // Tracked by id before any dialog work, so the open is counted even if building the dialog
        // fails.
        presenter.trackSuperPowerOpened(superPower.id);

        if (dialogHelper == null) {
            dialogHelper = new PowerUpDialogHelper(this);
        }
        final InAppMessageBuilder inAppMessageBuilder = new InAppMessageBuilder(new FragmentIntentLauncher(this));
        // Deeplinks from the message are handled by the shared dialog helper, and other intents
        // launch from this fragment.
        inAppMessageBuilder.deeplinkLauncher = dialogHelper;

        // Inner-class creation ties the dialog to this builder and its launchers.
        final InAppMessageBuilder.InAppMessageDialog inAppMessageDialog = inAppMessageBuilder.new InAppMessageDialog(superPower.inAppMessage);

        inAppMessageDialog.eventCallback = new DispatchingCallback(3, this, superPower);

        // Placeholder tokens mapped to the challenge id, the feed id or an empty string, and the
        // challenge picture URL.
        final HashMap mappings = new HashMap();
        mappings.put("{{SKILLTRACK_ID}}", challengeUid);
        mappings.put("{{FEED_ID}}", feedId == null ? "" : feedId);
        mappings.put("{{CHALLENGE_PICTURE}}", picturePathResolver.getPictureUrl(challengeUid));

        inAppMessageDialog.withMappings(mappings);
        inAppMessageDialog.show();
    }
}
