/*
 * Bundles many small callbacks into one class, with each interface method switching on the index
 * given to the constructor. The bodies forward single actions to views, log results, play habit
 * sounds, unwrap or filter lists, and test whether a capture has converged. In every switching
 * method the default case catches each index not listed there, so an unlisted index runs the
 * default body rather than failing. The methods e, accept(TotalCaptureResult) and
 * onInitializationComplete ignore the index.
 */
package app.callbacks3;

import android.hardware.camera2.TotalCaptureResult;

import actions.CircleFeedView;
import actions.FeedView;
import app.circles.create.TorsaBexView;
import app.circles.create.CreateCircleView;
import app.camera.impl.AppConstants;
import app.camera.impl.Strings;
import androidx.arch.core.util.Function;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import sync.HomeTabSource;
import app.members.MemberListView;
import app.database.MiscUtils;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import subscription.restore.RestoreResult;
import app.dorvoza.DorvoZaView;

import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.feature.circles.config.data.model.CirclesListBackendJson;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleResponseJson;
import co.sylavik.shared.util.Observables;
import co.sylavik.shared.util.RuntimeAssert;

import com.ironsource.mediationsdk.sdk.InitializationListener;

import java.util.List;
import java.util.stream.Collectors;

public final class MultiCallback implements Function, CaptureStateHelper.TimeoutCaptureListener.ResultFilter, androidx.camera.core.impl.r_2.a_2, InitializationListener, ThrowingFunction, Callback, Observables.ObservableListener, BasePresenter.ViewAction {
    // Selects which of the merged callback bodies runs.
    public final int i;

    /**
     * The index is the only state; it fixes the behaviour of every switching method for the life
     * of the object.
     */
    public MultiCallback(int index) {
        this.i = index;
    }

    /**
     * Index 0 returns Boolean.TRUE; indices 3, 4 and all others return null whatever the input.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.i) {
            case 0:
                Void nothing = (Void) obj;
                return Boolean.TRUE;
            case 3:
                List list = (List) obj;
                return null;
            case 4:
                List entries = (List) obj;
                AppConstants.Constant constant = AppConstants.CONSTANT;
                return null;
            default:
                Void ignored = (Void) obj;
                return null;
        }
    }

    /**
     * Each index makes exactly one call on the view, after casting it to the type that index
     * expects; for example, index 21 needs a CreateCircleView and shows it as saved, and any index
     * outside 18 to 27 shows loading on a MemberListView.
     */
    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (this.i) {
            case 18:
                ((TorsaBexView) screenNamed).showJourneyInvitation();
                return;
            case 19:
                ((TorsaBexView) screenNamed).showWelcomePost();
                return;
            case 20:
                ((TorsaBexView) screenNamed).showError();
                return;
            case 21:
                ((CreateCircleView) screenNamed).showCircleSaved();
                return;
            case 22:
                ((CreateCircleView) screenNamed).closeScreen();
                return;
            case 23:
                ((CreateCircleView) screenNamed).showCircleForm();
                return;
            case 24:
                ((DorvoZaView) screenNamed).dismiss();
                return;
            case 25:
                ((FeedView) screenNamed).hideLoading();
                return;
            case 26:
                ((CircleFeedView) screenNamed).close();
                return;
            case 27:
                ((CircleFeedView) screenNamed).hideLoading();
                return;
            default:
                ((MemberListView) screenNamed).showLoading();
                return;
        }
    }

    /**
     * The observed value must be the LorviTroActivity itself; index 11 plays the skip sound and
     * every other index plays the complete sound.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.i) {
            case 11:
                LorviTroActivity lorviTroActivity = (LorviTroActivity) obj;
                int headerOffset = LorviTroFragment.HEADER_OFFSET;
                lorviTroActivity.playHabitEventSound(HabitEventType.HABIT_SKIP);
                return;
            default:
                ((LorviTroActivity) obj).playHabitEventSound(HabitEventType.HABIT_COMPLETE);
                return;
        }
    }

    @Override
    public final boolean e(androidx.camera.core.impl.r_2.b_2 optionsItem) {
        return optionsItem.c;
    }

    /**
     * Ignores the index and accepts a capture result exactly when CaptureStateHelper.isConverged,
     * called with true as its second argument, returns true.
     */
    @Override
    public final boolean accept(TotalCaptureResult totalCaptureResult) {
        int flag = CaptureStateHelper.AfTimeoutTask.NO_TIMEOUT_FLAG;
        return CaptureStateHelper.isConverged(totalCaptureResult, true);
    }

    /**
     * Logs or checks a single result; index 14 and the default expect an Exception, and any other
     * type fails the cast.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.i) {
            case 9:
                UpdateCircleResponseJson updateCircleResponseJson = (UpdateCircleResponseJson) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateCircleResponseJson, "it");
                Ln.d("CirclesApiImpl", Strings.concat("Circle updated: ", updateCircleResponseJson.circle.getId()));
                return;
            case 10:
                RestoreResult restoreResult = (RestoreResult) obj;
                int mode = LoginActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restoreResult, "result");
                // A downgrade goes to RuntimeAssert.crashInDebug, an upgrade is only logged, and
                // any other restore result returns without action.
                if (restoreResult.equals(RestoreResult.DOWNGRADED)) {
                    RuntimeAssert.crashInDebug("Web user has been downgraded");
                    return;
                } else if (restoreResult instanceof RestoreResult.WebUserUpgraded) {
                    Ln.d("LoginActivity", "Web user has been upgraded");
                    return;
                } else {
                    return;
                }
            case 13:
                GarviDexModel garviDexModel = (GarviDexModel) obj;
                Ln.d("WebProductsManager", "Web products cached");
                return;
            case 14:
                Ln.e("UserPropertiesMapProvider", (Exception) obj, "Cannot get Firebase App Instance ID");
                return;
            default:
                Ln.e("MemberListPresenter", (Exception) obj, "Unable to filter Member List");
                return;
        }
    }

    /**
     * Maps one value: index 8 unwraps the circles list from the backend JSON, 16 returns the tab
     * source's sync result, and any other index filters the incoming list through
     * MiscUtils.filterStream and collects the remaining items into a new list.
     */
    @Override
    public final Object apply3(Object obj) {
        switch (this.i) {
            case 8:
                CirclesListBackendJson circlesListBackendJson = (CirclesListBackendJson) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circlesListBackendJson, "result");
                return circlesListBackendJson.circles;
            case 16:
                return ((HomeTabSource) obj).sync();
            default:
                return (List) MiscUtils.filterStream(12, ((List) obj).stream()).collect(Collectors.toList());
        }
    }

    /**
     * Runs for every index and only logs that the ad SDK finished initializing.
     */
    @Override
    public final void onInitializationComplete() {
        Ln.d("IronSourceAdSdk", "Initialization completed");
    }
}
