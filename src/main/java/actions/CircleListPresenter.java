/*
 * Presenter for the circle list that reloads circles through the repository and hands each result
 * to a callback. refresh and a change notice from joined-circle storage both subscribe kind 7,
 * while clearSubscriptions subscribes CallbackDispatcher 24. It registers as a listener on attach
 * and removes itself on detach, so change notices reach it only while a view is attached. Its
 * flags, remote config and value-proposition config are read by actions.ActionDispatcher kind 0 to
 * resolve the create-circle deeplink.
 */
package actions;

import circles3.CachedCircle;
import app.circle.ContentOwnerHolder;
import app.circles2.CirclesRepository;
import app.backup.ActionDispatcher;
import app.circles.JoinedCirclesStorage;
import co.sylavik.shared.config.Feature;
import onboarding2.OnboardingPrefs;
import presenter.ScreenNamed;
import propositions.ValuePropositionConfig;
import app.callback.CallbackDispatcher;
import remoteconfig.RemoteConfig;
import sorting.CircleSorter;

import java.util.List;

public final class CircleListPresenter
        extends AggregatedFeedBasePresenter
        implements JoinedCirclesStorage.Listener {

    public final OnboardingPrefs tracker;
    public final CirclesRepository session;
    public final JoinedCirclesStorage router;
    public final ValuePropositionConfig config;
    public final RemoteConfig remoteConfig;
    public final Feature features;

    public static final CircleSorter DEFAULT_SORTER = new CircleSorter(6);

    public CircleListPresenter(
            CirclesRepository circlesRepository,
            JoinedCirclesStorage joinedCirclesStorage,
            OnboardingPrefs onboardingTracker,
            ValuePropositionConfig configHolder,
            RemoteConfig remoteConfigFeature,
            Feature featureFlags
    ) {
        this.session = circlesRepository;
        this.router = joinedCirclesStorage;
        this.tracker = onboardingTracker;
        this.config = configHolder;
        this.remoteConfig = remoteConfigFeature;
        this.features = featureFlags;
    }

    @Override
    public final void onCirclesChanged(List<ContentOwnerHolder> list, List<ContentOwnerHolder> list2) {
        // ActionDispatcher here is app.backup.ActionDispatcher through the import, not
        // actions.ActionDispatcher. Both lists are ignored and all circles are reloaded.
        this.session.loadCircles().subscribe(new ActionDispatcher(this, 7));
    }

    /**
     * Both conditions must hold. One circle gives false whatever the flag says, and two circles
     * with show_circle_list off also give false.
     */
    public final boolean shouldShowCircleList(List<CachedCircle> list) {
        boolean z = list.size() > 1;
        boolean zEvaluateFlag = this.features.evaluateFlag("show_circle_list");
        return z && zEvaluateFlag;
    }

    @Override
    public final void onViewAttached(AggregatedFeedView screenNamed) {
        this.router.addListener(this);
    }

    @Override
    public final void onViewDetached(AggregatedFeedView screenNamed) {
        this.router.removeListener(this);
    }

    @Override
    public final void refresh() {
        this.session.loadCircles().subscribe(new ActionDispatcher(this, 7));
    }

    @Override
    public final void clearSubscriptions() {
        this.session.loadCircles().subscribe(new CallbackDispatcher(this, 24));
    }
}
