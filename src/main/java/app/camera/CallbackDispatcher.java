/*
 * Single callback object that implements many listener and function interfaces; the int type
 * chosen at construction selects the behavior in accept, accept2 and convert. The other methods
 * ignore type: they log failed purchase acknowledgements, unwrap values to strings, filter
 * packages by prefix, build habit flag lists, notify onboarding listeners and record the Firebase
 * instance ID. Because the casts depend on type, each instance must only be handed values of the
 * kind its type expects.
 */
package app.camera;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.android.AndroidDeviceInfoProvider;
import app.android.ResultMapper;
import app.animation.HabitIcons;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import app.camera.impl.Strings;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.habit.flags.HabitFlags;
import app.mapping.Mapper;
import app.task.Continuation2;
import app.editorial3.EditorialCardItem;
import app.events.EventHandler;
import app.filter.PackageFilter;
import app.filter.PackagePrefixes;
import kotlin.text.StringsKt;
import app.values.ValueWrapper;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.HttpException;
import co.sylavik.shared.feature.circles.createcircle.model.CircleCoverUploadUrlResponseJson;
import co.sylavik.shared.feature.fileupload.data.model.json.FileUploadResponseJson;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.c1_2;
import com.google.common.collect.f3_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.congrat.screen.ScreenView;
import app.circles.create.TorsaBexView;
import app.circles.create.CreateCircleView;
import onboarding.OnboardingFragmentListener;
import co.sylavik.shared.util.Observables;

public final class CallbackDispatcher implements androidx.camera.core.impl.r_2.a_2, Continuation2,
        AcknowledgePurchaseResponseListener, Callback, OnSuccessListener, Mapper, ThrowingFunction, EventHandler,
        Observables.ObservableListener, PackageFilter.Rule, BasePresenter.ViewAction {
    /**
     * Selects the branch in accept, accept2 and convert; values not listed there fall to each
     * switch's default.
     */
    public final int type;

    public CallbackDispatcher(int type) {
        this.type = type;
    }

    @Override
    public void onEvent(EditorialCardItem item) {
        // Nothing to do for these events.
    }

    @Override
    public void onPurchaseAcknowledged(BillingResult result) {
        // When the result check fails, the debug message is only logged; nothing is retried or
        // thrown.
        if (!b2_2.y0(result)) {
            Ln.e("PurchaseManager", Strings.concat("acknowledgePurchase failed: ", result.debugMessage));
        }

    }

    // Continuation2 and ThrowingFunction both give continueWith(Task); the ThrowingFunction one
    // applies apply3 to the task's result.
    @Override
    public Object continueWith(app.task.Task task) throws Exception {
        return ThrowingFunction.super.continueWith(task);
    }

    @Override
    public Object apply3(Object value) {
        // Assumes the wrapped value is non-null, because toString is called on it directly.
        return ((ValueWrapper) value).getValue().toString();
    }

    @Override
    public void accept2(ScreenNamed view) {
        // Types 24 to 28 each run one view action; any other type shows the circle form, so the
        // view must then be a CreateCircleView or the cast throws ClassCastException.
        switch (type) {
            case 24:
                ((ScreenView) view).close();
                return;
            case 25:
                ((TorsaBexView) view).showStart();
                return;
            case 26:
                ((TorsaBexView) view).showFinish();
                return;
            case 27:
                ((CreateCircleView) view).showEditTitle();
                return;
            case 28:
                ((CreateCircleView) view).showFormError();
                return;
            default:
                ((CreateCircleView) view).showCircleForm();
        }
    }

    // True when the package name starts with none of the known prefixes.
    @Override
    public boolean matchesPackage(PackageFilter.Candidate notifyAppInfo) {
        f3_2 prefixes = PackagePrefixes.prefixes.r_4();

        String next;
        // Returns false at the first prefix the package name starts with; the comparison is
        // case-sensitive because ignoreCase is false.
        do {
            c1_2 iterator = (c1_2) prefixes;
            if (iterator.c) {
                return true;
            }

            next = (String) iterator.next();
        } while (!StringsKt.startsWith(notifyAppInfo.context.getPackageName(), next, false));

        return false;
    }

    @Override
    public void onChanged(Object value) {
        ((OnboardingFragmentListener) value).onFragmentFinished(null);
    }

    @Override
    public boolean e(androidx.camera.core.impl.r_2.b_2 option) {
        return option.c;
    }

    public ArrayList buildList() {
        ArrayList list = new ArrayList();
        // Builds one HabitFlags per icon key, with the icon's resource and false, in the map's key
        // iteration order.
        Iterator keys = HabitIcons.icons.keySet().iterator();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            list.add(new HabitFlags(key, HabitIcons.icons.get(key).resource, false));
        }

        return list;
    }

    @Override
    public void accept(Object value) {
        try {
            // Types 3 and 14 log HTTP errors except status 504 and ignore non-HTTP errors, so a
            // 504 passes silently while a 500 is logged. Types 9 and 10 rethrow the error wrapped
            // in ApiException, 18 does nothing, 20 logs a warning, and any other type logs a
            // purchase-save success.
            switch (type) {
                case 3: {
                    Exception error = (Exception) value;
                    if (error instanceof HttpException && ((HttpException) error).statusCode != 504) {
                        Ln.w("FeedApiImpl", (Throwable) error, "Could not get cached timeline");
                    }

                    return;
                }
                case 9:
                    throw new ApiException("Failed to delete Circle", (Exception) value);
                case 10:
                    throw new ApiException("Failed to update Circle", (Exception) value);
                case 14: {
                    Exception error = (Exception) value;
                    if (error instanceof HttpException && ((HttpException) error).statusCode != 504) {
                        Ln.w("CyvoNiaApiImpl", (Throwable) error, "Could not get cached Notifications");
                    }

                    return;
                }
                case 18:
                    return;
                case 20:
                    Ln.w("WebProductsManager", (Throwable) (Exception) value, "Cannot cache web products");
                    return;
                default:
                    Ln.i("SavePurchaseUseCase", "Saving Purchase Succeeded");
                    return;
            }
        } catch (Throwable thrown) {
            // Passing through sneakyThrow lets whatever was thrown leave unchanged, checked or
            // not, although accept declares nothing.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object convert(Object value) {
        // Types 7 and 8 return the upload response URL, 19 flattens every element of the list
        // through ResultMapper(8) into one new list, 22 returns TRUE, 5 is handled below, and all
        // other types return null.
        switch (type) {

            default:
                return null;
            case 7:
                CircleCoverUploadUrlResponseJson cover = (CircleCoverUploadUrlResponseJson) value;
                return cover.url;
            case 8:
                FileUploadResponseJson fileUpload = (FileUploadResponseJson) value;
                return fileUpload.url;
            case 19:
                return (List) ((List) value).stream().flatMap(new ResultMapper(8)).collect(Collectors.toList());
            case 22:
                return Boolean.TRUE;
            case 5:
                // The path CacheAdapter's file reader reads a key's item from: the file name
                // CacheStore.keyToFileName gives the key (AtomicFileWriter writes there).
                return b2_2.T0(new java.io.File(value.toString()).getPath());
        }
    }

    @Override
    public void onSuccess(Object value) {
        // The ID goes into a shared static field before AnalyticsEvent.identify is called;
        // swapping the two lines would call identify before the new ID is set.
        AndroidDeviceInfoProvider.firebaseInstanceId = (String) value;
        AnalyticsEvent.identify();
    }

    // Lets checked exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
