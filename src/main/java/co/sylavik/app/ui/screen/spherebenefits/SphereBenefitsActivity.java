/*
 * Hosts a fragment that shows the user's membership card and, on the upgrade path, a second card
 * face reached through a circular reveal, plus a love icon that glows until tapped and then opens
 * an appreciation dialog. The activity passes the launching "module" extra to the fragment as
 * "moduleSource" and adds the fragment only on first creation. The fragment takes its dependencies
 * in onCreate, so they exist before onCreateView binds views and calls updateMembershipCard to
 * pick the upgrade or premium layout. isAnimating, shared with the animator listeners, records
 * which card face is meant to be showing, and upgradeToAnnual switches the card to premium after a
 * successful purchase.
 */
package co.sylavik.app.ui.screen.spherebenefits;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.dispatch.ContinuationAdapter;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import bindingutils.ViewBindingUtils;
import app.callback.CallbackDispatcher;
import app.clicks.ActionClickListener;
import app.clicks.ClickDispatcher;
import app.clicks.DialogDismissListener;
import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.views.ActionBarIconGlow;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.app.ui.views.circularreveal.RevealFrameLayout;
import co.sylavik.shared.billing.PurchaseManager;
import compat.ContextCompatHelper;
import app.android.TaskContinuation;
import databinding.FragmentSphereBenefitsBinding;
import databinding.MembershipCardBinding;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.injection.ContinuationSubcomponentImpl;
import app.async.InventoryManager;
import callbacks.DefaultPurchaseCallback;
import reveal.RevealAnimator;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import app.storage.UserStorage;
import app.task.Task2;
import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.ColorUtils;
import app.ui.shared.RevealAnimations;
import viewcompat.ViewCompatHelper;

import com.evernote.android.state.State;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 *
 * The SphereBenefitsActivity host the SphereBenefitsFragment
 */
public class SphereBenefitsActivity extends BaseActivity implements FragmentAttachListener, ActivityComponentProvider {
    /**
     * Read by the fragment's onScrollChanged to set its elevation; null until onCreate runs.
     */
    public View headerBar;

    public ActivityComponent activityComponent;
    /**
     * Stays null without a "module" extra, and the fragment then gets a null "moduleSource".
     */
    public String moduleName;
    public Toolbar toolbar;
    public MenuItem loveMenuItem;
    /**
     * Null when the menu has no action_love item; onOptionsItemSelected checks for that before
     * cancelling the glow.
     */
    public ActionBarIconGlow loveIconGlow;

    @State boolean isPremium;

    @Override
    public final void setPremium() {
        isPremium = true;
    }

    @Override
    public final String getScreenName() {
        return "SphereBenefitsActivity";
    }

