// Stand-in for ExoPlayer's DefaultTrackSelector under the app's name, as far as its audio check
// reads it: lock, the parameters (constrainChannelCount), whether the channel limit is ignored, the
// audio attributes and the spatialization state (the platform Spatializer, API 32 and later). No
// tracks are selected here (no player runs).
package selection;

import android.media.AudioFormat;
import android.media.Spatializer;

import com.google.android.exoplayer2.Format;

public class AudioTrackSelector {
    public final Object lock = new Object();
    public Parameters parameters = new Parameters();
    public boolean ignoreChannelLimit;
    public Spatialization spatialization;
    public android.media.AudioAttributes attributes =
            new android.media.AudioAttributes.Builder().setUsage(android.media.AudioAttributes.USAGE_MEDIA).build();

    public static class Parameters {
        public boolean constrainChannelCount = true;
    }

    public static class Spatialization {
        public final Spatializer spatializer;
        public final boolean supported;

        public Spatialization(Spatializer spatializer) {
            this.spatializer = spatializer;
            this.supported = spatializer != null
                    && spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
        }

        /** Whether the platform spatializer can spatialize audio of this format under the attributes. */
        public boolean canSpatialize(Format format, android.media.AudioAttributes attributes) {
            int channelMask;
            switch (format.channelCount) {
                case 1: channelMask = AudioFormat.CHANNEL_OUT_MONO; break;
                case 2: channelMask = AudioFormat.CHANNEL_OUT_STEREO; break;
                case 6: channelMask = AudioFormat.CHANNEL_OUT_5POINT1; break;
                case 8: channelMask = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND; break;
                default: return false;
            }
            AudioFormat audioFormat = new AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(channelMask)
                    .build();
            return spatializer.canBeSpatialized(attributes, audioFormat);
        }
    }
}
