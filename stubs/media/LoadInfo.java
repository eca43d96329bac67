// Stand-in for ExoPlayer's MediaLoadData under the app's name: what a media load carried, as an
// analytics listener is told. Nothing reads it here.
package media;

public final class LoadInfo {
}
