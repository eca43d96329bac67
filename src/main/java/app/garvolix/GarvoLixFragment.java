/*
 * Shows a web page in a WebView inside a scroll view, with a floating call-to-action button whose
 * subprint texts may hold price placeholders. onCreate takes its dependencies from the activity's
 * injection component and reads the parcelable params from the arguments. It then starts two
 * tasks: priceObservable, the first product for the button's pay or pay-web deeplink, and
 * contentSingle, the page HTML with fonts and a link injected. onCreateView binds the button's
 * view model, fills price placeholders once products arrive, configures and fills the WebView, and
 * wires the button and scroll callbacks. onCreate must run first, because params, priceObservable,
 * contentSingle and deeplinkHandler are only set there once the params are found.
 */
package app.garvolix;

import app.ui.shared.ActivityUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.b2_2;
import androidx.databinding.ViewDataBinding;

import app.auth.UserAuthManager;

import app.binding2.WebViewBinding;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.handler.InterceptingDeeplinkHandler;
import co.sylavik.app.deeplink.handler.GarvoLixDeeplinkHandler;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.ShareManager;
import co.sylavik.app.ui.screen.skilllevel.WebViewUtils;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.billing.WebFloatingButtonTracker;
import co.sylavik.shared.billing.WebFloatingButtonTracker.TrackingType;
import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;

import app.animation.CustomTabsHelper;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

import app.ui.dispatch.ContinuationAdapter;

import app.storage2.FileStorage;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.ContinuationSubcomponentImpl;
import app.injection.AppComponentImpl;

import app.async.InventoryManager;
import letter.ShareDataListener;

import app.pay.deeplink.PayDeepLink;
import app.pay.deeplink.PayWebDeepLink;

import app.payweb.linking.ApplyModuleToPayWebDeeplinkUseCase;

import placeholder.PlaceholderFormatter;

import app.prefetch2.EventStore;

import app.continuations.TaskContinuation;
import app.purchase.PriceFormatter;
import app.purchase.ProductsFetchTracker;

import remoteconfig.RemoteConfig;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import app.congrat.scenes.DeeplinkLauncher;
import sphere.SphereHelper;

import app.storage.UserStorage;

import tasks.Subscriber;
import app.task.Task2;

import text.TextFormatter;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import app.webview.BaseWebViewClient;

