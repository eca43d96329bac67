/*
 * Runs one deferred action chosen by an integer kind, using two stored objects as that action's
 * arguments. run() switches on kind, casts first and second to the types the branch expects, and
 * performs a single call chain: camera session and capture callbacks, table-change fan-out, work
 * future handling, and several screen actions. The three fields are final, so a dispatcher is
 * fixed once built and can be run repeatedly with the same effect path. Cases cover 0 to 10 and 12
 * to 28; kind 11 and every other value fall to the default branch, which treats first as a success
 * callback. Objects of the wrong type for their kind fail with ClassCastException when run.
 */
package app.ui.dispatch;

import app.task.Task2;

import app.camera.impl.o0_2;
import app.camera.impl.q1_2;
import app.camera.impl.s0_2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraDevice;
import android.view.View;
import android.widget.CheckBox;

import androidx.camera.core.ImageCaptureException;
import androidx.fragment.app.Fragment;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.camera.g0_2;
import app.camera.j0_2;

import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.views.CheckBoxTouchDelegate;
import co.sylavik.shared.data.UserHabit;

import com.facebook.internal.e0_2;

import d6.i_2$b;

import app.coaching5.CoachingTypes;
import app.coaching5.DailyCoachingSession;

import reorderlist.ReorderHabitAdapter;

import app.feed.createpost.TaskCallable;

