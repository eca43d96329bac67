/*
 * Declares an analytics listener contract that combines four inherited listener interfaces with
 * its own callbacks. These cover audio and video format changes, decoders being enabled, disabled,
 * initialised and released, the first rendered frame, dropped frames, size changes, errors and
 * audio sink underruns, plus attaching a player and releasing the listener. Every method declared
 * here is abstract, so an implementer must supply a body for each one.
 */
package app.callbacks;

import android.os.Looper;

import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.x_2;
import com.google.common.collect.j0_2;

import decoder.DecoderStats;
import decoder.ReuseEvaluation;
import meter.TransferMeter;
import video.VideoSize;

/**
 * Listener of analytics events.
 */
public interface AnalyticsListener
    extends x_2.c_2, com.google.android.exoplayer2.source.j_2, TransferMeter.Listener,
            com.google.android.exoplayer2.drm.c_2 {
    /**
     * Both input format callbacks, audio here and video below, pass the new format together with a
     * ReuseEvaluation.
     */
    void onAudioInputFormatChanged(n_2 format,
                                   ReuseEvaluation decoderCounters);

    void onVideoInputFormatChanged(n_2 format,
                                   ReuseEvaluation decoderCounters);

    void onTracksChanged(j0_2 trackGroups,
                         com.google.android.exoplayer2.source.i_2.b_2 trackSelections);

    /**
     * The enabled and disabled callbacks for both audio and video all receive a DecoderStats
     * instance, so counters are available when a decoder starts and when it stops.
     */
    void onVideoDisabled(DecoderStats counters);

    void onAudioDisabled(DecoderStats counters);

    void onAudioEnabled(DecoderStats counters);

    void onVideoEnabled(DecoderStats counters);

    void onAudioDecoderReleased(String decoder);

    void onVideoDecoderReleased(String decoder);

    /**
     * Besides the decoder name, the two initialised callbacks take two separate longs: an event
     * time and a further timestamp.
     */
    void onAudioDecoderInitialized(long eventTime,
                                   String decoder,
                                   long timestamp);

    void onVideoDecoderInitialized(long eventTime,
                                   String decoder,
                                   long timestamp);

    void onRenderedFirstFrame(long eventTime,
                              Object surface);

    void onDroppedFrames(long eventTime);

    void onVideoSizeChanged(VideoSize videoSize);

    void onVideoError(Exception e);

    void onAudioError(Exception e);

    void onAudioDecoderError(Exception e);

    void onAudioSinkReset();

    void onAudioPositionAdvancing(int bufferSize,
                                  long pendingDuration);

    void onAudioUnderrun(int bufferSize,
                         long trailing);

    void onAudioSinkUnderrun(int underruns,
                             long elapsed,
                             long delay);

    /**
     * Called when the underlying player is attached to this listener.
     *
     * @param player The player.
     * @param looper The looper passed with the player.
     */
    void onPlayerAttached(x_2 player,
                          Looper looper);

    /**
     * Releases this listener.
     */
    void release();
}
