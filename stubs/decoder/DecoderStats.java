// Stand-in for ExoPlayer's DecoderCounters under the app's name: the counters of a decoder that an
// analytics listener is handed when a renderer is enabled or disabled. Nothing reads them here.
package decoder;

public final class DecoderStats {
}
