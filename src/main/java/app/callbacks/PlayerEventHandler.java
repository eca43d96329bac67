package app.callbacks;

import android.util.SparseArray;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.x_2;

import java.util.Arrays;
import java.util.Objects;

import decoder.DecoderStats;
import f50.TrackSelectionInfo;
import lang.StdLib;
import media.LoadInfo;
import util.FlagSet;
import video.VideoParams;

/**
 * The handler of events by a player.
 */
public interface PlayerEventHandler {
    // ----  CUSTOM METHODS  -------------------------------------------------------------------------------------------

    /**
     * Details the position information gathered at given points in time.
     */
    final class PositionInfo {
        // ----  INSTANCE VARIABLES  -----------------------------------------------------------------------------------

        public final long eventTimeMs;
        public final e0_2 timeline;
        public final int windowIndex;
        public final com.google.android.exoplayer2.source.i_2.b_2 mediaPeriodId;
        public final long positionMs;
        public final e0_2 contentTimeline;
        public final int contentWindowIndex;
        public final com.google.android.exoplayer2.source.i_2.b_2 contentMediaPeriodId;
        public final long contentPositionMs;
        public final long totalBufferedDurationMs;

        /**
         * Instantiates a new position info.
         *
         * @param eventTimeMs             The time of the event, in milliseconds.
         * @param timeline                The timeline of the event.
         * @param windowIndex             The window index in {@code timeline}.
         * @param mediaPeriodId           The media period identifier of the event.
         * @param positionMs              The position of the event, in milliseconds.
         * @param contentTimeline         The content timeline.
         * @param contentWindowIndex      The window index in {@code contentTimeline}.
         * @param contentMediaPeriodId    The content media period identifier.
         * @param contentPositionMs       The content position, in milliseconds.
         * @param totalBufferedDurationMs The total buffered duration, in milliseconds.
         */
        public PositionInfo(final long eventTimeMs,
                            final e0_2 timeline,
                            final int windowIndex,
                            final com.google.android.exoplayer2.source.i_2.b_2 mediaPeriodId,
                            final long positionMs,
                            final e0_2 contentTimeline,
                            final int contentWindowIndex,
                            final com.google.android.exoplayer2.source.i_2.b_2 contentMediaPeriodId,
                            final long contentPositionMs,
                            final long totalBufferedDurationMs) {
            this.eventTimeMs = eventTimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.positionMs = positionMs;
            this.contentTimeline = contentTimeline;
            this.contentWindowIndex = contentWindowIndex;
            this.contentMediaPeriodId = contentMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        // ----  OVERRIDDEN METHODS  ---------------------------------------------------------------------------------

        @Override
        public final int hashCode() {
            // Covers the same ten fields that equals compares, so equal infos always hash alike.
            // Add or drop a field in both places together. The primitives are boxed into the array
            // here.
            return Arrays.hashCode(new Object[]{this.eventTimeMs,
                                                this.timeline,
                                                this.windowIndex,
                                                this.mediaPeriodId,
                                                this.positionMs,
                                                this.contentTimeline,
                                                this.contentWindowIndex,
                                                this.contentMediaPeriodId,
                                                this.contentPositionMs,
                                                this.totalBufferedDurationMs});
        }

        @Override
        public final boolean equals(final Object position) {
            boolean result;
            // Identity short-circuits before any field is compared.
            if (this == position) {
                result = true;
            } else if (position == null || this.getClass() != position.getClass()) {
                result = false;
            } else {
                final PositionInfo info = (PositionInfo) position;
                // The cheap primitive comparisons run first, so the StdLib.areEqual calls on
                // object fields only run when all of those match.
                result = this.eventTimeMs == info.eventTimeMs &&
                         this.windowIndex == info.windowIndex &&
                         this.positionMs == info.positionMs &&
                         this.contentWindowIndex == info.contentWindowIndex &&
                         this.contentPositionMs == info.contentPositionMs &&
                         this.totalBufferedDurationMs == info.totalBufferedDurationMs &&
                         StdLib.areEqual(this.timeline, info.timeline) &&
                         StdLib.areEqual(this.mediaPeriodId, info.mediaPeriodId) &&
                         StdLib.areEqual(this.contentTimeline, info.contentTimeline) &&
                         StdLib.areEqual(this.contentMediaPeriodId, info.contentMediaPeriodId);
            }
            return result;
        }
    }

