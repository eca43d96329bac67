/*
 * Holds the storage, repository, wizard-flow and rule collaborators for circle setup. It offers a
 * static check for whether an optional setup flow contains a step. It also offers observeCircle,
 * which starts from the catalog's membership lookup and chains further task steps to yield an
 * optional feed-item builder.
 */
package torsabex;

import java.util.Optional;

import app.storage.UiStorage;
import app.storage.UserStorage;

import app.circles2.CirclesRepository;

import app.feed4.FeedRepository;

import dispatch.CallbackDispatcher;

import app.android.TaskResultFunction;

import app.task.Task2;

import circlemodel.CircleSetupConfig;

import app.feeditems.Builder;

public final class TorsaBexRepository {
    public final TorsaBexWizardFlowMapper flowProvider;
    public final UserStorage circleApi;
    public final UiStorage store;
    public final CirclesRepository catalog;
    public final FeedRepository assetStore;
    public final TorsaBexRules dataProvider;

    public TorsaBexRepository(UserStorage circleApi, UiStorage store, CirclesRepository catalog, FeedRepository assetStore, TorsaBexWizardFlowMapper flowProvider, TorsaBexRules dataProvider) {
        this.circleApi = circleApi;
        this.store = store;
        this.catalog = catalog;
        this.assetStore = assetStore;
        this.flowProvider = flowProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * An empty flow contains no step; otherwise the flow's step list is searched. For example, a
     * flow holding SETUP_CIRCLE and COVER with step COVER returns true.
     */
    public static boolean hasStep(Optional flow, CircleSetupConfig.TorsaBexStep step) {
        return flow.isPresent() && ((CircleSetupConfig) flow.get()).getSteps().contains(step);
    }

    public final Task2<Optional<Builder>> observeCircle(String circleId) {
        // Each call makes its own Builder and passes it only to the first continuation, so
        // separate calls never share one.
        Builder holder = new Builder();
        return this.catalog.getCircleMembership(circleId).onSuccessTask(new CallbackDispatcher(4, this, holder, circleId)).onSuccess(new app.callback.CallbackDispatcher(this, 18)).continueWith(new TaskResultFunction(4));
    }
}
