/*
 * Gathers many unrelated single-method callbacks in one class. The int kind, fixed at
 * construction, picks the branch in runOn, transform, accept(Object), map (also reached through
 * apply3), accept2 and invoke, while apply, e, accept(TotalCaptureResult), getItems and onChanged
 * ignore it. Each branch casts its untyped argument to the type that branch expects, so a kind
 * paired with the wrong input fails with a ClassCastException at that cast. The same kind number
 * selects unrelated work in different methods, and numbers a method does not list take its default
 * branch.
 */
package app.callbacks;

import android.content.Intent;
import android.hardware.camera2.TotalCaptureResult;

import androidx.activity.ComponentActivity;

import androidx.arch.core.util.Function;
import app.callbacks3.CaptureStateHelper;
import app.circles.create.TorsaBexView;
import app.circles.create.CreateCircleView;
import co.sylavik.app.ui.screen.createhabit.CreateHabitFragment;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.app.ui.screen.ritualtimeline.RitualTimelineActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleResponseJson;
import co.sylavik.shared.util.RuntimeAssert;
import co.sylavik.shared.util.Observables;
import kotlin.collections.CollectionsKt;
import color.ColorSpaces;
import color.TransferFunction;
import app.functional.Callback;
import app.functional.GarviDexModel;
import func.Empty;
import func.Mapper;
import app.habit3.HabitItemSource;
import host.HostAction;
import app.animation.HabitIcons;
import jobs.JobInfo;
import lang.StdLib;
import app.login.dialog.LoginDialogCallbacks;
import presenter.ScreenNamed;
import presenter.BasePresenter;
import onboarding.OnboardingDownloadFragment;
import onboarding.OnboardingListener;
import kotlin.Pair;
import app.habit.flags.HabitFlags;
import snapshot.Snapshot;
import app.camera.impl.Strings;
import app.listeners.ListenerList;
import workdb.WorkRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Multiple callback types whose behaviour is chosen by kind.
 */
