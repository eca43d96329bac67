/*
 * This insets listener does one of two things, chosen by kind. For kind 0 on API 30 and above, it
 * animates a ContentFragment's done block and the scroll view's bottom padding using the value
 * read into bottomInset. Any other kind passes an int from the insets to a callback only when it
 * differs from the last value passed. Both paths return the insets they received.
 */
package app.skilllevel.content;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import app.animation.MarginAnimationListener;
import app.binding2.FragmentContentBinding;

import insets.DistinctCallback;

import t4.v_2;
import t4.z0_2;

public final class WindowInsetsListener implements v_2 {
    public final int kind;
    public final Object target;

    public WindowInsetsListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final z0_2 b(View view, z0_2 insets) {
        z0_2 insets2;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ContentFragment fragment = (ContentFragment) target;
                int i = ContentFragment.thresholdPx;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                // The duration is the platform's short animation time, in milliseconds, and both
                // animations below use it.
                long integer = fragment.getResources()
                        .getInteger(android.R.integer.config_shortAnimTime);

                float bottomInset = insets.a(2).d;
                // Below API 30 nothing is animated, but the insets are still returned.
                boolean hasApi30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

                if (hasApi30) {
                    FragmentContentBinding binding = fragment.binding;
                    // The binding must be set before insets arrive, or
                    // UninitializedPropertyAccessException is thrown.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // ViewPropertyAnimator keeps settings between animations, so the delay is
                    // reset to 0 to stop an earlier delay carrying over. The block moves up by the
                    // inset.
                    binding.doneBlock.animate().setStartDelay(0L).setDuration(
                            integer).translationY(-bottomInset).start();
                    // The padding animates from its current value to the block height plus the
                    // inset, with the float cut to int. A height of 120 and an inset of 48.5 give
                    // a target of 168.
                    ValueAnimator animator = ValueAnimator.ofInt(
                            binding.scrollView.getPaddingBottom(),
                            binding.doneBlock.getHeight() + (int) bottomInset);

                    animator.setDuration(
                            integer);
                    animator.addUpdateListener(
                            new MarginAnimationListener(fragment, 4));

                    animator.start();

                }
                insets2 = insets;
                break;
            default:
                DistinctCallback distinctUntilChangedCb = (DistinctCallback) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distinctUntilChangedCb, "$distinctUntilChangedCb");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                int value = insets.f();
                // Repeated values are dropped, so a sequence of 48, 48, 0 calls the callback at
                // most twice.
                if (distinctUntilChangedCb.lastValue != value) {
                    distinctUntilChangedCb.lastValue = value;
                    ((kotlin.jvm.functions.Function1) distinctUntilChangedCb.callback).invoke(value);
                }
                insets2 = insets;
                break;

        }
        return insets2;
    }
}
