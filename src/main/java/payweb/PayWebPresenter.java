/*
 * Drives a web payment page. prepareSession fetches a missing auth token and purchase request id,
 * then fills the shared extra params once. loadPurchaseUrl and loadUpsellUrl chain that
 * preparation with URL-building steps and send the resulting string to the view. onUrlChanged
 * watches page navigations for an upsell session id or the purchase-success and skip deeplinks.
 * The mutable fields are shared state that the helper callbacks PayWebStepTask, PayWebUrlTask and
 * the profile consumers read and write.
 */
package payweb;

import app.camera.impl.Strings;

import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.LinkUserToPurchaseRequestIdOperation;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.TrackWebPurchaseSuccessOperation;
import co.sylavik.shared.operation.UpsellPurchaseTrackingOperation;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;

import app.callbacks.TaskDispatcher;
import app.callbacks.UiEventCallback;

import app.auth.UserAuthManager;

import app.content3.MappingFunction;
import app.content4.TaskContinuation;

import app.functional.GarviDexModel;

import app.login.StaticViewAction;

import app.dispatch5.ActionDispatcher;

import app.community.CommunityActionTask;

import app.language.OnboardingState;

import app.mappers.EntriesMapper;

import app.onboarding2.OnboardingActionPredicate;

import app.sections.model.ProfileCallbacks;

import app.storage.UserStorage;

import app.task.Task2;

import editorial3.CaseMapper;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

import app.query.NamedQueryParam;
import app.query.QueryParam;

import remoteconfig.RemoteConfig;

import today.plan.PropertyExtractor;

import util.ShapeKeyGenerator;

