// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's ProgressiveMediaSource: a media
// item with the factories and policies it would be loaded with. Nothing is loaded here.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.r_2;

public final class n_2 implements MediaSource {
    public final r_2 mediaItem;

    public n_2(r_2 mediaItem, Object dataSourceFactory, Object extractorFactory,
               com.google.android.exoplayer2.drm.d_2 drmSessionManager,
               com.google.android.exoplayer2.upstream.b_2 loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
    }
}