import app.today.sections.TodayItemsUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); see the case labels for the accepted values.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    s_2.a_2 executor = (s_2.a_2) first;
                    Runnable runnable = (Runnable) second;
                    // executor.getClass() throws NullPointerException on a null executor before
                    // the runnable starts.
                    executor.getClass();
                    try {
                        runnable.run();
                    } finally {
                        executor.a();
                    }
                    return;
                }
            case 1:
                ((c0.i_2) first).b((c0.o_2) second);
                return;
            case 2:
                {
                    u.v_2 session = (u.v_2) first;
                    List list = (List) second;
                    // The lock is read before F runs, and lock.i() is called in finally whether F
                    // throws or not.
                    u.n_2 lock = session.i;
                    try {
                        session.F(list);
                    } finally {
                        lock.i();
                    }
                    return;
                }
            case 3:
                {
                    v.t_2.b_2 closeListener = (v.t_2.b_2) first;
                    CameraDevice cameraDevice = (CameraDevice) second;
                    // Forwards the closed device to the listener's inner callback a.
                    closeListener.a.onClosed(cameraDevice);
                    return;
                }
            case 4:
                ((z.c_2) first).b((r3.b_2.a_2) second);
                return;
            case 5:
                {
                    a0.c_2 image = (a0.c_2) first;
                    g0_2.a_2 imageListener = (g0_2.a_2) second;
                    // getClass() null-checks the image so a null fails here rather than inside the
                    // listener.
                    image.getClass();
                    imageListener.a(image);
                    return;
                }
            case 6:
                {
                    o0_2 capture = (o0_2) first;
                    o0_2.l_2 callback = (o0_2.l_2) second;
                    o0_2.h_2 defaults = o0_2.H;
                    capture.getClass();
                    // Reports failure to the callback with error code 4 and a message that
                    // includes the capture object's string form; nothing is captured.
                    callback.b(new ImageCaptureException(4, "Not bound to a valid Camera [" + capture + "]", null));
                    return;
                }
            case 7:
                ((q1_2.e_2) first).a((q1_2.d_2) second);
                return;
            case 8:
                {
                    b0.d_2 processor = (b0.d_2) first;
                    b0.d_2.a_2 request = (b0.d_2.a_2) second;
                    processor.getClass();
                    // processResult is taken before processing so that every outcome is posted
                    // against the same result object.
                    b0.e_2 processResult = request.b();
                    try {
                        request.b().getClass();
                        s0_2 processedImage = processor.a(request);
                        // The success path posts u.g_2 kind 13 to the a.b_2.L() executor instead
                        // of delivering inline.
                        a.b_2.L().execute(new u.g_2(13, processResult, processedImage));
                    } catch (ImageCaptureException e) {
                        // Capture errors are posted unchanged as u.s_2 kind 7. Any other
                        // RuntimeException is wrapped with code 0 and "Processing failed." first,
                        // so no exception escapes run().
                        a.b_2.L().execute(new u.s_2(7, processResult, e));
                    } catch (RuntimeException e2) {
                        ImageCaptureException imageCaptureException = new ImageCaptureException(0, "Processing failed.", e2);
                        a.b_2.L().execute(new u.s_2(7, processResult, imageCaptureException));
                    }
                    return;
                }
            case 9:
                {
                    b0.j_2 captureRequest = (b0.j_2) first;
                    s0_2 imageProxy = (s0_2) second;
                    o0_2.l_2 callback = captureRequest.b();
                    // Both checks throw NullPointerException before the callback sees a null.
                    Objects.requireNonNull(callback);
                    Objects.requireNonNull(imageProxy);
                    callback.a(imageProxy);
                    return;
                }
            case 10:
                {
                    j0_2 observable = (j0_2) first;
                    j0_2.a_2 observer = (j0_2.a_2) second;
                    observable.a.i(observer);
                    return;
                }
            case 12:
                androidx.activity.f_2.i(first);
                throw null;
            case 13:
                ((m0.b_2) first).a_5 = (a0.r_2) second;
                return;
            case 14:
                {
                    d6.i_2 client = (d6.i_2) first;
                    String[] tables = (String[]) second;
                    int companionValue = i_2$b.d;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tables, "$tables");
                    d6.g_2 tracker = client.b;
                    // Arrays.copyOf gives the wrappers a fresh array, so later changes to the
                    // caller's tables array do not reach them.
                    String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                    tracker.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tablesCopy, "tables");
                    // The whole fan-out runs under tracker.j's lock. Observers that are d6.i_2$a
                    // instances are skipped, and every other entry's wrapper gets b(tablesCopy).
                    synchronized (tracker.j) {
                        Iterator<Map.Entry<d6.g_2.c_2, d6.g_2.d_2>> iterator = tracker.j.iterator();
                        while (true) {
                            p.b_2.e_2 entries = (p.b_2.e_2) iterator;
                            if (!entries.hasNext()) {
                                break;
                            }
                            Map.Entry entry = entries.next();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                            d6.g_2.c_2 observer = (d6.g_2.c_2) entry.getKey();
                            d6.g_2.d_2 wrapper = (d6.g_2.d_2) entry.getValue();
                            observer.getClass();
                            if (!(observer instanceof d6.i_2$a)) {
                                wrapper.b(tablesCopy);
                            }
                        }
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        return;
                    }
                }
            case 15:
                {
                    u6.g0_2 workerWrapper = (u6.g0_2) first;
                    Future future = (com.google.common.util.concurrent.ListenableFuture) second;
                    // Cancels the future with interruption allowed only when workerWrapper.s.c is
                    // an e7.a_2.b_2; otherwise the future is left alone.
                    if (workerWrapper.s.c instanceof e7.a_2.b_2) {
                        future.cancel(true);
                    }
                    return;
                }
            case 16:
                {
                    List listenersList = (List) first;
                    a7.h_2 tracker = (a7.h_2) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tracker, "this$0");
                    // Each listener receives tracker.e, in list order; an empty list does nothing.
                    for (y6.a_2 listener : (List<y6.a_2>) listenersList) {
                        listener.a(tracker.e);
                    }
                    return;
                }
            case 17:
                {
                    ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) first;
                    com.google.common.util.concurrent.ListenableFuture innerFuture = (com.google.common.util.concurrent.ListenableFuture) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                    // Runs under constraintTrackingWorker.h. When flag i is set, j is completed
                    // with a new androidx.work.c_2.a_2.b_2 and innerFuture is ignored; otherwise j
                    // is handed innerFuture through l().
                    synchronized (constraintTrackingWorker.h) {
                        if (constraintTrackingWorker.i) {
                            e7.c_2<androidx.work.c_2.a_2> future = constraintTrackingWorker.j;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                            int helperValue = g7.a_2.a;
                            future.j(new androidx.work.c_2.a_2.b_2());
                        } else {
                            constraintTrackingWorker.j.l(innerFuture);
                        }
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    }
                    return;
                }
            case 18:
                {
                    Fragment fragment = (Fragment) first;
                    Runnable runnable = (Runnable) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "$this_postDelayedSafely");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "$action");
                    // Fragment.isAdded() is false once the fragment leaves its activity, and the
                    // action is then dropped without running.
                    if (fragment.isAdded()) {
                        runnable.run();
                    }
                    return;
                }
            case 19:
                {
                    LoginActivity loginActivity = (LoginActivity) first;
                    List backupDataList = (List) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupDataList, "$backupDataList");
                    Intent intent = new Intent(loginActivity, BackupRestoreActivity.class);
                    // The list is copied into a new ArrayList before being attached under
                    // "backupsList".
                    intent.putExtra("backupsList", new ArrayList(backupDataList));
                    // Starts the restore screen with request code 4, then marks the login screen
                    // RESULT_OK and finishes it in the same pass.
                    loginActivity.startActivityForResult(intent, 4);
                    loginActivity.setResult(Activity.RESULT_OK);
                    loginActivity.finish();
                    return;
                }
            case 20:
                {
                    ReorderHabitAdapter adapter = (ReorderHabitAdapter) first;
                    UserHabit habit = (UserHabit) second;
                    // The habit is appended, so the inserted row is the last one.
                    adapter.items.add(habit);
                    adapter.notifyItemInserted(adapter.items.size() - 1);
                    return;
                }
            case 21:
                {
                    // Widens the checkbox's touch area by its offset inside the parent and down to the parent's bottom.
                    View parentView = (View) first;
                    CheckBox checkbox = (CheckBox) second;
                    int[] checkboxLocation = new int[2];
                    checkbox.getLocationInWindow(checkboxLocation);
                    int[] parentLocation = new int[2];
                    parentView.getLocationInWindow(parentLocation);
                    // All three position reads give window coordinates, so each offset is the
                    // checkbox's distance from the parent's top or left edge.
                    int topOffset = checkboxLocation[1] - parentLocation[1];
                    int[] checkboxLocation2 = new int[2];
                    checkbox.getLocationInWindow(checkboxLocation2);
                    int[] parentLocation2 = new int[2];
                    parentView.getLocationInWindow(parentLocation2);
                    int leftOffset = checkboxLocation2[0] - parentLocation2[0];
                    int[] checkboxLocation3 = new int[2];
                    checkbox.getLocationInWindow(checkboxLocation3);
                    int[] parentLocation3 = new int[2];
                    parentView.getLocationInWindow(parentLocation3);
                    int checkboxTop = checkboxLocation3[1] - parentLocation3[1];
                    int checkboxBottom = checkbox.getMeasuredHeight() + checkboxTop;
                    // Example: parent at y=100 and height 200, checkbox at y=130 and height 40.
                    // That gives topOffset 30, checkboxBottom 70 and bottomOffset 130.
                    int bottomOffset = parentView.getMeasuredHeight() - checkboxBottom;
                    Rect rect = new Rect();
                    checkbox.getHitRect(rect);
                    // getHitRect returns the checkbox bounds in its parent's coordinates. The area
                    // grows by leftOffset on both the left and the right, so it stays symmetric
                    // horizontally.
                    Rect touchRect = new Rect(rect.left - leftOffset, rect.top - topOffset, rect.right + leftOffset, rect.bottom + bottomOffset);
                    CheckBoxTouchDelegate touchDelegate = new CheckBoxTouchDelegate(touchRect, checkbox);
                    // The delegate goes on the checkbox's direct parent, which is set only when
                    // that parent is a View.
                    if (checkbox.getParent() instanceof View) {
                        ((View) checkbox.getParent()).setTouchDelegate(touchDelegate);
                    }
                    return;
                }
            case 22:
                {
                    DailyCoachingSession controller = (DailyCoachingSession) first;
                    CoachingTypes.CoachingTypeListener flowStepListener = (CoachingTypes.CoachingTypeListener) second;
                    // getClass() makes a null controller throw here instead of inside the
                    // UI-thread task.
                    controller.getClass();
                    // The work is wrapped as TaskCallable kind 11 with the controller and
                    // listener, then handed to Task2.b with Task2.UI_THREAD_EXECUTOR.
                    Task2.call(new TaskCallable(11, controller, flowStepListener), Task2.UI_THREAD_EXECUTOR, null);
                    return;
                }
            case 23:
                ((TodayItemsUseCase) first).addWelcomeHeaderItem(null, null, null, null, (ArrayList) second, false);
                return;
            case 24:
                com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) first, (String) second);
                return;
            case 25:
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) first,
                        (com.applovin.exoplayer2.d.g_2) second);
                return;
            case 26:
                com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) first,
                        (com.applovin.exoplayer2.m.o_2) second);
                return;
            case 27:
                com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2) first,
                        (com.applovin.exoplayer2.c.e_2) second);
                return;
            case 28:
                {
                    String tree = (String) first;
                    k20.f_2 indexer = (k20.f_2) second;
                    String tag = k20.f_2.e;
                    // The whole step is skipped when a30.a_2.b(k20.f_2.class) is true, and any
                    // throwable inside goes to a30.a_2.a with that class.
                    if (!a30.a_2.b(k20.f_2.class)) {
                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tree, "$tree");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexer, "this$0");
                            e0_2.a.getClass();
                            byte[] bytes = tree.getBytes(qh0.a_2.b);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                            // The tree string is encoded with the qh0.a_2.b charset and hashed as
                            // MD5 through e0_2.t.
                            String treeHash = e0_2.t("MD5", bytes);
                            Date date = h20.a_2.n;
                            h20.a_2 settings = h20.a_2.b_2.b();
                            // indexer.b is called only when the hash is null or differs from
                            // indexer.d; a tree whose hash equals d sends nothing.
                            if (treeHash == null || !kotlin.jvm.internal.Intrinsics.areEqual(treeHash, indexer.d)) {
                                indexer.b(k20.f_2.a_2.a(tree, settings, h20.o_2.b()), treeHash);
                            }
                        } catch (Throwable th) {
                            a30.a_2.a(k20.f_2.class, th);
                        }
                    }
                    return;
                }
            default:
                {
                    // Reached by kind 11 and by any value with no case; second is not read here.
                    com.facebook.internal.q_2.b_2 callback = (com.facebook.internal.q_2.b_2) first;
                    com.facebook.internal.q_2 instance = com.facebook.internal.q_2.a;
                    callback.onSuccess();
                    return;
                }
        }
    }
}
