/*
 * Runs one posted task, chosen by the integer c and applied to the object d, so a single Runnable
 * type carries many unrelated UI, camera, emoji-font and background steps. run() casts d to the
 * type its case expects, so an id paired with the wrong target fails with ClassCastException
 * before any work. Case 16 delegates to a(), which turns loader.d()'s result into a typeface and
 * metadata and reports success or failure to loader.h while holding loader.d. Any id without its
 * own case falls to the default, which expects a NoteManagingActivity.
 */
package androidx.activity;

import app.camera.impl.f1_2;
import app.camera.impl.h1_2;
import app.camera.impl.o0_2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.core.widget.ContentLoadingProgressBar;

import co.sylavik.app.alarm.AlarmHeadService;
import co.sylavik.app.ui.screen.createhabit.CreateMedFragment;
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;
import co.sylavik.app.ui.screen.main.today.viewholder.RitualViewHolder;
import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity;
import co.sylavik.app.ui.views.ButtonIconTinter;

import com.squareup.picasso.Picasso;

import app.clicks.ActionClickListener;

import java.nio.MappedByteBuffer;
import java.util.Arrays;
import java.util.Optional;

import app.dispatch5.u_2;

import app.android.InAppMessageHandler;

import ui.mainscreen.MainFabController;

import app.callbacks3.e0_2;
import app.callbacks3.z1_2;

import v.e_2;
import v.z_2;

import app.binding2.FragmentOnboardingSolviVexBinding;
import app.binding2.FragmentSendFeedbackBinding;

import app.feedback2.SendFeedbackFragment;

import app.onboarding.solvivex.OnboardingSolviVexFragment;

import app.ui.shared.DisplayUtils;
import app.ui.shared.KeyboardUtils;

// Runs one of several posted tasks.
public final class b_2 implements Runnable {
    // Selects the task that run() performs.
    public final int c;
    // The object the selected task acts on.
    public final Object d;

    /**
     * Arguments come as (target, id), the reverse of the field order; for example new
     * b_2(activity, 0) invalidates that activity's menu when run.
     */
    public b_2(Object target, int id) {
        this.c = id;
        this.d = target;
    }

