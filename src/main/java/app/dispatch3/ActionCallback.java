/*
 * One callback object that serves several interfaces; kind, target and flag decide what each call
 * does. Each interface method casts target to the type its own use needs. A wrong pairing of
 * constructor and caller therefore shows up as a ClassCastException. For example, apply3 needs
 * target to be a DualSourceRouter, and reduce2 needs a DateTimeFactory.
 */
package app.dispatch3;

import app.functional.Callback;
import app.congrat.scenes.SceneView;
import app.datetime.DateTimeFactory;
import actions.FeedActionHandler;
import app.mvi2.Reducer;
import app.functional.ThrowingFunction;
import app.journal3.JournalTakePictureState;
import app.journal3.TakePictureState;
import events.Disposable;
import listitems.DravoVioListItem;
import app.dravovio.list.DravoVioListView;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;

import holdout.HoldoutData;

import java.util.List;

import notifications2.CyvoNiaPresenter;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import tabs.TabsView;

public final class ActionCallback implements ThrowingFunction, BasePresenter.ViewAction, Reducer, Callback, Disposable.RegistryCallback {
    public final int kind;
    public final Object target;
    public final boolean flag;

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        switch (i) {
            case 1:
                Scene scene = (Scene) obj;
                SceneView sceneView = (SceneView) screenNamed;
                // Scenes that are not share-quote scenes always show loading; a ShareQuoteScene
                // moves on to the next scene only when flag is true.
                if (!(scene instanceof ShareQuoteScene)) {
                    sceneView.showLoading();
                    return;
                } else if (z) {
                    sceneView.showNextScene();
                    return;
                } else {
                    sceneView.showLoading();
                    return;
                }
            // Although written before case 4, this branch runs only for kinds other than 1 and 4,
            // and it applies flag as the tab's badge visibility.
            default:
                ((TabsView) screenNamed).setTabBadgeVisible((Tab) obj, z);
                return;
            case 4:
                ((DravoVioListView) screenNamed).showDravoVioDetail((DravoVioListItem) obj, z);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        BasePresenter presenter = (CyvoNiaPresenter) this.target;
        List list = (List) obj;
        // The flag and the received list are passed to FeedActionHandler(…, 2), which runs against
        // the presenter's view.
        presenter.withView(new FeedActionHandler(presenter, this.flag, list, 2));
    }

    @Override
    public final Object apply3(Object obj) {
        DualSourceRouter router = (DualSourceRouter) this.target;
        HoldoutData holdoutData = (HoldoutData) obj;
        boolean primaryActive = router.isPrimaryActive();
        // Here flag records which config was active when the holdout load started. For example, if
        // flag is true but primary is no longer active, setup(false) moves the listeners to the
        // secondary config. The data is returned unchanged.
        if (primaryActive != this.flag) {
            router.setup(primaryActive);
        }
        return holdoutData;
    }

    public ActionCallback(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object reduce2(Object obj) {
        DateTimeFactory dateTimeFactory = (DateTimeFactory) this.target;
        JournalTakePictureState.Builder builder = ((TakePictureState) obj).toBuilder();
        // The insert-as-text button is shown only when flag is false, and the selfie capture state
        // is reset to its idle values.
        builder.shouldShowInsertAsTextButton = !this.flag;
        builder.isSelfieCaptureShown = Boolean.FALSE;
        builder.selfieCameraCountdownTicksCounter = 0L;
        builder.selfieCameraOverlayText = null;
        builder.isSelfieCaptureEnabled = dateTimeFactory.create();
        return builder.build();
    }

    @Override
    public final void invoke(Object obj) {
        // Nothing to do for this callback.
    }

    /**
     * This constructor always sets kind 2. reduce2 does not read kind; it uses only flag and the
     * DateTimeFactory.
     */
    public ActionCallback(boolean z, DateTimeFactory dateTimeFactory) {
        this.kind = 2;
        this.flag = z;
        this.target = dateTimeFactory;
    }
}
