// Stand-in for ExoPlayer's DecoderReuseEvaluation under the app's name: whether a decoder was kept
// for a new format, as an analytics listener is told. Nothing reads it here.
package decoder;

public final class ReuseEvaluation {
}