    /**
     * Tells when the repeat mode changes.
     *
     * @param repeatMode The new repeat mode.
     */
    default void onRepeatModeChanged(final int repeatMode) {
    }

    /**
     * Called when the decoder counters are updated.
     *
     * @param counters The updated counters.
     */
    default void onDecoderCountersUpdated(final DecoderStats counters) {
    }

    /**
     * Tells the events of the player.
     *
     * @param player The player.
     * @param events The selection state of the events.
     */
    default void onEventsChanged(final x_2 player,
                                 final TrackSelectionState events) {
    }

    /**
     * Informs of an error of the player.
     *
     * @param error The error occurred.
     */
    default void onPlayerError(final PlaybackException error) {
    }

    /**
     * Handles the playback parameters.
     *
     * @param parameters The new parameters.
     */
    default void onPlaybackParametersChanged(final VideoParams parameters) {
    }

    /**
     * Called on a position discontinuity.
     *
     * @param position The position info of the event.
     * @param reason   The reason for the discontinuity.
     * @param event    The time value of the event.
     */
    default void onPositionDiscontinuity(final PositionInfo position,
                                         final int reason,
                                         final long event) {
    }

    /**
     * Called when the tracks available to the player change.
     *
     * @param tracks The new track groups.
     */
    default void onTrackSelectionChanged(final TrackSelectionInfo tracks) {
    }

    /**
     * Called with information on a media load.
     *
     * @param mediaLoad The load information.
     */
    default void onMediaLoad(final LoadInfo mediaLoad) {
    }

    /**
     * Notifies that some data has been completely loaded.
     *
     * @param position  The position info of the loaded data.
     * @param mediaLoad The load information.
     */
    default void onLoadCompleted(final PositionInfo position,
                                 final LoadInfo mediaLoad) {
    }

    /**
     * Details the selection of the renderer tracks by a player.
     */
    final class TrackSelectionState {
        // ----  INSTANCE VARIABLES  -----------------------------------------------------------------------------------

        public final FlagSet selections;
        public final SparseArray<PositionInfo> selectionsByRenderer;

        /**
         * The track selection state.
         *
         * @param selections           The current selections.
         * @param informationByTracker Position info by index; must hold every selected index.
         */
        public TrackSelectionState(final FlagSet selections,
                                   final SparseArray<PositionInfo> informationByTracker) {
            // The selections are stored as given, but only the position info of selected indices
            // is copied. Other entries of informationByTracker are dropped.
            this.selections = selections;
            // Keep the position info of each selected index.
            final SparseArray<PositionInfo> information = new SparseArray<>(selections.size());
            // Every selected index must have an entry in informationByTracker, or requireNonNull
            // throws NullPointerException and construction fails. SparseArray.append is cheapest
            // when indices arrive in ascending order; otherwise it acts like put.
            for (int i = 0; i < selections.size(); i++) {
                final int index = selections.get(i);
                final PositionInfo selection = informationByTracker.get(index);
                Objects.requireNonNull(selection);
                information.append(index, selection);
            }
            selectionsByRenderer = information;
        }

        // ----  CONCRETE METHODS  -----------------------------------------------------------------------------------

        /**
         * Checks whether the specified flag is set in the selections.
         *
         * @param tracker The index of the flag.
         *
         * @return True when the flag is set. False otherwise.
         */
        public final boolean isRendererEnabled(final int tracker) {
            // Reads the flag straight from selections.flags. It does not consult
            // selectionsByRenderer.
            return this.selections.flags.get(tracker);
        }
    }
}
