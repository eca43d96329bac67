/*
 * Shows a full-screen purchase dialog that offers two or three plans from a dialog config and
 * starts a checkout for the chosen one. onCreate pulls the presenter and the billing,
 * product-fetch and analytics objects from the activity's injection component, and onCreateView
 * attaches this view to the presenter. showDialogConfig turns the config's aliases into product
 * ids and fetches them. bindConfig fills the plan buttons from plans, picks a default plan and
 * calls revealContent, which fades in the content. The binding, the constraint set built in
 * onCreateView, plans, selectedPlan and dialogConfig are fields shared across these steps, so
 * onCreateView must run before any of them.
 */
package app.sphere.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.analytics.AnalyticsTracker;
import app.async.TaskContinuation;
import app.binding2.FullSphereDialogBinding;
import app.checkout.SphereCheckoutHandler;
import app.content4.DispatchTask;
import app.dispatch4.DispatchRunnable;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;
import interpolation.DecelerateInterpolator2;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import app.purchase.PriceFormatter;
import app.purchase.ProductsFetchTracker;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import app.dravovio.fragments.ClickHandler;
import app.sphere.FullSphereDialogPresenter;
import app.sphere.presentation.FullSphereView;
import app.android.DependencyProvider;
import app.task.Task2;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.Transition;
import app.ui.callbacks.LayoutCallback;
import app.ui.dispatch.ContinuationAdapter;
import uiutils.LayoutUtils;
import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.SpherePlanButton;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.SphereDialogsConfigMap;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Optional;

public class FullSphereDialogFragment extends DialogFragment implements FullSphereView, View.OnClickListener, ObservableScrollViewCallbacks {

    /**
     * Suppliers.memoize runs the provider only on the first get and caches its result, so every
     * onResume passes the same source to the presenter.
     */
    public final Supplier<Optional<String>> sourceOptional = Suppliers.memoize(new DependencyProvider(this, 2));

    public AnalyticsTracker preferences;
    public ProductsFetchTracker planManager;

    /**
     * Attached in onCreateView and detached in onDestroyView, so it only refers to this view while
     * a view exists.
     */
    public FullSphereDialogPresenter presenter;
    public FullSphereDialogBinding binding;
    public SphereDialogsConfigMap.SphereDialogConfig dialogConfig;
    /**
     * Built in onCreateView from the content layout and reused by revealContent and bindConfig.
     */
    public ConstraintSet constraintSet;
    /**
     * When null, the continue button only dismisses the dialog and starts no purchase.
     */
    public PurchaseListener listener;
    public PurchaseManager billing;
    /**
     * Indexes 0, 1 and 2 belong to the first, second and third plan buttons, and at least two
     * entries are needed because index 1 is read unconditionally.
     */
    public ImmutableList<PriceFormatter> plans;
    /**
     * Stays null until bindConfig picks the second plan; the continue button reads it, so it must
     * be set before that click.
     */
    public PriceFormatter selectedPlan;
    public PurchaseManager.ProductFetcher priceLoader;

    public static final int DEFAULT_STYLE = 0;

