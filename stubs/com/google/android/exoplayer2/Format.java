// Stand-in for ExoPlayer's Format (ExoPlayer ships as AARs): the audio fields the app's track check
// reads, sampleMimeType and channelCount (-1 when not known). No media is parsed here.
package com.google.android.exoplayer2;

public final class Format {
    public final String sampleMimeType;
    public final int channelCount;

    public Format(String sampleMimeType, int channelCount) {
        this.sampleMimeType = sampleMimeType;
        this.channelCount = channelCount;
    }
}