import app.challenge.mapping.ChallengeFactory;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class PayWebPresenter extends PayWebPresenterBase {
    private static final String LOG_TAG = "PayWebPresenter";
    public final RemoteConfig repository;
    public final OnboardingState userProfile;
    public final UserStorage userSession;
    public final ShapeKeyGenerator attribution;
    public final BackendFunctionsApi remoteApi;
    public final OperationScheduler operationQueue;
    public final UserAuthManager featureFlags;
    public final PurchaseManager billing;

    /**
     * Filled by PayWebStepTask step 2 from the backend purchase-requests call and reused
     * afterward, so prepareSession only fetches it while it is null.
     */
    public String purchaseRequestId;
    public String customAuthToken;
    public String source;
    public String upsellSessionId;
    /**
     * Set by trackPurchaseSuccess; onContinue and handleDeeplink read it to decide between
     * navigating onward and staying on the page.
     */
    public boolean purchaseTracked;
    public boolean upsellFlow;
    /**
     * Guards the enqueue in trackPurchaseSuccess so TrackWebPurchaseSuccessOperation is scheduled
     * at most once per presenter, even though onUrlChanged calls trackPurchaseSuccess without
     * checking purchaseTracked.
     */
    public boolean trackingScheduled;
    /**
     * Raw list of NamedQueryParam entries built once by PayWebStepTask step 1 and prepended to a
     * URL's own params by mergeParams.
     */
    public final ArrayList extraParams;


    public PayWebPresenter(RemoteConfig repository, OnboardingState userProfile, UserStorage userSession,
                           BackendFunctionsApi remoteApi, UserAuthManager featureFlags,
                           ShapeKeyGenerator attribution, OperationScheduler operationQueue, PurchaseManager billing
    ) {

        this.repository = repository;
        this.userProfile = userProfile;
        this.userSession = userSession;
        this.remoteApi = remoteApi;
        this.featureFlags = featureFlags;
        this.attribution = attribution;
        this.operationQueue = operationQueue;
        this.billing = billing;
        this.extraParams = new ArrayList();

    }

    @Override
    public final void onContinue() {
        // With a tracked purchase, the user moves on (recording the upsell purchase if a session
        // id is known); otherwise one of two view actions is chosen by upsellFlow.
        if (this.purchaseTracked) {
            if (this.upsellSessionId != null) {
                operationQueue.enqueue(UpsellPurchaseTrackingOperation.create(upsellSessionId, source));
            }
            navigateAfterPurchase();
        } else {
            withView(this.upsellFlow ? new EntriesMapper(27) : new StaticViewAction(14));
        }
    }

    @Override
    public final void loadPurchaseUrl(String planAlias, String source) {
        this.source = source;
        // Here PayWebErrorCallback receives the mapped string result, and PayWebUrlTask takes the
        // Exception callback, which logs the failure and shows the error action.
        prepareSession().continueWith(new TaskContinuation(25, this, planAlias)).map(new StaticViewAction(16)).subscribe(new PayWebErrorCallback(this, 1), new PayWebUrlTask(this, planAlias));
    }

    @Override
    public final void loadUpsellUrl(String upsellSessionId, String planAlias, String source, boolean flow) {
        this.source = source;
        this.upsellFlow = flow;
        // The plan alias is added by PayWebUrlTask only when absent, then PayWebStepTask step 0
        // swaps it for the billing product id before the URL string reaches the view.
        prepareSession().continueWith(new CommunityActionTask(9, this, upsellSessionId)).flatMap(new PayWebUrlTask(this, planAlias)).flatMap(new PayWebStepTask(this, 0)).map(new StaticViewAction(15)).subscribe(new PayWebErrorCallback(this, 0), new ActionDispatcher(26, this, upsellSessionId, planAlias));
    }

    @Override
    public final void onUrlChanged(final String url) {
        // A session id is looked up only until one is stored. When a URL carries it, the purchase
        // is tracked and handleDeeplink is skipped for that URL. A parse failure falls through to
        // deeplink handling as if no id were found.
        if (this.upsellSessionId == null) {
            Optional sessionId;
            try {
                sessionId = DeepLinkParser.parse(url).getQueryParams().stream()
                        .filter(new OnboardingActionPredicate(1))
                        .map(new CaseMapper(12)).findFirst();
            } catch (URISyntaxException e) {
                Ln.e(LOG_TAG, Strings.concat("Unable to parse url to get UpsellSessionId:", url));
                sessionId = Optional.empty();
            }
            if (sessionId.isPresent()) {
                this.upsellSessionId = (String) sessionId.get();
                this.trackPurchaseSuccess();
            } else {
                handleDeeplink(url);
            }
        } else {
            handleDeeplink(url);
        }
    }

    public final void mergeParams(DeepLinkParams params) {

        List<QueryParam> extraParams = params.getQueryParams();
        // Presenter params come first, then the URL's own. The merged list is built fully before
        // params.queryParams is cleared, so the clear cannot drop entries that came from the
        // params being read.
        final ArrayList<QueryParam> accumulated = (ArrayList<QueryParam>) Stream.of(this.extraParams, extraParams)
                .flatMap(new PropertyExtractor(26))
                .collect(Collectors.collectingAndThen(Collectors.toCollection(new ChallengeFactory(3)), new MappingFunction(27)));

        List<QueryParam> params1 = params.queryParams;
        if (params1 == null) {
            params1 = new ArrayList();
            params.queryParams = (ArrayList) params1;
        } else {
            params1.clear();
        }

        ((ArrayList) params1).addAll(accumulated);
        //reset cache
        params.cachedQuery = null;
        params.cachedUri = null;
    }

    public final void addParam(final String key, final String value) {
        this.extraParams.add(new NamedQueryParam(key, value));
    }

    public final void handleDeeplink(final String deeplink) {
        // The success link must match exactly, while skip matches any URL containing its prefix;
        // other URLs are ignored.
        if (deeplink.equals("deeplink://purchaseSuccess")) {
            if (!this.purchaseTracked) {
                this.trackPurchaseSuccess();
            }
            if (this.upsellSessionId != null) {
                operationQueue.enqueue(UpsellPurchaseTrackingOperation.create(upsellSessionId, source));
            }
            navigateAfterPurchase();
        } else if (deeplink.contains("deeplink://skip")) {
            withView(new UiEventCallback(24));
        }
    }

    public final void navigateAfterPurchase() {
        // Logged-in and anonymous users get different post-purchase view actions.
        if (featureFlags.isLoggedIn()) {
            withView(new UiEventCallback(25));
        } else {
            withView(new ProfileCallbacks(29));
        }
    }

    public final void trackPurchaseSuccess() {
        this.purchaseTracked = true;

        String id = this.purchaseRequestId;
        String source = this.source;
        if (!this.trackingScheduled) {
            this.trackingScheduled = true;
            operationQueue.enqueue(new TrackWebPurchaseSuccessOperation(id, source));
        } else {
            Ln.e(LOG_TAG, "TrackWebPurchaseSuccessOperation already scheduled for purchaseRequestId: %s", id);
        }


        if (featureFlags.isLoggedIn()) {
            // The request id is stored for both logged-in and anonymous users, but only logged-in
            // users also get the operation that links their account to it.
            userSession.store.putString("purchaseRequest", id);
            operationQueue.enqueue(new LinkUserToPurchaseRequestIdOperation(id));
        } else {
            userSession.store.putString("purchaseRequest", id);
        }
    }

    public final Task2<Void> prepareSession() {
        // The two fetches run together through whenAll, each skipped when its value is already
        // known; the token is fetched only for logged-in users. Step 1 runs after both finish
        // because it reads purchaseRequestId and customAuthToken when building the extra params.
        return Task2.whenAll(Arrays.asList(this.customAuthToken == null && featureFlags.isLoggedIn() ? remoteApi.getCustomAuthToken()
                .map(new TaskDispatcher(2)).subscribe(new PayWebStepTask(this, 3)).makeVoid() : Task2.empty(),
        this.purchaseRequestId != null ? Task2.empty() : remoteApi.getPurchaseRequests().map(new TaskDispatcher(1)).subscribe(new PayWebStepTask(this, 2)).makeVoid())).makeVoid().subscribe(new PayWebStepTask(this, 1));
    }

}
