// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's Player. States: 1 idle,
// 2 buffering, 3 ready, 4 ended. I playWhenReady, p sets it, i the state, h prepares, j plays,
// G seeks to a window and position, T the window index, j0 whether it is loading, H sets a media
// item, C and F get and set the track selection options, q0 a media source, R adds and l
// removes a listener (c_2, every method optional), s sets the repeat mode.
package com.google.android.exoplayer2;

import java.util.List;

public interface x_2 extends Player {

    interface c_2 {
        /** playWhenReady changed, with the reason. */
        default void w6(int reason, boolean playWhenReady) {
        }

        /** The playback state changed. */
        default void x1(int playbackState) {
        }

        /** The timeline changed, with the reason. */
        default void c1(Object timeline, int reason) {
        }

        /** The state or playWhenReady changed. */
        default void f7(int playbackState, boolean playWhenReady) {
        }

        default void W4(ExoPlaybackException error) {
        }

        /** Loading started or stopped. */
        default void w(boolean isLoading) {
        }

        /** A player's on/off setting changed (the flag FlagViewAction hands on). */
        default void L2(boolean enabled) {
        }

        /** New text cues. */
        default void y(List<?> cues) {
        }

        /** The media metadata changed. */
        default void M0(Object mediaMetadata) {
        }

        /** Timed metadata was read from the stream. */
        default void z(v40.a_2 metadata) {
        }

        /** New text cues, as a group. */
        default void o(j50.c_2 cues) {
        }

        /** Events happened on the player (the flags of what changed). */
        default void R2(b_2 events) {
        }

        /** The playback device changed. */
        default void F1(i_2 deviceInfo) {
        }

        /** A player event with its data (the event dispatch of MultiCallback.invoke). */
        default void g7(playback.PlayerEventData data) {
        }
    }

    /** Events: the flags of what changed on the player, handed to R2. */
    final class b_2 {
        public final Object flags;

        public b_2(Object flags) {
            this.flags = flags;
        }
    }

    /** PositionInfo: a playback position, as a discontinuity event hands it on. */
    final class d_2 {
    }

    boolean I();

    void p(boolean playWhenReady);

    int i();

    void h();

    void j();

    void G(int windowIndex, long positionMs);

    int T();

    boolean j0();

    void H(r_2 mediaItem);

    tracks.TrackSelectionOptions C();

    void F(tracks.TrackSelectionOptions options);

    void q0(com.google.android.exoplayer2.source.MediaSource mediaSource, boolean resetPosition);

    void R(c_2 listener);

    /** s sets the repeat mode (0 off, 1 one, 2 all). */
    default void s(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    void l(c_2 listener);
}
