/*
 * Routes callbacks from many listener interfaces through one class. Each instance pairs an int
 * type with a target object at construction. Each interface method casts the target to the class
 * that the type expects, then calls into it. apply3 hands types 17, 26, 27 and 28 to then(), so
 * those types share a single path. A type paired with a target of another class fails with a
 * ClassCastException only when that callback fires.
 */
package app.callbacks3;

import android.graphics.ColorSpace;
import android.net.Uri;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.compose.ui.platform.b2_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.FeedView;
import app.async.ActionListener;
import app.callback.CallbackDispatcher;
import app.capture.CaptureQueue;
import app.completion.CompletionListener;
import app.dispatch5.CameraController;
import app.dispatch5.PreviewStreamObserver;
import app.dispatch5.PreviewView;
import app.dispatch5.TextureViewImplementation;
import app.events.Event;
import app.events.EventEmitter;
import app.flow.FlowBuilder;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.imaging.YuvToJpegProcessor;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.loading.LoadTask;
import app.media.CopyUriToCacheUseCase;
import app.media.PhotoPresenter;
import app.model.Payload;
import app.remoteconfig2.ConfigCacheReader;
import app.task.ValueContinuation;
import app.task.Task2;
import app.task.TaskCompletionSource2;
import app.ui.tabs.TopBarMenuController;
import app.decoration.MixedActionDispatcher;
import app.wiring.CircleJoinDependencies;
import circles2.InCollectionPredicate;
import co.sylavik.app.deeplink.DeepLinkHandlerActivity;
import co.sylavik.app.ui.screen.alnotra.NewHabitNameFragment;
import co.sylavik.app.ui.screen.createhabit.CreateMedFragment;
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment;
import co.sylavik.app.ui.views.AdapterGridLayout;
import co.sylavik.app.work.worker.DailyCheckWorker;
import co.sylavik.shared.Ln;

import java.util.function.DoubleUnaryOperator;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.postlist.PostListFragment;

import onboarding.OnboardingVideoFragment;

/**
 * Shared callback for many listener types; {@link #type} selects the action run on {@link #target}.
 */
