// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's DeviceInfo: the playback device's
// type and volume range.
package com.google.android.exoplayer2;

public class i_2 {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public i_2(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