import webview.WebViewHelper;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class GarvoLixFragment extends BaseFragment implements ObservableScrollViewCallbacks {

    /**
     * Font folders that loadContent passes to loadCSSFonts, against the asset base, when the page
     * is not in file storage and its HTML comes from the event store.
     */
    public static final String[] FONT_PATHS = new String[] {"sphere/sphere_letter/fonts", "fonts"};
    public InterceptingDeeplinkHandler deeplinkHandler;
    public FileStorage fontsHelper;
    public EventStore connectivity;
    public ShareManager deeplinkFactory;
    public InventoryManager resourceProvider;
    public WebViewHelper webViewHelper;
    public CustomTabsHelper localeHelper;
    public SphereHelper sphereHelper;
    public PurchaseManager billingManager;
    public WebFloatingButtonTracker billingTracker;
    public PlaceholderFormatter priceFormatter;
    public WebPlanRepository productLoader;
    /**
     * Holds the first product for the floating deeplink, or an empty Optional for deeplinks that
     * are neither pay nor pay-web, and for pay-web links without a plan.
     */
    public Task2<Optional<ProductDetails>> priceObservable;
    public TextFormatter textFormatter;
    public ApplyModuleToPayWebDeeplinkUseCase sessionTracker;
    public AnalyticsTracker analytics;
    public UserAuthManager userAuthManager;
    public ProductsFetchTracker sphereRepository;
    public DeeplinkLauncher<?> sphereSource;
    public AndroidPurchaseManager purchaseManager;
    public RemoteConfig remoteConfig;
    public GarvoLixParams params;
    public WebViewBinding binding;
    public FloatingButtonViewModel viewModel;
    /**
     * Read from the "isAnimate" argument, false when absent; when true the WebView is hidden as
     * soon as it is configured.
     */
    public boolean animate;
    /**
     * The page HTML from loadContent, started in onCreate and loaded into the WebView on the UI
     * thread by onCreateView.
     */
    public Task2<String> contentSingle;
    /**
     * Set from the first element of the injectLink result, and only when loadContent succeeds.
     */
    public String pageTitle;
    public ShareDataListener listener;

    /**
     * @return The floating button deeplink, without its query when it is a pay deeplink
     */
    public final String getCleanDeeplink() {
        // The stored deeplink is decoded first; a decoded deeplink that is not a pay deeplink is
        // returned as it is.
        String deeplink = sphereHelper.decodeDeeplink(params.getFloatingDeepLink());
        if (!GarvoLixDeeplinkHandler.isPayDeepLink(deeplink)) return deeplink;
        try {
            DeepLinkParams uri = DeepLinkParser.parse(deeplink);
            // With no query the parsed form is not rebuilt, so the decoded string comes back
            // unchanged; with a query such as a path plus "?src=x", only the path form is built.
            if (!uri.getQueryParams().isEmpty()) {
                // Drop the query so that only the deeplink path remains
                uri.queryParams = null;
                uri.encodedQuery = null;
                uri.encodedSchemeSpecificPart = null;
                return uri.build();
            }
            return deeplink;
        } catch (URISyntaxException e) {
            Ln.e("GarvoLixFragment",
                "Error while tying to remove parameter from pay deeplink " + deeplink);
        }
        // After a parse error the decoded deeplink is still returned, so the tap is handled and
        // tracked with the query intact.
        return deeplink;
    }

    @Override
    public final String getScreenName2() {
        return "GarvoLixFragment";
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The listener is only set when the host implements ShareDataListener. Otherwise it stays
        // null.
        if (context instanceof ShareDataListener) listener = (ShareDataListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds a continuation subcomponent to this fragment on the activity's component;
        // purchaseManager and webViewHelper come from its activity-level part, the rest from the
        // app-level part.
        ContinuationSubcomponentImpl activityComponentImpl = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
            .plus(new ContinuationAdapter(this));
        ActivityComponentImpl moduleComponent = activityComponentImpl.activityComponent;
        purchaseManager = moduleComponent.purchaseManagerProvider.get();


        AppComponentImpl component = activityComponentImpl.appComponent;
        this.userAuthManager = (UserAuthManager) component.billingProvider5.get();

        this.remoteConfig = component.remoteConfig();
        this.billingManager = component.billingManagerProvider.get();
        // The tracker used by handleFloatingButtonClick, built from the billing repository, a
        // products-fetch tracker, analytics and a billing manager from the provider.
        this.billingTracker =
            new WebFloatingButtonTracker(component.billingRepositoryProvider.get(), AppComponentImpl.productsFetchTracker(component),
                component.analyticsProvider.get(), component.billingManagerProvider.get());
        this.sessionTracker = new ApplyModuleToPayWebDeeplinkUseCase();
        this.analytics = component.analyticsProvider.get();
        this.connectivity = component.storeProvider.get();
        this.fontsHelper = component.fileStorage();
        this.deeplinkFactory = AppComponentImpl.provideShareManager(component);
        this.resourceProvider = component.inventoryManagerProvider.get();
        this.webViewHelper = moduleComponent.webViewHelperProvider.get();
        this.localeHelper = component.customTabActivityHelper();
        UserStorage contextHelper = component.userStorageProvider.get();
        this.sphereHelper = AppComponentImpl.createSoundPlayer(component);
        // Wraps the billing store's formatter; it is what detects and fills price placeholders in
        // the subprint texts.
        this.priceFormatter =
            new PlaceholderFormatter((TextFormatter) moduleComponent.appComponent.billingStore.get(), 3);
        this.textFormatter = component.billingStore.get();
        this.productLoader = component.billingClient.get();
        this.sphereRepository = AppComponentImpl.productsFetchTracker(component);
        this.sphereSource = component.createDeeplinkLauncher();

        // Without params this asserts via crashInDebug and returns early, leaving params,
        // priceObservable, deeplinkHandler and contentSingle null.
        if (getArguments() == null || !getArguments().containsKey("GarvoLixFragmentParams")) {
            RuntimeAssert.crashInDebug("Expected valid params for GarvoLixFragment");
            return;
        }
        this.params = getArguments().getParcelable("GarvoLixFragmentParams");
        if (PayDeepLink.isPayDeepLink(params.getFloatingDeepLink())) {
            PurchaseManager manager = billingManager;
            String deeplink = params.getFloatingDeepLink();
            // Starts from a null task, resolves the product ids on the background executor,
            // fetches those products, turns any fault in either step into an empty list, and keeps
            // only the first product.
            priceObservable = Task2.call(() -> null)
                .onSuccessTask(task -> manager.getProductIds(deeplink), Task2.BACKGROUND_EXECUTOR)
                .onSuccessTask(task -> productLoader.fetchProducts(task.getResult()))
                .continueWithTask(task -> task.isFaulted()
                    ? Task2.forResult(Collections.<ProductDetails>emptyList())
                    : task)
                .onSuccess(task -> task.getResult().isEmpty()
                    ? Optional.<ProductDetails>empty()
                    : Optional.of(task.getResult().get(0)));
        } else if (PayWebDeepLink.parse(params.getFloatingDeepLink()).isPresent()) {
            // A pay-web link without a plan gets an immediate empty result instead of a fetch.
            Optional<String> planId = PayWebDeepLink.parsePlanOrNull(params.getFloatingDeepLink());
            if (planId.isPresent()) {
                priceObservable = productLoader.fetchProducts(Collections.singletonList(planId.get()))
                    .onSuccess(task -> task.getResult().isEmpty()
                        ? Optional.<ProductDetails>empty()
                        : Optional.of(task.getResult().get(0)));
            } else {
                priceObservable = Task2.forResult(Optional.<ProductDetails>empty());
            }
        } else {
            priceObservable = Task2.forResult(Optional.<ProductDetails>empty());
        }

        // The three button texts are formatted once here, before onCreateView builds the view
        // model and checks them for placeholders.
        params.setFloatingTopSubprintText(textFormatter.format(params.getFloatingTopSubprintText()));
        params.setFloatingSubprintText(textFormatter.format(params.getFloatingSubprintText()));
        params.setFloatingButtonText(textFormatter.format(params.getFloatingButtonText()));

        animate = getArguments().getBoolean("isAnimate", false);
        deeplinkHandler = createDeeplinkHandler();
        // Both the handler and the content task read params, so they are created only after params
        // are set.
        contentSingle = loadContent();

        // The icon-tap event is sent only for the "sphere_icon" module; the viewed event follows
        // for every screen that found its params.
        if ("sphere_icon".equals(params.getModule())) {
            analytics.trackEventWithProperties("Tap Sphere Icon", new AnalyticsEvent.EventParams(
                "Type", "Normal",
                "Value", params.getUrl()));
        }
        analytics.trackEventWithProperties("Sphere Letter Viewed", new AnalyticsEvent.EventParams(
            "Screen", "GarvoLixFragment",
            "Name", params.getModule(),
            "Value", params.getUrl()));
        Ln.i("GarvoLixFragment", "onCreate finished");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Ln.i("GarvoLixFragment", "onCreateView called");
        binding = (WebViewBinding) ViewDataBinding.p(inflater, R.layout.fragment_sphere_letter, container, null);
        viewModel = new FloatingButtonViewModel(params.getFloatingButtonText(), params.getFloatingButtonColor(),
            params.getFloatingCtaColor(), params.getFloatingDeepLink(), params.getFloatingBackgroundColor(), params.getFloatingTopSubprintText(),
            params.getFloatingTopSubprintColor(), params.getFloatingTopSubprintSize(), params.getFloatingSubprintText(), params.getFloatingSubprintColor(),
            params.getFloatingSubprintSize(), params.getFloatingButtonDelay());
        binding.setViewModel(viewModel);

        boolean containsPlaceholderTop = priceFormatter.containsPlaceholder(params.getFloatingTopSubprintText());
        boolean containsPlaceholderSub = priceFormatter.containsPlaceholder(params.getFloatingSubprintText());

        boolean showLoader = containsPlaceholderTop || containsPlaceholderSub;
        // Both subprints are blanked while the price loads, even one without a placeholder; they
        // stay blank if no usable product arrives.
        if (showLoader) {
            binding.viewModel.setFloatingTopSubprintText("");
            binding.viewModel.setFloatingSubprintText("");
        }

        if (showLoader) {
            if (PayDeepLink.isPayDeepLink(params.getFloatingDeepLink())) {
                PurchaseManager manager = billingManager;
                String deeplink = params.getFloatingDeepLink();
                // A separate chain from priceObservable: it fetches the products again and builds
                // a PriceFormatter keyed to the first product's id, or null on an empty list.
                // whenComplete then calls updateSubprintTexts on the UI thread.
                Task2.call(() -> null)
                    .onSuccessTask(task -> manager.getProductIds(deeplink), Task2.BACKGROUND_EXECUTOR)
                    .onSuccessTask(task -> productLoader.fetchProducts(task.getResult()))
                    .onSuccess(task -> {
                        if (task.getResult().isEmpty()) {
                            return null;
                        }
                        // The price of the first product, as the formatter gives it for its id.
                        PriceFormatter price = new PriceFormatter();
                        price.initWith(manager, task.getResult());
                        price.idOrAlias = task.getResult().get(0).productId;
                        return price;
                    })
                    .whenComplete((product, e) ->
                        updateSubprintTexts(containsPlaceholderTop, containsPlaceholderSub, product),
                        Task2.UI_THREAD_EXECUTOR, null);
            } else if (PayWebDeepLink.parse(params.getFloatingDeepLink()).isPresent()) {
                Optional<String> planId = PayWebDeepLink.parsePlanOrNull(params.getFloatingDeepLink());
                if (planId.isPresent()) {
                    Task2<PriceFormatter> t = planId.isPresent() ?
                        priceObservable.continueWith(new TaskContinuation(4, this, planId)) :
                        Task2.<PriceFormatter>forResult(null);

                    // On success the subprints are filled; on error only a log is written and the
                    // blanked texts remain.
                    t.subscribe(new Subscriber<PriceFormatter>() {
                        @Override
                        public void success(Task2<PriceFormatter> task) {
                            updateSubprintTexts(containsPlaceholderTop, containsPlaceholderSub, task.getResult());
                        }

                        @Override
                        public void error(Task2<PriceFormatter> task) {
                            Ln.e("GarvoLixFragment", "Error while loading the floating button price");
                        }
                    });
                } else {
                    // A placeholder with no plan to price it is logged as a should-not-happen
                    // case, and the subprints stay blank.
                    Ln.wtf("GarvoLixFragment",
                        "Price placeholder is used while PayWeb deeplink is missing the plan: %s",
                        params.getFloatingDeepLink());
                }
            }
        }

        Ln.i("GarvoLixFragment", "initWebView called");
        // Content counts as available when the URL's directory exists in file storage or the event
        // store has it cached; network loads are then blocked.
        boolean isContentAvailable = fontsHelper.directoryExists(params.getUrl()) || connectivity.isCached(params.getUrl());
        WebSettings webSetting = binding.webView.getSettings();
        webSetting.setBlockNetworkLoads(isContentAvailable);
        webSetting.setDefaultTextEncodingName("utf-8");
        // The no-cache mode together with clearCache(true) keeps the WebView off its own cache,
        // since the HTML is handed in directly below.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setJavaScriptEnabled(true);
        Ln.i("GarvoLixFragment", "Webview loads %s in sphere letter screen", b2_2.W(params.getUrl()));
        BaseWebViewClient clientHolder = new GarvoLixWebViewClient(this, params.getUrl());
        binding.webView.clearCache(true);
        binding.webView.setWebViewClient(clientHolder.client);
        binding.webView.setOnLongClickListener(new LongPressBlocker());

        // configureWebView receives the same availability flag that blocked network loads.
        webViewHelper.configureWebView(isContentAvailable, binding.webView, binding.webRoot, null);
        if (animate) WebViewUtils.INSTANCE.hideWebView(binding.webView);

        binding.scrollView.setScrollViewCallbacks(this);
        // Scrolls to the WebView's rendered height, its height times its scale: a height of 1000
        // px at scale 1.5 scrolls to y = 1500.
        binding.actionButton.setOnClickListener(v ->
            binding.scrollView.smoothScrollTo(0, Math.round(binding.webView.getHeight() * binding.webView.getScale())));
        binding.floatingButtonBinding.floatingButton
            .setOnClickListener(v -> handleFloatingButtonClick(TrackingType.CLICK, getCleanDeeplink()));

        // The loading view is hidden at once, before the HTML has arrived.
        hideLoadingIndicator(binding);
        // HTML is loaded only when the task succeeded with a result; the base URL is the page URL
        // plus "/", so relative asset paths resolve under it. A failed load leaves the WebView
        // empty.
        contentSingle.continueWith(task -> {
            if (!task.isFaulted() && task.getResult() != null) {
                binding.webView.loadDataWithBaseURL(params.getUrl() + "/", task.getResult(), "text/html", "utf-8", params.getUrl());
            }
            return null;
        }, Task2.UI_THREAD_EXECUTOR);
        return binding.getRoot();
    }

    public void showLoading() {
        binding.setLoading(true);
        binding.l();
    }

    public void hideLoadingIndicator(WebViewBinding binding) {
        binding.loadingBinding.loadingView.setVisibility(View.GONE);
    }

    /**
     * A page whose directory is in file storage gets its fonts from its own "fonts" folder, with
     * the page URL as base. Otherwise its HTML is read from the event store and resolved against
     * the assets and FONT_PATHS. injectLink then runs on the background executor, returning a
     * title and HTML pair that is split below.
     */
    public final Task2<String> loadContent() {
        return (fontsHelper.directoryExists(params.getUrl())
                ? Task2.call(() -> fontsHelper.loadCSSFonts(params.getUrl(), params.getUrl(), Collections.singletonList("fonts")))
                : connectivity.loadString(params.getUrl())
                    .onSuccessTask(task -> Task2.forResult(
                        fontsHelper.loadCSSFonts("file:///android_asset/", task.getResult(), Arrays.asList(FONT_PATHS)))))
            .continueWith(task -> sphereHelper.injectLink(task.getResult()), Task2.BACKGROUND_EXECUTOR)
            .onSuccess(task -> {
                pageTitle = task.getResult().first;
                return task.getResult().second;
            });
    }

    public final void updateSubprintTexts(boolean containsPlaceholderTop, boolean containsPlaceholderSub, PriceFormatter product) {
        // Returns without touching the view when no product came back, as after an empty product
        // list, or when the check on its formatted period holds.
        if (product == null || b2_2.v0(product.getPeriodFormatted())) {
            return;
        }
        // Each text that had a placeholder is filled from the product; the other is restored from
        // params, undoing the blanking done in onCreateView.
        String topSubprintText = containsPlaceholderTop ? priceFormatter.replacePlaceholders(this
            .params.getFloatingTopSubprintText(), product) : b2_2.W(this.params.getFloatingTopSubprintText());
        String subprintText = containsPlaceholderSub ? priceFormatter.replacePlaceholders(this
            .params.getFloatingSubprintText(), product) : b2_2.W(this.params.getFloatingSubprintText());
        // A new view model copies every other field from the bound one, so only the two subprints
        // change when it is set on the binding.
        FloatingButtonViewModel current = binding.viewModel;
        viewModel = new FloatingButtonViewModel(current.getFloatingButtonText(), current.getFloatingButtonColor(),
            current.getFloatingCtaColor(), current.getFloatingDeepLink(), current.getFloatingBackgroundColor(),
            topSubprintText, current.getFloatingTopSubprintColor(), current.getFloatingTopSubprintSize(), subprintText,
            current.getFloatingSubprintColor(), current.getFloatingSubprintSize(), current.getFloatingButtonDelay());
        binding.setViewModel(viewModel);
        binding.l();
    }

    /**
     * Called once the floating button has come in to stay (the end of its transition): its showing
     * is tracked under the button's deep link, as its taps are (androidx.activity.c_2 case 5).
     */
    public final void displayPermanentlyButton() {
        new androidx.activity.c_2(this, 5).invoke();
    }

    /**
     * Pay deeplinks are tracked by product id, pay-web links with a plan as "payWeb" with that
     * plan, and everything else by name. A URISyntaxException from any branch is logged and the
     * tap goes untracked.
     */
    public final void handleFloatingButtonClick(TrackingType trackingType, String deeplink) {
        try {
            if (GarvoLixDeeplinkHandler.isPayDeepLink(deeplink)) {
                trackPayProductClick(trackingType, deeplink);
            } else if (PayWebDeepLink.parse(deeplink).isPresent()) {
                Optional<String> potentialPlanId = PayWebDeepLink.parsePlanOrNull(deeplink);
                if (potentialPlanId.isPresent()) {
                    String planId = potentialPlanId.get();
                    billingTracker.trackWebFloatingButton2(
                        trackingType,
                        "payWeb",
                        planId, params.getModule(),
                        params.getUrl());
                } else {
                    trackButtonByName(trackingType, deeplink);
                }
            } else {
                trackButtonByName(trackingType, deeplink);
            }
        } catch (URISyntaxException e) {
            Ln.e("GarvoLixFragment", "URI Syntax Exception  " + deeplink);
        }
    }

    public final void trackButtonByName(TrackingType trackingType, String deeplink) throws URISyntaxException {
        DeepLinkParams parse = DeepLinkParser.parse(deeplink);
        // Drop the query so that only the deeplink path remains
        parse.queryParams = null;
        parse.encodedQuery = null;
        parse.encodedSchemeSpecificPart = null;
        // The name is the deeplink rebuilt without its query and with the scheme prefix stripped;
        // it is tracked only when the check on it holds, and logged as an error otherwise.
        String name = parse.build().replace("app.example://", "");
        if (b2_2.t0(name)) {
            WebFloatingButtonTracker tracker = billingTracker;
            AnalyticsEvent.EventParams properties = new AnalyticsEvent.EventParams("Name", name);
            // The event name comes from the tracking type and is posted directly on the tracker's
            // analytics, carrying only the name.
            String eventName = WebFloatingButtonTracker.trackingTypeName(trackingType);
            tracker.analytics.trackEventWithProperties(eventName, properties);
        } else {
            Ln.e("GarvoLixFragment",
                "Error while tracking floating button click - Cannot get name: " + deeplink);
        }
    }

    public final void trackPayProductClick(TrackingType trackingType, String deeplink) throws URISyntaxException {
        // The product id is the last path segment: segments "products" and "abc" give "abc". A
        // deeplink with no segments is logged and not tracked.
        List<String> paths = DeepLinkParser.parse(deeplink).getPathSegments();
        if (!paths.isEmpty()) {
            String productId = paths.get(paths.size() - 1);
            billingTracker.trackWebFloatingButton2(
                trackingType, "pay",
                productId, params.getModule(),
                params.getUrl());
        } else {
            Ln.e("GarvoLixFragment",
                "Error while tracking floating button click - Cannot get productId: " + deeplink);
        }
    }

    /**
     * No-op; only the up or cancel event drives the immersive toggle.
     */
    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll) {
    }

    @Override
    public final void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollDirection) {
        // Scrolling up toggles immersive mode only while the flag is unset, and scrolling down
        // only while it is set. Repeated scrolls in one direction therefore never flip the state
        // back.
        if (scrollDirection == ScrollState.UP) {
            if (!CollectionUtils.hasFlag(getActivity().getWindow().getDecorView().getSystemUiVisibility())) {
                ActivityUtils.toggleImmersiveMode((AppCompatActivity) getActivity());
            }
        } else if (scrollDirection == ScrollState.DOWN) {
            if (CollectionUtils.hasFlag(getActivity().getWindow().getDecorView().getSystemUiVisibility())) {
                ActivityUtils.toggleImmersiveMode((AppCompatActivity) getActivity());
            }
        }
    }

    /**
     * Needs params, so it is called from onCreate only after they are read; the handler carries
     * the trial-reminder flag, URL and module from them.
     */
    public InterceptingDeeplinkHandler createDeeplinkHandler() {
        return new GarvoLixDeeplinkHandler(requireBaseActivity(), purchaseManager, sessionTracker, deeplinkFactory, userAuthManager, params.getShowTrialReminderDialog(), params.getUrl(), params.getModule(), analytics);
    }
}