    /**
     * Sets up the chrome before the fragment: a black cross navigation icon and title, a flat
     * header bar, a fixed status bar colour and a white decor view. The fragment is added only
     * when savedInstanceState is null, because after recreation the fragment manager restores the
     * one already added and a second add would stack a duplicate.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_benefits);
        getWindow().setBackgroundDrawable(null);
        toolbar = findViewById(R.id.toolbar);
        headerBar = findViewById(R.id.headerbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().w(getString(R.string.sphere_benefits_title));
        toolbar.setNavigationIcon(ViewUtils.getTintedDrawable(this, R.drawable.ic_cross, R.color.black));
        toolbar.setTitleTextColor(ContextCompatHelper.getColor(this, R.color.black));


        // The header starts flat; onScrollChanged raises it once scrolling leaves position 0.
        ViewCompatHelper.Impl.setElevation(headerBar, 0);
        getWindow().setStatusBarColor(ColorUtils.parseColorOrDefault(0, "#662273"));
        getWindow().getDecorView().setBackgroundColor(0xFFFFFFFF);
        invalidateOptionsMenu();
        if (savedInstanceState == null) {
            if (getIntent().hasExtra("module")) {
                moduleName = getIntent().getStringExtra("module");
            }
            final Fragment fragment = new SphereBenefitsFragment();
            final Bundle args = new Bundle();
            // The key is put even when moduleName is null, so the fragment finds it but reads
            // null.
            args.putString("moduleSource", moduleName);
            fragment.setArguments(args);
            final FragmentManager fm = getSupportFragmentManager();
            final BackStackRecord ft = new BackStackRecord(fm);
            ft.doAddOp(R.id.fragmentContainer, fragment, null, 1);
            ft.i();
        }
    }

    /**
     * Turns the love item into an ActionBarIconGlow action view with the premium love icon and
     * starts the glow; the view is kept in loveIconGlow so a tap can stop it.
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sphere_benefits, menu);
        loveMenuItem = menu.findItem(R.id.action_love);
        if (loveMenuItem != null) {
            loveIconGlow = new ActionBarIconGlow(this);
            loveIconGlow.setCallBack(new CallbackDispatcher(this, 3));
            loveMenuItem.setActionView(loveIconGlow);
            loveIconGlow.setImageResource(R.drawable.ic_love_premium);
            loveIconGlow.startGlow();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // home is the cross set as the navigation icon in onCreate, so it closes the
                // screen instead of navigating up.
                finish();
                return true;
            case R.id.action_love:
                if (loveIconGlow != null) {
                    // cancel() runs while listeners are still attached, so they get the cancel and
                    // end callbacks; removeAllListeners then drops them for any later start.
                    if (loveIconGlow.glowAnimator != null) {
                        loveIconGlow.glowAnimator.cancel();
                        loveIconGlow.glowAnimator.removeAllListeners();
                    }
                }
                // The dialog is built with a single positive button and a custom body; the dismiss
                // listener is set before show() so no dismissal is missed.
                final AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.setPositiveText(R.string.dialog_sphere_appreciation_close);
                builder.setPositiveColor(R.color.lipstick);
                builder.cancelable = true;
                // Inflated with a null parent, so the root's layout_ attributes aren't applied at
                // inflation.
                builder.customView = LayoutInflater.from(this).inflate(R.layout.dialog_sphere_appreciation, null);
                final Dialog dialog = builder.create();
                dialog.setOnDismissListener(new DialogDismissListener(this, 4));
                dialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Creates and injects the component on first request, so any caller gets a ready component.
     */
    @Override
    public final Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public final void setupActivityComponent() {
        // The null check keeps creation and injectSphereBenefitsActivity to one run per activity
        // instance, however often provideComponent or setupActivityComponent is called.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectSphereBenefitsActivity(this);
        }
    }

    /**
     * Lists the membership card in an ObservableScrollView whose scroll sets the header bar's
     * elevation, and drives the reveal between the membership face and the upgrade face of the
     * card. Its fields are filled in onCreate and onCreateView, so the animation and purchase
     * methods must only run after onCreateView.
     */
    public static class SphereBenefitsFragment extends BaseFragment implements ObservableScrollViewCallbacks {

        /**
         * Scroll position at which the header bar has no elevation.
         */
        public static final int defaultIndex = 0;
        /**
         * Read by PulseAnimatorListener to decide whether to post the next pulse. AttachStateListener
         * sets it to false once the upgrade card leaves the window.
         */
        public boolean isLoopingEnabled = true;
        /**
         * Set in onCreateView; every view access below goes through it.
         */
        public FragmentSphereBenefitsBinding binding;
        public Picasso picasso;
        /**
         * Supplies the display name, the latest purchased product id and the
         * can_manage_subscription flag.
         */
        public UserStorage benefitsContent;
        /**
         * Its productConfig decides yearly or lifetime; it also maps a product to its annual
         * product id and loads products.
         */
        public PurchaseManager billingManager;
        /**
         * Latest purchased product; set to annualProductId once an upgrade succeeds.
         */
        public String productId;
        /**
         * Set only on the upgrade path in onCreateView; null otherwise.
         */
        public String annualProductId;
        public AnalyticsTracker analytics;
        public String moduleSource;
        /**
         * True from an animation's start until its end is handled by PulseAnimatorListener or
         * ResetAnimatingListener; updateMembershipCard and upgradeToAnnual read it to lay out
         * whichever card face is meant to be showing.
         */
        public boolean isAnimating;
        /**
         * The four upgrade-face views, shown or hidden together.
         */
        public View[] cardViews;
        /**
         * The seven membership-face views, faded out while the upgrade face shows.
         */
        public View[] featureViews;

        public AndroidPurchaseManager purchaseManager;
        public InventoryManager sphereRepository;

        @Override
        public final String getScreenName2() {
            return "SphereBenefitsFragment";
        }

        /**
         * Plays a 900 ms accelerate-decelerate circular reveal on layoutToReveal, centred on
         * toggle. The x centre is the toggle's horizontal midpoint; the y centre is its vertical
         * midpoint plus contentLayout's top. Example: toggle top 100 and bottom 140 with
         * contentLayout top 24 give cy 120 and y 144.
         */
        public final void animateReveal(final Button toggle, final RelativeLayout layoutToReveal, final View[] secondaryViewsToHide, final View[] primaryViewsToShow, final boolean isExpanding, final RevealAnimations.EmptyAnimatorListener endListener) {
            final int cx = (toggle.getLeft() + toggle.getRight()) / 2;
            final int cy = (toggle.getTop() + toggle.getBottom()) / 2;
            final int y = cy + binding.membershipCard.contentLayout.getTop();
            int startRadius;
            int endRadius;
            // Both radii use the larger side of revealView, e.g. 320 for a 320 by 200 view:
            // expanding runs from 320 to 0, otherwise from 0 to 320.
            if (isExpanding) {
                startRadius = Math.max(binding.membershipCard.revealView.getWidth(), binding.membershipCard.revealView.getHeight());
                endRadius = 0;
            } else {
                startRadius = 0;
                endRadius = Math.max(binding.membershipCard.revealView.getWidth(), binding.membershipCard.revealView.getHeight());
            }
            final RevealAnimator reveal = RevealAnimations.createReveal(layoutToReveal, cx, y, startRadius, endRadius);
            reveal.setInterpolator(new AccelerateDecelerateInterpolator());
            reveal.setDuration(900L);
            // The callback takes the primary views before the secondary ones, the reverse of this
            // method's parameter order.
            reveal.addRevealListener(new RevealAnimationCallback(this, endListener, layoutToReveal, isExpanding, primaryViewsToShow, secondaryViewsToHide));
            reveal.start();
        }

        @Override
        public final void onUpOrCancelMotionEvent(final ScrollState scrollState) {
        }

        @Override
        public final void onScrollChanged(final int currentIndex, final boolean backIndex) {
            // Elevation is 0 only at exactly defaultIndex and headerbar_elevation anywhere else;
            // the cast requires SphereBenefitsActivity as host.
            ViewCompatHelper.Impl.setElevation(((SphereBenefitsActivity) getActivity()).headerBar, (currentIndex == defaultIndex) ? 0 : getResources().getDimension(R.dimen.headerbar_elevation));
        }

        @Override
        public final void onDownMotionEvent() {
        }

        /**
         * Pulls each dependency from a fragment component built on the host's activity component;
         * onCreateView relies on benefitsContent, billingManager and analytics being set here
         * first.
         */
        @Override
        public final void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final ActivityComponent activityComponent = (ActivityComponent) ActivityComponentFactory.from(getActivity());
            final ContinuationSubcomponentImpl fragmentComponent = activityComponent.plus(new ContinuationAdapter(this));
            picasso = fragmentComponent.appComponent.picassoProvider.get();
            benefitsContent = fragmentComponent.appComponent.userStorageProvider.get();
            purchaseManager = fragmentComponent.activityComponent.purchaseManagerProvider.get();
            sphereRepository = fragmentComponent.appComponent.inventoryManagerProvider.get();
            billingManager = fragmentComponent.appComponent.billingManagerProvider.get();
            analytics = fragmentComponent.appComponent.analyticsProvider.get();

            // A missing bundle or key leaves moduleSource null; the host activity puts the key
            // each time it creates this fragment, possibly with a null value.
            if (getArguments() != null && getArguments().containsKey("moduleSource")) {
                moduleSource = getArguments().getString("moduleSource");
            }
        }

        /**
         * Inflates and binds the layout by hand, then picks the card mode. The upgrade path needs
         * can_manage_subscription, which reads as true when absent, and a latest product that is
         * neither yearly nor lifetime; every other case gets the premium card.
         */
        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            final View v = inflater.inflate(R.layout.fragment_sphere_benefits, container, false);
            // Binds the layout views, failing like a generated view binding when a required view is missing
            final View cardView = ViewBindingUtils.findChildViewById(R.id.membership_card, v);
            if (cardView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(R.id.membership_card)));
            }
            // Each lookup sets missingId first, so when one breaks out of the block the thrown
            // message names that view.
            int missingId = R.id.cardUpgradeTextLayout;
            MembershipCardBinding cardBinding = null;
            // break bindCard leaves cardBinding null, which the check after the block turns into
            // the exception.
            bindCard:
            {
                // cardUpgradeTextLayout is only checked for presence and isn't passed to
                // MembershipCardBinding.
                if (ViewBindingUtils.findChildViewById(R.id.cardUpgradeTextLayout, cardView) == null) {
                    break bindCard;
                }
                missingId = R.id.contentLayout;
                final LinearLayout contentLayout = (LinearLayout) ViewBindingUtils.findChildViewById(R.id.contentLayout, cardView);
                if (contentLayout == null) {
                    break bindCard;
                }
                missingId = R.id.divider;
                final View divider = ViewBindingUtils.findChildViewById(R.id.divider, cardView);
                if (divider == null) {
                    break bindCard;
                }
                missingId = R.id.membershipCardDescription;
                final TextView membershipCardDescription = (TextView) ViewBindingUtils.findChildViewById(R.id.membershipCardDescription, cardView);
                if (membershipCardDescription == null) {
                    break bindCard;
                }
                missingId = R.id.privilegedMemberTextView;
                final TextView privilegedMemberTextView = (TextView) ViewBindingUtils.findChildViewById(R.id.privilegedMemberTextView, cardView);
                if (privilegedMemberTextView == null) {
                    break bindCard;
                }
                missingId = R.id.productIcon;
                final ImageView productIcon = (ImageView) ViewBindingUtils.findChildViewById(R.id.productIcon, cardView);
                if (productIcon == null) {
                    break bindCard;
                }
                missingId = R.id.revealLayout;
                final RevealFrameLayout revealLayout = (RevealFrameLayout) ViewBindingUtils.findChildViewById(R.id.revealLayout, cardView);
                if (revealLayout == null) {
                    break bindCard;
                }
                missingId = R.id.revealView;
                final RelativeLayout revealView = (RelativeLayout) ViewBindingUtils.findChildViewById(R.id.revealView, cardView);
                if (revealView == null) {
                    break bindCard;
                }
                missingId = R.id.showUpgradeCardButton;
                final Button showUpgradeCardButton = (Button) ViewBindingUtils.findChildViewById(R.id.showUpgradeCardButton, cardView);
                if (showUpgradeCardButton == null) {
                    break bindCard;
                }
                missingId = R.id.sphereMemberPlanImageView;
                final ImageView sphereMemberPlanImageView = (ImageView) ViewBindingUtils.findChildViewById(R.id.sphereMemberPlanImageView, cardView);
                if (sphereMemberPlanImageView == null) {
                    break bindCard;
                }
                missingId = R.id.upgradeCardDescription;
                final TextView upgradeCardDescription = (TextView) ViewBindingUtils.findChildViewById(R.id.upgradeCardDescription, cardView);
                if (upgradeCardDescription == null) {
                    break bindCard;
                }
                missingId = R.id.upgradeCardTitle;
                final TextView upgradeCardTitle = (TextView) ViewBindingUtils.findChildViewById(R.id.upgradeCardTitle, cardView);
                if (upgradeCardTitle == null) {
                    break bindCard;
                }
                missingId = R.id.upgradeMeImage;
                final ImageView upgradeMeImage = (ImageView) ViewBindingUtils.findChildViewById(R.id.upgradeMeImage, cardView);
                if (upgradeMeImage == null) {
                    break bindCard;
                }
                missingId = R.id.upgradeToAnnualButton;
                final Button upgradeToAnnualButton = (Button) ViewBindingUtils.findChildViewById(R.id.upgradeToAnnualButton, cardView);
                if (upgradeToAnnualButton == null) {
                    break bindCard;
                }
                missingId = R.id.username;
                final TextView username = (TextView) ViewBindingUtils.findChildViewById(R.id.username, cardView);
                if (username == null) {
                    break bindCard;
                }
                cardBinding = new MembershipCardBinding(contentLayout, divider, membershipCardDescription,
                        privilegedMemberTextView, productIcon, revealLayout, revealView, showUpgradeCardButton,
                        sphereMemberPlanImageView, upgradeCardDescription, upgradeCardTitle, upgradeMeImage,
                        upgradeToAnnualButton, username);
            }
            if (cardBinding == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(cardView.getResources().getResourceName(missingId)));
            }
            // premium_features must be present too, but no reference to it is kept.
            if (ViewBindingUtils.findChildViewById(R.id.premium_features, v) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(R.id.premium_features)));
            }
            // The inflated root is itself the scroll view, passed both as the root view and as the
            // scroll field.
            final ObservableScrollView scrollView = (ObservableScrollView) v;
            binding = new FragmentSphereBenefitsBinding(scrollView, cardBinding, scrollView);
            scrollView.setScrollViewCallbacks(this);
            binding.membershipCard.username.setText(benefitsContent.getDisplayName());
            // Both view arrays must be filled before updateMembershipCard below, which iterates
            // over them.
            final View[] views = new View[7];
            final MembershipCardBinding membershipCard = binding.membershipCard;
            views[0] = membershipCard.productIcon;
            views[1] = membershipCard.sphereMemberPlanImageView;
            views[2] = membershipCard.privilegedMemberTextView;
            views[3] = membershipCard.username;
            views[4] = membershipCard.showUpgradeCardButton;
            views[5] = membershipCard.divider;
            views[6] = membershipCard.membershipCardDescription;
            featureViews = views;
            cardViews = new View[]{membershipCard.upgradeMeImage, membershipCard.upgradeCardTitle, membershipCard.upgradeCardDescription, membershipCard.upgradeToAnnualButton};
            productId = benefitsContent.getLatestPurchasedProduct();
            // A missing can_manage_subscription reads as true, so the upgrade check is the
            // default.
            if (benefitsContent.store.getBoolean("can_manage_subscription", true)) {
                // Yearly and lifetime products get the premium card; any other product gets the
                // upgrade card and an annual product id looked up from it.
                final boolean isPremium = billingManager.productConfig.isYearlySku(productId) || billingManager.productConfig.isLifetimeSku(productId);
                if (!isPremium) {
                    annualProductId = billingManager.getAnnualProductId(productId);
                    updateMembershipCard(true);
                    // The tap is tracked only on the upgrade path and only when moduleSource is
                    // "sphere_icon".
                    if ("sphere_icon".equals(moduleSource)) {
                        analytics.trackEventWithProperties("Tap Sphere Icon", new AnalyticsEvent.EventParams("Type", "Upgrade"));
                    }
                } else {
                    updateMembershipCard(false);
                }
            } else {
                // Without can_manage_subscription the premium card shows, whatever the product is.
                updateMembershipCard(false);
            }

            return binding.rootView;
        }

        /**
         * Lays the card out in one of two modes. With true it shows revealLayout, gives revealView
         * a white background, sets both faces to match isAnimating, hooks the show-upgrade and
         * annual buttons, and may load products; with false it hides the upgrade parts and loads
         * the gold member image. upgradeToAnnual calls it with false after a purchase, so the
         * false branch must undo the visibility and listener that the true branch set.
         */
        public final void updateMembershipCard(final boolean userIsFreeTrial) {

            if (userIsFreeTrial) {
                binding.membershipCard.revealLayout.setVisibility(View.VISIBLE);
                final Drawable upgradeCardBackgroundGradient = ContextCompatHelper.getDrawable(requireActivity(),
                        R.drawable.background_card_deep_radius_white);
                // SRC_IN with opaque white paints every non-transparent pixel of the drawable
                // white, keeping only its shape.
                upgradeCardBackgroundGradient.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN);
                binding.membershipCard.revealView.setBackground(upgradeCardBackgroundGradient);
                // While animating, the upgrade face is shown and the membership views are made
                // transparent; otherwise the membership face is opaque and the upgrade face is
                // INVISIBLE but still laid out.
                if (isAnimating) {

                    for (final View cardView : cardViews) {
                        cardView.setVisibility(View.VISIBLE);
                    }
                    binding.membershipCard.revealView.setVisibility(View.VISIBLE);
                    for (final View featureView : featureViews) {
                        featureView.setAlpha(0.0f);
                    }
                } else {
                    for (final View cardView : cardViews) {
                        cardView.setVisibility(View.INVISIBLE);
                    }
                    binding.membershipCard.revealView.setVisibility(View.INVISIBLE);
                    for (final View featureView : featureViews) {
                        featureView.setAlpha(1.0f);
                    }
                }

                binding.membershipCard.revealLayout.addOnAttachStateChangeListener(new AttachStateListener(this));

                binding.membershipCard.showUpgradeCardButton.setOnClickListener(new ClickDispatcher(this, 28));

                final boolean productIdDoesNotExists = b2_2.w0(productId);
                final boolean annualProductIdDoesNotExists = b2_2.w0(annualProductId);
                // Products load only when both checks are false; the continuation runs on
                // Task2.UI_THREAD_EXECUTOR.
                if (!productIdDoesNotExists && !annualProductIdDoesNotExists) {
                    billingManager.loadAvailableProducts()
                            .continueWith(new TaskContinuation(this, 8), Task2.UI_THREAD_EXECUTOR);
                }
            } else {

                // GONE rather than INVISIBLE, so the upgrade views take no space on the premium
                // card.
                binding.membershipCard.revealLayout.setVisibility(View.GONE);
                for (final View cardView : cardViews) {
                    cardView.setVisibility(View.GONE);
                }
            }

            if (userIsFreeTrial) {
                binding.membershipCard.showUpgradeCardButton.setVisibility(View.VISIBLE);
                binding.membershipCard.upgradeToAnnualButton.setVisibility(View.VISIBLE);
                binding.membershipCard.upgradeToAnnualButton.setOnClickListener(new ActionClickListener(this, 29));
            } else {
                binding.membershipCard.showUpgradeCardButton.setVisibility(View.GONE);
                binding.membershipCard.upgradeToAnnualButton.setVisibility(View.GONE);
                // Clearing the listener means the hidden annual button no longer calls into this
                // fragment.
                binding.membershipCard.upgradeToAnnualButton.setOnClickListener(null);

            }

            if (!userIsFreeTrial) {
                // The gold member image is loaded only for the premium card, with no completion
                // callback.
                final RequestCreator request = picasso.load(R.drawable.ic_fabulous_gold_sphere_member);
                request.d = true;
                request.a();
                request.into(binding.membershipCard.sphereMemberPlanImageView, null);
            }
        }

        /**
         * Tracks the purchase start, then subscribes to annualProductId with source
         * "sphere_benefits_upgrade_card". On success the annual id becomes productId and the card
         * is rebuilt in premium mode.
         */
        public final void upgradeToAnnual() {
            analytics.trackPurchaseInitiated("SphereBenefitsFragment", "doUpgradeToAnnual", "subscribe", annualProductId, null);
            purchaseManager.subscribe(annualProductId, "sphere_benefits_upgrade_card", null, new DefaultPurchaseCallback() {
                @Override
                public final void onSuccess(final String sku, final boolean success) {
                    productId = annualProductId;
                    updateMembershipCard(false);
                    // updateMembershipCard(false) leaves the membership views' alpha as is, and
                    // while the upgrade face shows they sit at 0, so without this fade they would
                    // stay transparent; they return to 1 over 500 ms after a 500 ms delay.
                    if (isAnimating) {
                        for (final View featureView : featureViews) {
                            featureView.animate().alpha(1.0f)
                                    .setDuration(500)
                                    .setStartDelay(500)
                                    .start();
                        }
                    }
                }
            });
        }
    }

}