    // Loads the emoji font and hands the resulting metadata, or the failure, to the pending callback.
    private final void a() {
        // The cast ties case 16 to this loader type; any other target throws ClassCastException
        // before the lock is taken.
        final androidx.emoji2.text.n_2.b_2 loader = (androidx.emoji2.text.n_2.b_2) d;
        // Returning when h is null skips all work if no callback is waiting; the check is made
        // under the same d lock used for every read of h in this method.
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            final q4.l_2 font = loader.d();
            int e = font.e;
            if (e == 2) {
                synchronized (loader.d) {
                }
            }
            // Any nonzero code ends here; for example e = 1 throws "fetchFonts result is not OK.
            // (1)", which the outer catch passes to callback.a.
            if (e != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + e + ")");
            }
            final androidx.emoji2.text.p_2 repo;
            try {
                // Each a(...) on p4.l_2.a_2 is closed by a b() in a finally, so the two nested
                // sections stay paired even when the file can't be opened or building the repo
                // throws.
                p4.l_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                final Typeface typeface = l4.h_2.a.b(loader.a, new q4.l_2[] {font}, 0);
                final MappedByteBuffer buffer = l4.o_2.e(loader.a, font.a);
                // A null buffer or typeface becomes an exception so that this failure reaches the
                // callback by the same catch path as any other.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    p4.l_2.a_2.a("EmojiCompat.MetadataRepo.create");
                    repo = new androidx.emoji2.text.p_2(typeface, androidx.emoji2.text.o_2.a(buffer));
                } finally {
                    p4.l_2.a_2.b();
                }
            } finally {
                p4.l_2.a_2.b();
            }
            synchronized (loader.d) {
                // h is read again under the lock rather than reused from the first check; if it is
                // null by now, the result is dropped without a call.
                final androidx.emoji2.text.g_2.i_2 callback = loader.h;
                if (callback != null) {
                    callback.b(repo);
                }
            }
            // loader.b() runs after both success and failure, outside the lock.
            loader.b();
        } catch (final Throwable t) {
            synchronized (loader.d) {
                final androidx.emoji2.text.g_2.i_2 callback = loader.h;
                if (callback != null) {
                    callback.a(t);
                }
            }
            loader.b();
        }
    }

    @Override
    public final void run() {
        switch (c) {
            case 0: {
                ((ComponentActivity) d).invalidateMenu();
                break;
            }
            case 1: {
                final ComponentActivity.f_2 holder = (ComponentActivity.f_2) d;
                // The pending runnable is cleared only after it returns, so if it throws, holder.d
                // still holds it; a null d makes this case do nothing.
                final Runnable pending = holder.d;
                if (pending != null) {
                    pending.run();
                    holder.d = null;
                }
                break;
            }
            case 2: {
                final Toolbar toolbar = (Toolbar) d;
                final Toolbar.f_2 menuPresenter = toolbar.O;
                // The action view is collapsed only when both the Toolbar's O and that object's d
                // are non-null; otherwise nothing happens.
                final androidx.appcompat.view.menu.h_2 expandedItem = (menuPresenter == null) ? null : menuPresenter.d;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            }
            case 3: {
                ((e0_2.d_2) d).c();
                break;
            }
            case 4:
                DeferrableSurface surface = (DeferrableSurface) d;

                z1_2.n.remove(surface);
                break;
            case 5: {
                e_2.a(((z_2.a_2) d).b);
                break;
            }
            case 6: {
                ((r3.b_2.a_2) d).a(null);
                break;
            }
            case 7: {
                ((h1_2) d).g();
                break;
            }
            case 8: {
                ((o0_2.l_2) d).b(new ImageCaptureException(0, "Request is canceled", null));
                break;
            }
            case 9: {
                ((com.google.common.util.concurrent.ListenableFuture) d).cancel(true);
                break;
            }
            case 10: {
                final f1_2 processor = (f1_2) d;

                boolean released;
                // Reading and setting m under lock l makes the four release calls run at most once
                // however often this case runs; they happen in this order before m is set, so an
                // exception in one leaves m false.
                synchronized (processor.l) {
                    released = processor.m;
                    if (!released) {
                        processor.n.d();
                        processor.n.close();
                        processor.o.release();
                        processor.s.a();
                        processor.m = true;
                    }
                }
                break;
            }
            case 11: {
                ((Surface) d).release();
                break;
            }
            case 12: {
                ((b0.i_2) d).a();
                break;
            }
            case 13: {
                final u_2 implementation = (u_2) d;
                // g is cleared after c() returns, so a second run skips the call.
                if (implementation.g != null) {
                    ((m0.m_2) implementation.g).c();
                    implementation.g = null;
                }
                break;
            }
            case 14: {
                // A null target throws here, naming the parameter "$tmp0", before invoke is
                // reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.jvm.functions.Function0) d, "$tmp0");

                ((kotlin.jvm.functions.Function0) d).invoke();
                break;
            }
            case 15: {
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) d;
                // Clears e and, unless f is set, stamps c with the current wall-clock time before
                // showing the bar; when f is set the bar's visibility is left as it is.
                progressBar.e = false;
                if (!progressBar.f) {
                    progressBar.c = System.currentTimeMillis();
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
                
            }
            case 16:
                a();
                break;
            
            
            case 17:
                androidx.profileinstaller.c_2.b((Context) d, new o.b_2(2), androidx.profileinstaller.c_2.a, false);
                break;


            case 18:
                f_2.i(d);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "this$0");

                throw null;
            case 19:
                final d6.g_2 tracker = (d6.g_2) d;
                
                // Locks l and then the tables object, in that order; inside, g is cleared, every
                // entry of b is set false and d is set true.
                synchronized (tracker.l) {
                    tracker.g = false;
                    final d6.g_2.b_2 tables = tracker.i;
                    synchronized (tables) {
                        Arrays.fill(tables.b, false);
                        tables.d = true;
                    }
                }
                break;
            case 20:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) d);
                break;
            case 21:
                final AlarmHeadService service = (AlarmHeadService) d;

                service.updateSnapPosition();
                break;


            case 22:
                final co.sylavik.app.ui.screen.BaseActivity messageActivity = ((InAppMessageHandler) d).activity;
                // Only an activity implementing DismissCallback is told; any other activity, or a
                // null one, leaves this case with no effect.
                if (messageActivity instanceof InAppMessageHandler.DismissCallback) {
                    ((InAppMessageHandler.DismissCallback) messageActivity).onDismiss();
                    break;
                
                
                }
                
                break;
            case 23:
                final SendFeedbackFragment feedbackFragment = (SendFeedbackFragment) d;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");

                // Width comes from requireActivity() and height from getContext();
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // to an activity.
                final int screenWidth = DisplayUtils.getScreenWidth(feedbackFragment.requireActivity());
                final int screenHeight = DisplayUtils.getScreenHeight(feedbackFragment.getContext());
                // binding is read again before each use; a null at any read, or a null picasso,
                // ends in kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(...) followed by throw null.
                final FragmentSendFeedbackBinding feedbackBinding = feedbackFragment.binding;
                if (feedbackBinding != null) {
                    final int targetWidth = feedbackBinding.screenshotView.getWidth() / 2;
                    final FragmentSendFeedbackBinding sizeBinding = feedbackFragment.binding;
                    if (sizeBinding != null) {
                        // Height keeps the screen's aspect ratio for the view's width and is then
                        // halved: view width 600 on a 1080x2400 screen gives targetWidth 300, and
                        // 600*2400/1080 = 1333.3, truncated to 1333, then /2 = 666. A screenWidth
                        // of 0 makes the float division infinite or NaN, which casts to
                        // Integer.MAX_VALUE or 0.
                        final int targetHeight = (int) ((float) sizeBinding.screenshotView.getWidth() * screenHeight * 1.0f / screenWidth) / 2;
                        final Picasso picasso = feedbackFragment.picasso;
                        if (picasso != null) {
                            final Object value = feedbackFragment.getScreenshot();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                            // get() on an empty Optional throws NoSuchElementException, and the
                            // value is cast to String, so a String screenshot must be present.
                            final com.squareup.picasso.o_2 request = picasso.i((String) ((Optional<Object>) value).get());
                            request.b.c(targetWidth, targetHeight);
                            request.l(1, 2);
                            final FragmentSendFeedbackBinding imageBinding = feedbackFragment.binding;
                            if (imageBinding != null) {
                                request.j(imageBinding.screenshotView, null);
                                // setHasVideo(true) runs only after the request has been bound to
                                // screenshotView.
                                feedbackFragment.setHasVideo(true);
                                final FragmentSendFeedbackBinding clickBinding = feedbackFragment.binding;
                                if (clickBinding != null) {
                                    final ActionClickListener listener = new ActionClickListener(feedbackFragment, 5);
                                    clickBinding.screenshotContainer.setOnClickListener(listener);
                                    break;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("picasso");
                            throw null;
                        }
                    }
                    else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 24:
                // The onboarding list's footer inset (OnboardingSolviVexFragment posts the same
                // step on its floating button container): the list's bottom padding grows by the
                // container's height.
                final OnboardingSolviVexFragment insetFragment = (OnboardingSolviVexFragment) d;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insetFragment, "this$0");

                final FragmentOnboardingSolviVexBinding insetBinding = insetFragment.binding;
                if (insetBinding != null) {
                    final View content = insetBinding.recyclerView;
                    final int paddingBottom = content.getPaddingBottom();
                    final FragmentOnboardingSolviVexBinding barBinding = insetFragment.binding;
                    if (barBinding != null) {
                        // Current padding is read and the container's height added, so each run
                        // adds again: padding 16 and height 120 give 136, and a second run with
                        // the same height gives 256.
                        ButtonIconTinter.setPaddingSide(content, 3, paddingBottom + barBinding.floatingButtonContainer.getHeight());
                        break;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 25:
                final CreateMedFragment medFragment = (CreateMedFragment) d;
            
                CreateMedFragment.showKeyboardFor(medFragment);
                break;
            case 26:
                final HabitDetailActivity habitActivity = (HabitDetailActivity) d;

                habitActivity.closeWithAnimation();
                break;
            
            
            case 27:
                // The FAB controller's refresh on a preference change (its changeListener posts the
                // same refresh to the main thread).
                ((MainFabController) d).refreshIfAttached();
                break;
            case 28:
                final RitualViewHolder ritualHolder = (RitualViewHolder) d;

                RitualViewHolder.measureHabitList(ritualHolder);
                break;
            default:
                // Every id not matched above, negatives and values past 28 included, lands here;
                // binding is read without the null checks used in cases 23 and 24.
                final NoteManagingActivity noteActivity = (NoteManagingActivity) d;
                KeyboardUtils.showKeyboard(noteActivity, noteActivity.binding.noteEditText);
                break;
        }
    }
}
