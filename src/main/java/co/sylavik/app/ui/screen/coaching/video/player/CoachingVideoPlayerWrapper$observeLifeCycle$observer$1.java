package co.sylavik.app.ui.screen.coaching.video.player;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.player.VideoPlayerController;

import com.google.android.exoplayer2.k_2;

/**
 * Ties a VideoPlayerController to the lifecycle of the activity that shows it (registered by the
 * controller itself): a pause keeps whether it played, the window and the position, and stops
 * playback; a resume plays again only if it played before; the activity's end releases the player.
 */
public final class CoachingVideoPlayerWrapper$observeLifeCycle$observer$1 implements DefaultLifecycleObserver {
    public final VideoPlayerController controller;

    public CoachingVideoPlayerWrapper$observeLifeCycle$observer$1(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        k_2 player = controller.getPlayer();
        // The snapshot is taken before p(false), so it records the state from before the pause.
        controller.setWasPlaying(player.I());
        controller.setSeekPositionMs(player.getCurrentPosition());
        controller.windowIndex = player.T();
        player.p(false);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (controller.getWasPlaying()) {
            controller.getPlayer().p(true);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        controller.mainHandler.removeCallbacksAndMessages(null);
        controller.delayHandler.removeCallbacksAndMessages(null);
        k_2 player = controller.getPlayer();
        player.l(controller.playerListener);
        player.release();
    }
}