public final class CallbackAdapter implements IndexedPair.Callback, CaptureQueue.Listener, FlowBuilder.FlowStep, app.arch.Callback, DoubleUnaryOperator, CompletionListener, OnSuccessListener, app.functional.Callback, ValueContinuation, ThrowingFunction, AdapterGridLayout.AfterLayoutListener, SwipeRefreshLayout.f_2, TopBarMenuController.TopBarCallback, LoadTask.Listener, BasePresenter.ViewAction {
    /**
     * Only accept, apply3, attachCompleter, onLoaded, then and applyAsDouble switch on this code;
     * a, accept2, onLayoutComplete and onSuccess ignore it.
     */
    public final int type;
    /**
     * Untyped on purpose: each branch casts it, so the cast decides which class a given type
     * needs.
     */
    public final Object target;

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        // Ignores the type and dismisses the report presenter of the target fragment.
        PostListFragment fragment = (PostListFragment) this.target;
        fragment.getReportPresenter().onDismiss();
    }

    @Override
    public final void accept(Object obj) {
        // Type 15 ends the name input's stream with whether the typed name is non-empty, which
        // turns the call to action on or off; the other type gets the typed name itself.
        if (this.type == 15) {
            if ((Boolean) obj) {
                ((NewHabitNameFragment) this.target).enableCta();
            } else {
                ((NewHabitNameFragment) this.target).disableCta();
            }
            return;
        }
        ((NewHabitNameFragment) this.target).setRitualName((String) obj);
    }

    @Override
    public final Object apply3(Object obj) {
        switch (this.type) {
            case 4:
                CameraController controller = (CameraController) this.target;
                // The provider is stored on the controller before startCamera(null) runs, so the
                // controller already holds it when it starts.
                controller.cameraProvider = (androidx.camera.lifecycle.d_2) obj;
                controller.startCamera(null);
                return null;
            case 5:
                ((PreviewStreamObserver) this.target).updateState(PreviewView.StreamState.STREAMING);
                return null;
            case 17:
            case 26:
            case 27:
            case 28:
                // The value continuations' types (a task's onSuccess/onSuccessTask reaches them here).
                return then(obj);
            default:
                // Fallback for types not listed: the target is a Kotlin Function1, and its result
                // is cast to String, so a non-String result throws here.
                Function1 function = (Function1) this.target;
                return (String) function.invoke(obj);
        }
    }

    /**
     * target must be a non-empty Optional, because get() throws on an empty one: the joined circle
     * (an app.circle.OwnedCircle) the aggregated feed's composer found (app.callback.CallbackDispatcher 22).
     */
    @Override
    public final void accept2(ScreenNamed screenNamed) {
        ((Optional) this.target).get();
        ((FeedView) screenNamed).showRetry();
    }

    @Override
    public final String attachCompleter(FlowBuilder.FlowInput flowInput) {
        // Each branch stores the completer in its target and returns a label string naming the
        // wait.
        switch (this.type) {
            case 2:
                DeferrableSurface surface = (DeferrableSurface) this.target;
                // The completer is written while the surface's own lock object is held.
                synchronized (surface.a_5) {
                    surface.d = flowInput;
                }
                // The label includes the surface's toString(), so each surface gets its own label.
                return "DeferrableSurface-termination(" + surface + ")";
            case 3:
                YuvToJpegProcessor processor = (YuvToJpegProcessor) this.target;
                synchronized (processor.lock) {
                    processor.closeCompleter = flowInput;
                }
                return "YuvToJpegProcessor-close";
            default:
                ((TextureViewImplementation) this.target).nextFrameCompleter.set(flowInput);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public final void onLayoutComplete(int i) {
        // Hands the laid-out size i to the adapter's static setPageSize; the type is ignored.
        CreateMedFragment.IconPagerAdapter.setPageSize((CreateMedFragment.IconPagerAdapter) this.target, i);
    }

    @Override
    public final void onLoaded(Object obj) {
        // default is written before cases 14 to 23, but Java still matches those labels first;
        // only types outside 11, 12, 14, 15, 20, 21 and 23 reach the DailyCheckWorker branch.
        switch (this.type) {
            case 11:
                ActionListener listener = (ActionListener) this.target;
                // A null listener is allowed for type 11 and simply does nothing.
                if (listener != null) {
                    listener.onConfirm();
                    return;
                }
                return;
            case 12:
                DeepLinkHandlerActivity.onDeepLinkResolved((DeepLinkHandlerActivity) this.target, (Optional) obj);
                return;
            default:
                DailyCheckWorker.onDailyCheckLoaded((DailyCheckWorker) this.target, (GarviDexModel) obj);
                return;
            case 14:
                CopyUriToCacheUseCase.CopySettings copySettings = (CopyUriToCacheUseCase.CopySettings) this.target;
                Uri uri = (Uri) obj;
                // Type 14 only logs the copied URI and its destination; the loaded value is not
                // passed on.
                Ln.i("CopyUriToCacheUseCase", "Copy succeed: " + uri + " to " + copySettings.destination);
                return;
            case 15:
                BasePresenter presenter = (PhotoPresenter) this.target;
                // The loaded value is unused; a MixedActionDispatcher(6) is run against the
                // presenter's view.
                presenter.runOnView(new MixedActionDispatcher(6));
                return;
            case 20:
                CreatePostFragment fragment = (CreatePostFragment) this.target;
                String path = (String) obj;
                // An empty path ends here without touching the fragment; a null path would throw
                // on length().
                if (!(path.length() > 0)) {
                    return;
                }
                // The photo is set only while the fragment is neither detached nor being removed.
                if (!fragment.isDetached() && !fragment.isRemoving()) {
                    Uri parse = Uri.parse("file://".concat(path));
                    fragment.setPhotoUri(parse);
                    return;
                }
                return;
            case 21:
                // Type 21 accepts the value and does nothing.
                return;
            case 23:
                OnboardingVideoFragment videoFragment = (OnboardingVideoFragment) this.target;
                videoFragment.hideCloseButton();
                return;
        }
    }

    @Override
    public final Object then(Object obj) {
        // Types 17, 26 and 27 have their own branches; 28 and any other type use the
        // CircleJoinDependencies branch.
        switch (this.type) {
            case 17:
                EventEmitter emitter = (EventEmitter) this.target;
                // The payload is wrapped in Event.Received, and Unit.INSTANCE is returned for
                // Kotlin callers.
                emitter.emit(new Event.Received((Payload) obj));
                return Unit.INSTANCE;
            case 26:
                ConfigCacheReader reader = (ConfigCacheReader) this.target;
                Map from = (Map) obj;
                // When b2_2.t0 accepts the stored id, the map is returned at once as an
                // already-completed task.
                if (b2_2.t0((String) from.get("firebaseAppInstanceId"))) {
                    Ln.v("UserPropertiesMapProvider", "Firebase App ID already known");
                    return Task2.forResult(from);
                }
                Ln.i("UserPropertiesMapProvider", "Firebase App ID not known, getting a value");
                // Otherwise the advertising id is fetched, mapped together with the map through
                // CallbackDispatcher(from, 5), and finished by ResultCallbackAdapter(14), so both
                // branches return a task.
                return reader.analyticsService.get().getAdvertisingIdAsync().map(new CallbackDispatcher(from, 5)).continueWith(new ResultCallbackAdapter(14));
            case 27:
                // Keeps the elements that pass InCollectionPredicate against the target
                // collection, in their original order, in a new list; the input list is not
                // changed.
                return (List) ((List) obj).stream().filter(new InCollectionPredicate(1, (Collection) this.target)).collect(Collectors.toList());
            default:
                CircleJoinDependencies dependencies = (CircleJoinDependencies) this.target;
                // The result of updateTopics() becomes the continuation's result.
                return dependencies.eventBus.updateTopics();
        }
    }

    @Override
    public final double applyAsDouble(double d) {
        // Type 7 applies the target space's opto-electronic transfer function; any other type
        // evaluates the parametric curve from TransferParameters.
        switch (this.type) {
            case 7:
                ColorSpace colorSpace = (ColorSpace) this.target;
                // The target must be a ColorSpace.Rgb, or the cast fails.
                return ((ColorSpace.Rgb) colorSpace).getOetf().applyAsDouble(d);
            default:
                // Example with g=2, a=1, b=0, e=0 and d=0.5: an input of 0.6 gives 0.36. An input
                // exactly equal to d takes the power branch.
                ColorSpace.Rgb.TransferParameters function = (ColorSpace.Rgb.TransferParameters) this.target;
                // Piecewise transfer curve: power segment above the threshold d, linear segment below it.
                return d >= function.d ? Math.pow((d * function.a) + function.b, function.g) + function.e : (d * function.c) + function.f;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((TaskCompletionSource2) this.target).setResult((String) obj);
    }
}