    public static void bindConfig(FullSphereDialogFragment dialogFragment, SphereDialogsConfigMap.SphereDialogConfig dialogConfig) {
        if (dialogConfig.hasSubprintText()) {
            String subPrintText = dialogConfig.getSubprintText();
            // The subprint may carry a price placeholder, filled with the second plan's price
            if (subPrintText.contains("{{PRICE}}")) {
                // onClick later redoes this replacement with the selected plan's value, starting
                // from the config's raw text each time.
                subPrintText = subPrintText.replace("{{PRICE}}", dialogFragment.plans.get(1).getPeriodFormatted());
            }

            dialogFragment.binding.subprint.setText(subPrintText);
        }
        if (dialogConfig.hasSubprintColor()) {
            dialogFragment.binding.subprint.setTextColor(ColorUtils.parseColorOrNull(dialogConfig.getSubprintColor()));
        }

        // A selection that already exists is kept, so binding again leaves the user's choice
        // alone.
        if (dialogFragment.selectedPlan == null) {
            dialogFragment.selectedPlan = dialogFragment.plans.get(1);
            dialogFragment.binding.secondPlan.setChecked(true);
        }
        dialogFragment.bindPlanButton(dialogFragment.binding.firstPlan, dialogFragment.plans.get(0));
        dialogFragment.bindPlanButton(dialogFragment.binding.secondPlan, dialogFragment.plans.get(1));

        // Any size other than three, such as two, goes to the else branch, and entries past the
        // third are never bound.
        if (dialogFragment.plans.size() == 3) {
            dialogFragment.bindPlanButton(dialogFragment.binding.thirdPlan, dialogFragment.plans.get(2));
            dialogFragment.revealContent();
            dialogFragment.binding.plansContainer.setVisibility(View.VISIBLE);
        } else {
            dialogFragment.revealContent();
            // Only two plans: add start and end margins to the plan row and hide the third plan
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.f(dialogFragment.binding.content);
            constraintSet.s(dialogFragment.binding.plansContainer.getId(), 6, DisplayUtils.dpToPx(46));
            constraintSet.s(dialogFragment.binding.plansContainer.getId(), 7, DisplayUtils.dpToPx(46));
            constraintSet.b(dialogFragment.binding.content);
            dialogFragment.binding.thirdPlan.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loading view, then starts a delayed transition on the content layout so that the
     * layout changes made right after it are animated. Only the six target views animate, over 200
     * ms with a decelerating curve. The footer, left INVISIBLE by onCreateView, is shown here.
     */
    public final void revealContent() {
        binding.loadingView.setVisibility(View.GONE);
        final ConstraintLayout root = binding.content;
        Transition transition = new AutoTransition();
        transition.setDuration(200);
        transition.setInterpolator(new DecelerateInterpolator2());
        transition.addTarget(binding.title.getId());
        transition.addTarget(binding.description.getId());
        transition.addTarget(binding.plansContainer.getId());
        transition.addTarget(binding.billingInfo.getId());
        transition.addTarget(binding.subprint.getId());
        transition.addTarget(binding.termsAndConditions.getId());
        TransitionManager.beginDelayedTransition(root, transition);
        constraintSet.b(binding.content);
        binding.footer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll) {
        // Scroll callbacks can arrive while no binding exists, so they are ignored then.
        if (this.binding != null) {
            // The end is reached when the child's bottom fits within the viewport height plus the
            // scroll offset: with bottom 1500 and height 1000, scrollY 500 gives 1500 <= 1500 and
            // clears the background, while scrollY 400 keeps the colored one.
            final boolean hasReachedEnd = this.binding.scrollView.getChildAt(0).getBottom() <= this.binding.scrollView.getHeight() + scrollY;
            if (hasReachedEnd) {
                this.binding.footer.setBackground(null);
            } else {
                final ConstraintLayout container = this.binding.footer;
                int transparentColor = Color.parseColor("#202020");
                ViewUtils.setBackgroundColor(transparentColor, container);
            }
        }
    }

    /**
     * Puts the plan's formatted period price and title on the button, then labels it by product
     * id. The monthly check comes first, then lifetime. Every other product shows a per-month rate
     * marked with an asterisk and is typed semi-annual, yearly, or monthly when neither matches.
     */
    public final void bindPlanButton(SpherePlanButton spherePlanButton, PriceFormatter price) {
        spherePlanButton.setPrice(price.getPeriodFormatted());
        spherePlanButton.setCurrency(price.getTitle());

        final String productId = price.resolveId();
        if (billing.productConfig.isMonthlySku(productId)) {
            spherePlanButton.setType(getString(R.string.monthly));
            spherePlanButton.setRecurrence(getString(R.string.per_month));
        } else if (billing.isLifetimeProduct(productId)) {
            spherePlanButton.setRecurrence(getString(R.string.one_time));
            spherePlanButton.setType(getString(R.string.lifetime));
        } else {
            spherePlanButton.setRecurrence(getString(R.string.per_month) + "*");
            if (billing.isSemesterProduct(productId)) {
                spherePlanButton.setType(getString(R.string.purchase_semi_annual_plan));
            } else if (billing.productConfig.isYearlySku(productId)) {
                spherePlanButton.setType(getString(R.string.yearly));
            } else {
                spherePlanButton.setType(getString(R.string.monthly));
            }
        }
    }

    @Override
    public final String getScreenName() {
        return "FullSphereDialogFragment";
    }

    @Override
    public final void onDownMotionEvent() {

    }

    @Override
    public final void onUpOrCancelMotionEvent(ScrollState scrollPhase) {

    }

    // Dialog as fragment

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subcomponent is created for this fragment and supplies both the presenter and the
        // app-wide billing and tracking objects.
        ContinuationSubcomponentImpl fragmentComponent = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
            .plus(new ContinuationAdapter(this));
        presenter = fragmentComponent.sphereDialogPresenterProvider.get();
        AppComponentImpl appComponent = fragmentComponent.appComponent;
        billing = appComponent.billingManagerProvider.get();
        priceLoader = appComponent.productFetcherProvider.get();
        preferences = appComponent.analyticsProvider.get();
        planManager = AppComponentImpl.productsFetchTracker(appComponent);
        // DialogFragment applies the style when it creates the dialog, so it has to be set here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_SylaVik_TranslucentStatusBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        presenter.attachView(this);

        binding = (FullSphereDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_full_sphere_dialog, container, false, null);
        // The same six view ids are the transition targets in revealContent.
        constraintSet = new ConstraintSet();
        constraintSet.f(binding.content);
        constraintSet.t(binding.title.getId());
        constraintSet.t(binding.description.getId());
        constraintSet.t(binding.plansContainer.getId());
        constraintSet.t(binding.billingInfo.getId());
        constraintSet.t(binding.subprint.getId());
        constraintSet.t(binding.termsAndConditions.getId());

        LayoutUtils.runOnLayout(binding.closeButton, new LayoutCallback(this, 5));
        // Whether the content scrolls is checked again after every layout of the scroll view.
        LayoutUtils.postOnLayout(binding.scrollView, false, new DispatchRunnable(this, 12));

        SpannableString content = new SpannableString(getString(R.string.terms_and_conditions));
        // The underline covers the whole string, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.termsAndConditions.setText(content);
        binding.termsAndConditions.setOnClickListener(new ClickHandler(this, 2));

        // INVISIBLE keeps the footer's space in the layout until revealContent shows it.
        binding.footer.setVisibility(View.INVISIBLE);
        // Scroll changes arrive in onScrollChanged, and every button below is handled by onClick.
        binding.scrollView.setScrollViewCallbacks(this);
        binding.closeButton.setOnClickListener(this);
        binding.continueButton.setOnClickListener(this);
        binding.firstPlan.setOnClickListener(this);
        binding.secondPlan.setOnClickListener(this);
        binding.thirdPlan.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        presenter.detachView(this);
    }

    @Override
    public final void showDialogConfig(SphereDialogsConfigMap.SphereDialogConfig dialogConfig) {
        // Kept so that onClick can rebuild the subprint and billing text when the plan changes.
        this.dialogConfig = dialogConfig;

        binding.title.setText(dialogConfig.getTitle());
        binding.description.setText(dialogConfig.getDescription());
        binding.billingInfo.setText(dialogConfig.getBillingInfo());
        binding.secondPlan.setBestDealText(dialogConfig.getBestDealTag());

        // The fetch succeeds only for the converted ids. Its success step and then a continuation
        // on Task2.BACKGROUND_EXECUTOR receive this fragment, the ids and the config.
        final ArrayList<String> productIds = billing.convertAliasesToIds(dialogConfig.getProductIdsOrAliases());
        priceLoader.fetchProducts(productIds)
            .onSuccess(new DispatchTask(5, this, productIds))
            .continueWith(new TaskContinuation(6, this, dialogConfig), Task2.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume and passes the memoized value each time.
        presenter.setSource(sourceOptional.get());
    }

    @Override
    public final void onClick(View v) {
        // The listener must be a SphereCheckoutHandler, otherwise the cast throws. The dialog is
        // dismissed whether or not a purchase was started.
        if (v.getId() == R.id.continueButton) {
            if (listener != null) {
                final String productId = selectedPlan.resolveId();
                ((SphereCheckoutHandler) listener).startPurchase(productId);
            }
            dismiss();
        } else if (v.getId() == R.id.closeButton) {
            dismiss();
        } else {
            // A click on an already checked plan changes nothing here. Otherwise the clicked
            // button is turned on and any other checked one is toggled off, so it ends up as the
            // only checked plan.
            if (v.getId() == R.id.firstPlan && !binding.firstPlan.isChecked()) {
                selectedPlan = plans.get(0);
                binding.firstPlan.toggle();
                if (binding.secondPlan.isChecked()) {
                    binding.secondPlan.toggle();
                }
                if (binding.thirdPlan.isChecked()) {
                    binding.thirdPlan.toggle();
                }
            } else if (v.getId() == R.id.secondPlan && !binding.secondPlan.isChecked()) {
                selectedPlan = plans.get(1);
                binding.secondPlan.toggle();
                if (binding.firstPlan.isChecked()) {
                    binding.firstPlan.toggle();
                }
                if (binding.thirdPlan.isChecked()) {
                    binding.thirdPlan.toggle();
                }
            } else if (v.getId() == R.id.thirdPlan && !binding.thirdPlan.isChecked()) {
                selectedPlan = plans.get(2);
                binding.thirdPlan.toggle();
                if (binding.firstPlan.isChecked()) {
                    binding.firstPlan.toggle();
                }
                if (binding.secondPlan.isChecked()) {
                    binding.secondPlan.toggle();
                }
            }

            // This part runs for every other click, including one on the already checked plan.
            final PriceFormatter plan = selectedPlan;

            // A subprint without the placeholder keeps the text it already has.
            if (dialogConfig.hasSubprintText()) {
                if (dialogConfig.getSubprintText().contains("{{PRICE}}")) {
                    String subPrintText = dialogConfig.getSubprintText().replace("{{PRICE}}", plan.getPeriodFormatted());
                    binding.subprint.setText(subPrintText);
                }
            }

            final PriceFormatter selectedPlan = this.selectedPlan;
            // A lifetime plan shows one-time billing text and hides the subprint. Any other plan
            // restores the config's billing text and shows the subprint again.
            if (billing.isLifetimeProduct(selectedPlan.resolveId())) {
                binding.billingInfo.setText(R.string.one_time_billing);
                binding.subprint.setVisibility(View.GONE);
            } else {
                binding.billingInfo.setText(dialogConfig.getBillingInfo());
                binding.subprint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Has no members; onClick casts the listener to SphereCheckoutHandler to start the purchase.
     */
    public interface PurchaseListener {

    }

}
