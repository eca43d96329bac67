/*
 * Packs several callback roles into one class, where the int kind, together with the untyped
 * source and extra, decides what each method casts them to. As a track info factory, kind 2 builds
 * text track infos, and every other kind first finds the smallest format area that nearly fills
 * the viewport and then builds video track infos. As a listener event, kind 0 only checks the
 * listener's type, while other kinds pass extra as VideoParams. As an event sink, it relays each
 * signal to source and then to extra.
 */
package app.callbacks;

import android.graphics.Point;

import com.google.android.exoplayer2.n_2;
import com.google.common.collect.h2_2;
import com.google.common.collect.j0_2;

import events.EventHub;
import events.Signal;
import media.FormatGroup;
import selection.TrackChooser;
import app.listeners.ListenerList;
import util.Platform;
import video.VideoParams;

/**
 * Callback building track infos, forwarding signals and notifying listeners.
 */
public final class SelectorCallback
    implements ListenerList.Event, TrackChooser.TrackInfo.Factory, EventHub.Sink {
    // ----  INSTANCE VARIABLES  ---------------------------------------------------------------------------------------

    /**
     * The kind of selector.
     */
    public final int kind;

    /**
     * The base object.
     */
    public final Object source;

    /**
     * The expected type depends on method and kind: a String for kind 2 in create, an int array
     * for other kinds there, VideoParams in invoke for non-zero kinds, and a sink in onSignal.
     */
    public final Object extra;
    // ----  CONSTRUCTORS  ---------------------------------------------------------------------------------------------

    /**
     * Initializes the selector.
     *
     * @param pk     The kind of selector.
     * @param source The base object.
     * @param extra  The additional argument.
     */
    public SelectorCallback(final int pk,
                            final Object source,
                            final Object extra) {
        // Nothing is checked here, so a mismatched kind and objects fail only later, with a
        // ClassCastException at the first cast.
        this.kind = pk;
        this.source = source;
        this.extra = extra;
    }

    // ----  OVERRIDDEN METHODS  ---------------------------------------------------------------------------------------

    /**
     * Creates a track info for each format of the group.
     */
    @Override
    public final j0_2 create(final int width,
                             final FormatGroup configParams,
                             final int[] data) {
        final int i = this.kind;
        final Object argument = this.extra;
        final Object base = this.source;
        switch (i) {
            case 2: {
                final TrackChooser.Parameters source = (TrackChooser.Parameters) base;
                final String target = (String) argument;
                final h2_2<Integer> formatOrder = TrackChooser.FORMAT_ORDER;
                final int listConstant = j0_2.d;
                final j0_2.a_2 builder = new j0_2.a_2<>();
                // data must hold at least one entry per format in the group, or data[j] throws
                // ArrayIndexOutOfBoundsException.
                for (int j = 0; j < configParams.length; j++) {
                    builder.d(new TrackChooser.TextTrackInfo(width, configParams, j, source, data[j], target));
                }
                return builder.f();
            }
            default: {
                final TrackChooser.Parameters parameters = (TrackChooser.Parameters) base;
                final int[] configuration = (int[]) argument;
                final h2_2<Integer> formatOrder = TrackChooser.FORMAT_ORDER;
                // The first argument indexes the extra int array and is also passed as the first
                // argument to each video track info.
                final int exists = configuration[width];
                final int t = parameters.viewportWidth;
                final int configHeight = parameters.viewportHeight;
                // Smallest pixel count among formats that nearly fill the viewport.
                int maxAreaFormatHeight;
                // When either viewport dimension is Integer.MAX_VALUE the search is skipped and
                // the minimum stays MAX_VALUE, so every track passes the area check below.
                if (t == Integer.MAX_VALUE || configHeight == Integer.MAX_VALUE) {
                    maxAreaFormatHeight = Integer.MAX_VALUE;
                } else {
                    maxAreaFormatHeight = Integer.MAX_VALUE;
                    for (int j = 0; j < configParams.length; j++) {
                        final n_2 formatSurface = configParams.formats[j];
                        if (formatSurface.s > 0 && formatSurface.t > 0) {
                            final int formatHeight;
                            final int formatWidth;
                            // When the orientation may change and the format's landscape shape (s
                            // greater than t) differs from the viewport's, the two viewport sides
                            // are used in the other order.
                            if (parameters.viewportOrientationMayChange
                                    && (formatSurface.s > formatSurface.t) != (t > configHeight)) {
                                formatWidth = t;
                                formatHeight = configHeight;
                            } else {
                                formatWidth = configHeight;
                                formatHeight = t;
                            }
                            // Example: a 1920 by 1080 viewport with no orientation change gives
                            // formatWidth 1080 and formatHeight 1920. A 1920 by 1080 format then
                            // gives f1 = f2 = 2,073,600, so h = 1080 and surface is (1920, 1080);
                            // both 98% checks pass (1920 ≥ 1881, 1080 ≥ 1058), so the minimum
                            // becomes 2,073,600. A 1280 by 720 format fails because 1280 < 1881.
                            final int f1 = formatSurface.s * formatWidth;
                            final int f2 = formatSurface.t * formatHeight;
                            final Point surface;
                            if (f1 >= f2) {
                                final int sdkLevel = Platform.SDK_LEVEL;
                                // (a + b - 1) / b is integer ceiling division for positive values,
                                // so the scaled side is rounded up.
                                final int h = (f2 + formatSurface.s - 1) / formatSurface.s;
                                surface = new Point(formatHeight, h);
                            } else {
                                final int sdkLevel = Platform.SDK_LEVEL;
                                final int w = (f1 + formatSurface.t - 1) / formatSurface.t;
                                surface = new Point(w, formatWidth);
                            }
                            final int maxFormatSurface = formatSurface.s * formatSurface.t;
                            // The 0.98 factor lets a format fall up to 2% short of the scaled
                            // surface and still count; among such formats the smallest s times t
                            // is kept.
                            if (formatSurface.s >= (int) ((float) surface.x * 0.98F) &&
                                formatSurface.t >= (int) ((float) surface.y * 0.98F) &&
                                maxFormatSurface < maxAreaFormatHeight) {
                                maxAreaFormatHeight = maxFormatSurface;
                            }
                        }
                    }
                }
                final int listConstant = j0_2.d;
                final j0_2.a_2 exconfiguration = new j0_2.a_2<>();
                for (int j = 0; j < configParams.length; j++) {
                    final int trackBitrate = configParams.formats[j].b();
                    // A track passes when no minimum was found, or when its b() value is not -1
                    // and does not exceed the minimum, so -1 fails whenever a minimum exists.
                    final boolean isWithinMaxAreaConstraint = maxAreaFormatHeight == Integer.MAX_VALUE || trackBitrate != -1 && trackBitrate <= maxAreaFormatHeight;
                    exconfiguration.d(new TrackChooser.VideoTrackInfo(width, configParams, j, parameters, data[j], exists, isWithinMaxAreaConstraint));
                }
                return exconfiguration.f();
            }
        }
    }

    /**
     * Invokes the event for the given listener.
     *
     * @param o The listener.
     */
    @Override
    public final void invoke(final Object o) {
        // Kind 0 only casts the listener and calls getClass, so a non-PlayerEventHandler throws
        // ClassCastException and null throws NullPointerException, with no callback run.
        switch (this.kind) {
            case 0:
                ((PlayerEventHandler) o).getClass();
                break;
            default:
                // Every non-zero kind needs extra to be VideoParams, which is handed to
                // onPlaybackParametersChanged as is.
                final VideoParams params = (VideoParams) this.extra;
                ((PlayerEventHandler) o).onPlaybackParametersChanged(params);
                final int value = params.value;
                break;
        }
    }

    /**
     * Forwards the signal to both sinks.
     *
     * @param start The signal.
     */
    @Override
    public final void onSignal(final Signal start) {
        final EventHub.Sink source = (EventHub.Sink) this.source;
        final EventHub.Sink extra = (EventHub.Sink) this.extra;
        // Source is called first; if it throws, extra never receives the signal.
        source.onSignal(start);
        extra.onSignal(start);
    }

}
