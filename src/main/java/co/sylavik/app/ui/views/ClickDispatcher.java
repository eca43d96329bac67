/*
 * Routes clicks for several unrelated views through one OnClickListener class. Each instance holds
 * a target object and an integer type, and onClick casts the target to the class that type selects
 * and runs that view's click action. Types 0 to 6 each name one target class, and any other value
 * falls to the default branch, which expects a player control view's inner object. A type that
 * does not match its target only fails, with ClassCastException, when the click arrives, not at
 * construction.
 */
package co.sylavik.app.ui.views;

import android.view.View;

import co.sylavik.app.ui.views.alarmstyle.AlarmStylesBlock;
import co.sylavik.app.ui.views.avatars.HorizontalAvatarsView;

import anim.AnimationInterpolators;
import avatar.AvatarImages;
import databinding.CardBinding;
import app.ui.imagetransform.ShapedBitmapTransform;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import progress.ProgressHolder;
import tracks.TrackSelectionOptions;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Takes the target first and the type second, the reverse of the field order.
     */
    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                Ritual ritual = (Ritual) obj;
                CardBinding binding = ritual.binding;
                // Animates progress back to 0 over 100 ms and hides the dismiss button, and only
                // after that reports false to the ritual's listener.
                binding.progress.animateTo(0.0f, 100L, AnimationInterpolators.DISMISS);
                binding.dismissButton.setVisibility(View.GONE);
                ritual.getListener().onStateChanged(ritual, false);
                return;
            case 1:
                FloatingActionButton.handleClick((FloatingActionButton) obj, view);
                return;
            case 2:
                TrainingStepView trainingStepView = (TrainingStepView) obj;
                TrainingStepView.TrainingStepListener trainingStepListener = trainingStepView.listener;
                if (trainingStepListener != null) {
                    // Any non-null listener must be a TrainingFragment, because it is cast without
                    // a check; a null listener makes the click a no-op.
                    co.sylavik.app.ui.screen.training.TrainingFragment trainingFragment = (co.sylavik.app.ui.screen.training.TrainingFragment) trainingStepListener;
                    trainingFragment.close();
                    return;
                }
                return;
            case 3:
                AlarmStylesBlock alarmStylesBlock = (AlarmStylesBlock) obj;
                int defaultFlags = AlarmStylesBlock.DEFAULT_FLAGS;
                Function0<Unit> ringtoneClickListener = alarmStylesBlock.getRingtoneClickListener();
                if (ringtoneClickListener != null) {
                    ringtoneClickListener.invoke();
                }
                return;
            case 4:
                HorizontalAvatarsView.AvatarsListener avatarsListener = (HorizontalAvatarsView.AvatarsListener) obj;
                ShapedBitmapTransform shapedBitmapTransform = AvatarImages.TRANSFORM;
                // The target itself may be null for this type, and the click is then ignored.
                if (avatarsListener != null) {
                    avatarsListener.onAvatarsClicked();
                    return;
                }
                return;
            case 5:
                ProgressHolder progressHolder = (ProgressHolder) obj;
                progressHolder.progressView.reset();
                progressHolder.refresh(true);
                return;
            case 6:
                com.facebook.login.g_2 loginFragment = (com.facebook.login.g_2) obj;
                int n = com.facebook.login.g_2.n;
                loginFragment.v6();
                return;
            default:
                // Reached for every type outside 0 to 6. When the control view holds no player,
                // nothing is changed and nothing is dismissed.
                com.google.android.exoplayer2.ui.d_2 playerControlView = ((com.google.android.exoplayer2.ui.d_2.i_2) obj).this$0$;
                com.google.android.exoplayer2.x_2 player = playerControlView.Q;
                if (player != null) {
                    TrackSelectionOptions options = player.C();
                    playerControlView.Q.F(options.toBuilder().clearType(3).clearOverrides().build());
                    playerControlView.J0.dismiss();
                    return;
                }
                return;
        }
    }
}
