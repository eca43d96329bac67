// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's ExoPlayer, with its Builder (b_2:
// u set once built, f the load control supplier, o and p the seek back and forward steps in ms;
// a builds). No renderer or decoder runs here: the player keeps its media, position and
// playWhenReady, goes from idle through buffering to ready when prepared with media, and never
// advances or ends. Listener events are posted to the looper the player was built on, as
// ExoPlayer delivers them.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class j_2 {
    private j_2() {
    }

    public static final class b_2 {
        public final Context context;
        public boolean u;
        public Object f;
        public long o = 5_000L;
        public long p = 15_000L;

        public b_2(Context context) {
            this.context = context;
        }

        public k_2 a() {
            if (u) {
                throw new IllegalStateException();
            }
            u = true;
            return new StandInPlayer();
        }
    }

    static final class StandInPlayer implements k_2 {
        private final CopyOnWriteArrayList<x_2.c_2> listeners = new CopyOnWriteArrayList<>();
        private final Handler handler;
        private boolean playWhenReady;
        private int state = 1;
        private Object media;
        private int windowIndex;
        private long positionMs;
        private tracks.TrackSelectionOptions trackSelectionOptions = tracks.TrackSelectionOptions.DEFAULT;
        private int repeatMode;
        private com.google.android.exoplayer2.trackselection.TrackSelectionParameters trackSelectionParameters =
                com.google.android.exoplayer2.trackselection.TrackSelectionParameters.DEFAULT;

        StandInPlayer() {
            Looper looper = Looper.myLooper();
            handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }

        @Override
        public boolean I() {
            return playWhenReady;
        }

        @Override
        public void p(final boolean playWhenReady) {
            if (this.playWhenReady == playWhenReady) {
                return;
            }
            this.playWhenReady = playWhenReady;
            final int state = this.state;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (x_2.c_2 listener : listeners) {
                        listener.w6(1, playWhenReady);
                        listener.f7(state, playWhenReady);
                    }
                }
            });
        }

        @Override
        public int i() {
            return state;
        }

        @Override
        public void h() {
            if (state == 1 && media != null) {
                setState(2);
                setState(3);
            }
        }

        @Override
        public void j() {
            p(true);
        }

        @Override
        public void G(int windowIndex, long positionMs) {
            this.windowIndex = windowIndex;
            this.positionMs = Math.max(0, positionMs);
        }

        @Override
        public int T() {
            return windowIndex;
        }

        @Override
        public boolean j0() {
            return false;
        }

        @Override
        public void H(r_2 mediaItem) {
            setMedia(mediaItem, true);
        }

        @Override
        public tracks.TrackSelectionOptions C() {
            return trackSelectionOptions;
        }

        @Override
        public void F(tracks.TrackSelectionOptions options) {
            this.trackSelectionOptions = options;
        }

        @Override
        public void q0(com.google.android.exoplayer2.source.MediaSource mediaSource, boolean resetPosition) {
            setMedia(mediaSource, resetPosition);
        }

        private void setMedia(Object media, boolean resetPosition) {
            this.media = media;
            if (resetPosition) {
                windowIndex = 0;
                positionMs = 0;
            }
            // New media sends a player that is not idle back to idle, and h must be called again;
            // ExoPlayer keeps a prepared player prepared and buffers the new media.
            if (state != 1) {
                setState(1);
            }
        }

        @Override
        public void R(x_2.c_2 listener) {
            listeners.addIfAbsent(listener);
        }

        @Override
        public void l(x_2.c_2 listener) {
            listeners.remove(listener);
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            // This stub only stores the repeat mode; ExoPlayer also tells its listeners of the
            // change.
            this.repeatMode = repeatMode;
        }

        @Override
        public com.google.android.exoplayer2.trackselection.TrackSelectionParameters getTrackSelectionParameters() {
            return trackSelectionParameters;
        }

        @Override
        public void setTrackSelectionParameters(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {
            // This stub only stores the parameters, with no listener call and no new choice of
            // tracks, unlike ExoPlayer.
            this.trackSelectionParameters = parameters;
        }

        @Override
        public boolean isPlaying() {
            return state == 3 && playWhenReady;
        }

        @Override
        public void release() {
            listeners.clear();
            handler.removeCallbacksAndMessages(null);
            media = null;
            state = 1;
        }

        @Override
        public long getCurrentPosition() {
            return positionMs;
        }

        private void setState(final int newState) {
            state = newState;
            final boolean playWhenReady = this.playWhenReady;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (x_2.c_2 listener : listeners) {
                        listener.x1(newState);
                        listener.f7(newState, playWhenReady);
                    }
                }
            });
        }
    }
}