public final class MultiCallback
    implements ListenerList.Event, CaptureStateHelper.TimeoutCaptureListener.ResultFilter,
               androidx.camera.core.impl.r_2.a_2, TransferFunction,
               Function, Mapper,
               Callback, HabitItemSource,
               Observables.ObservableListener, HostAction,
               BasePresenter.ViewAction, app.functional.ThrowingFunction {
    // ----  INSTANCE VARIABLES  ---------------------------------------------------------------------------------------

    /**
     * The kind of callback.
     */
    public final int kind;
    // ----  CONSTRUCTORS  ---------------------------------------------------------------------------------------------

    public MultiCallback(final int kind) {
        this.kind = kind;
    }

    /**
     * The position info is not kept; only the kind is stored, exactly as in the one-argument
     * constructor.
     */
    public MultiCallback(final PlayerEventHandler.PositionInfo info,
                         final int kind) {
        this.kind = kind;
    }

    // ----  OVERRIDDEN METHODS  ---------------------------------------------------------------------------------------

    /**
     * Ignores the value.
     *
     * @param isActive The value.
     */
    @Override
    public void onChanged(final Object isActive) {
    }

    /**
     * Maps work records to job infos, or returns {@code null} for a {@code null} list.
     */
    @Override
    public Object apply(final Object o) {
        // o must be null or a List of WorkRecord.IdAndState; a list holding anything else throws
        // ClassCastException when the loop reaches that element.
        final List list = (List) o;
        final MultiCallback mapper = WorkRecord.INFO_MAPPER;
        ArrayList list1;
        if (list != null) {
            final Iterable iterable = list;
            // The result list is sized to the input up front; collectionSizeOrDefault falls back
            // to 10 only for a non-Collection, which a List never is.
            list1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (final WorkRecord.IdAndState record : (Iterable<WorkRecord.IdAndState>) iterable) {
                final List<androidx.work.b_2> progress = record.progress;
                // Only the first progress entry is kept, and an empty progress list yields the
                // static b field instead of throwing.
                final androidx.work.b_2 first = !progress.isEmpty() ? progress.get(0) : androidx.work.b_2.b;
                // UUID.fromString throws IllegalArgumentException when id is not in UUID form,
                // which aborts the whole mapping; output order follows input order.
                list1.add(new JobInfo(UUID.fromString(record.id), record.state, record.output, record.tags, first,
                        record.attemptCount, record.generation));
            }
        } else {
            // A null input yields null, not an empty list, so the result itself may be null.
            list1 = null;
        }
        return list1;
    }

    /**
     * Runs the action on the given host.
     */
    @Override
    public final void runOn(final Object obj) {
        // Each case casts obj to its own host type, so the kind must match the kind of object
        // handed in.
        switch (this.kind) {
            case 12: {
                final LoginDialogCallbacks callbacks = (LoginDialogCallbacks) obj;
                int requestCode = LoginActivity.REQUEST_CODE;
                callbacks.onDialogReady();
                break;
            }
            case 13: {
                final ComponentActivity activity = (MainActivity) obj;
                // 16 is the request code the activity's result handling will receive when the
                // timeline activity finishes.
                activity.startActivityForResult(new Intent(activity, RitualTimelineActivity.class), 16);
                break;
            }
            case 14: {
                final OnboardingListener obj1 = (OnboardingListener) obj;
                int visibleFlag = OnboardingDownloadFragment.VISIBLE_FLAG;
                obj1.onContinue();
                break;
            }
            case 15: {
                final LorviTroActivity activity = (LorviTroActivity) obj;
                int offset = LorviTroFragment.HEADER_OFFSET;
                activity.playHabitEventSound(HabitEventType.HABIT_COMPLETE);
                break;
            }
            // Every kind other than 12 to 15 lands here and plays the snooze sound, whereas kind
            // 15 plays the completion sound on the same activity type.
            default: {
                final LorviTroActivity activity = (LorviTroActivity) obj;
                int offset = LorviTroFragment.HEADER_OFFSET;
                activity.playHabitEventSound(HabitEventType.HABIT_SNOOZE);
                break;
            }
        }
    }

    /**
     * Tells whether both flags of the option are set.
     */
    @Override
    public final boolean e(final androidx.camera.core.impl.r_2.b_2 option) {
        return option.d && option.c;
    }

    /**
     * For kind 2 applies the sRGB encoding curve, keeping the sign; other kinds return the value unchanged.
     */
    @Override
    public final double transform(final double cc) {
        double value = cc;
        switch (this.kind) {
            // Example: 0.5 is at or above the threshold, so 0.5^0.41667 ≈ 0.74915, minus 0.05213
            // gives ≈ 0.69702, and dividing by 0.94787 gives ≈ 0.7354; 0.001 is below the
            // threshold and becomes 0.001 / 0.07740 ≈ 0.01292.
            case 2: {
                final float[] coefficients = ColorSpaces.COEFFICIENTS;
                // The curve works on the magnitude only, and the sign is put back at the end.
                double absolute = value < 0.0 ? -value : value;
                double divisor;
                if (absolute >= 0.0031308049535603718) {
                    absolute = Math.pow(absolute, 0.4166666666666667) - 0.05213270142180095;
                    divisor = 0.9478672985781991;
                } else {
                    // Below the threshold the segment is linear: the magnitude is only divided,
                    // which equals multiplying by about 12.92.
                    divisor = 0.07739938080495357;
                }
                // copySign restores the input sign, so -0.5 yields about -0.7354 and -0.0 stays
                // negative zero.
                value = Math.copySign(absolute / divisor, value);
                break;
            }
            default:
                break;
        }
        return value;
    }

    /**
     * Tells whether the capture result has converged.
     */
    @Override
    public boolean accept(final TotalCaptureResult tCaptureResult) {
        return CaptureStateHelper.isConverged(tCaptureResult, false);
    }

    /**
     * Logs the given value or error.
     */
    @Override
    public final void accept(final Object x) {
        switch (this.kind) {
            // Kinds 5 and 21 log a fixed message and ignore the content of x, although kind 21
            // still requires x to be a GarviDexModel or null.
            case 5:
                Ln.i("PurchaseTransformer", "Stored purchase payload");
                break;
            case 7: {
                final String url = (String) x;
                // String.concat throws NullPointerException on a null argument, so kinds 7 and 8
                // need a non-null string.
                Ln.d("CirclesApiImpl", "Circle cover upload url: ".concat(url));
                break;
            }
            case 8:
                Ln.d("CirclesApiImpl", "Circle cover uploaded: ".concat((String) x));
                break;
            case 9: {
                final CreateCircleResponseJson response = (CreateCircleResponseJson) x;
                // Both response and its circle must be non-null, or this line throws
                // NullPointerException.
                Ln.d("CirclesApiImpl", Strings.concat("Circle created: ", response.circle.getId()));
                break;
            }
            case 20:
                Ln.v("UserAuthManager", (Exception) x, "Cannot get profile");
                break;
            case 21: {
                final GarviDexModel model = (GarviDexModel) x;
                Ln.i("TriggerSyncOfJoinedCirclesUseCase", "Initial call of SyncJoinedCirclesUseCase succeeded, skipping the operation scheduling");
                break;
            }
            case 22:
                Ln.e("UpdateTopicSubscriptionsForCirclesUseCase", (Exception) x, "Unable to update topic registration for Circles");
                break;
            // Every kind not listed above, including 6 and 23, treats x as an Exception and passes
            // it to crashInDebug.
            default:
                RuntimeAssert.crashInDebug((Exception) x, "Use Case PerformDailyPledgeUseCase should never fail");
                break;
        }
    }

    /**
     * Maps the given value: a snapshot to its value, a list of pairs to a map, anything else to the empty value.
     */
    @Override
    public Object apply3(final Object o) {
        // Delegates to map, so apply3 and map give the same result for the same kind.
        return map(o);
    }

    @Override
    public Object map(final Object x) {
        switch (this.kind) {
            case 6:
                return ((Snapshot) x).value;
            case 10: {
                final List snapshot = (List) x;
                final Iterable iterable = snapshot;
                // The map is presized from the list size through StdLib.mapCapacity, with a floor
                // of 16.
                final int capacity = StdLib.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                final int size = capacity < 16 ? 16 : capacity;
                final Map map = new LinkedHashMap<>(size);
                for (final Pair pair : (Iterable<Pair>) iterable) {
                    // A repeated first element overwrites the earlier value but keeps the key's
                    // first insertion position, as LinkedHashMap does on reinsertion.
                    map.put(pair.getFirst(), pair.getSecond());
                }
                return map;
            }
            default: {
                // The string is only cast, never read: a non-String input throws
                // ClassCastException, while null passes and still yields Empty.INSTANCE.
                final String s = (String) x;
                return Empty.INSTANCE;
            }
        }
    }

    /**
     * Returns an unselected item for each icon name.
     *
     * @return The items.
     */
    @Override
    public ArrayList getItems() {
        int selection = CreateHabitFragment.DEFAULT_ZERO;
        final ArrayList list = new ArrayList<>();
        // Item order follows the key set iteration of HabitIcons.icons, and every item starts
        // unselected.
        for (final String name : HabitIcons.icons.keySet()) {
            list.add(new HabitFlags(name, HabitIcons.icons.get(name).resource, false));
        }
        return list;
    }

    /**
     * Applies the callback on a given view.
     */
    @Override
    public final void accept2(final ScreenNamed collated) {
        // Kinds 24 to 26 expect a CreateCircleView. Kinds 27, 28 and any other kind expect a
        // TorsaBexView.
        switch (this.kind) {
            case 24:
                ((CreateCircleView) collated).showLoading();
                break;
            case 25:
                ((CreateCircleView) collated).showCircleForm();
                break;
            case 26:
                ((CreateCircleView) collated).showEmptyState();
                break;
            case 27:
                ((TorsaBexView) collated).showError();
                break;
            case 28:
                ((TorsaBexView) collated).showPostComposer();
                break;
            default:
                ((TorsaBexView) collated).showProgress();
                break;
        }
    }

    /**
     * Invokes the event for the given listener.
     *
     * @param o The listener.
     */
    @Override
    public final void invoke(final Object o) {
        // Both branches do the same thing: they cast the listener and call getClass, which throws
        // ClassCastException for a non-PlayerEventHandler and NullPointerException for null. No
        // listener method is called.
        switch (this.kind) {
            case 0:
                ((PlayerEventHandler) o).getClass();
                break;
            default:
                ((PlayerEventHandler) o).getClass();
                break;
        }
    }
}
