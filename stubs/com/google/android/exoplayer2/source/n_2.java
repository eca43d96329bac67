// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's ProgressiveMediaSource: a media
// item with the factories and policies it would be loaded with; b_2 is its Factory. Nothing is loaded here.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.r_2;

public final class n_2 implements MediaSource {
    public final r_2 mediaItem;

    public n_2(r_2 mediaItem, Object dataSourceFactory, Object extractorFactory,
               com.google.android.exoplayer2.drm.d_2 drmSessionManager,
               com.google.android.exoplayer2.upstream.b_2 loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
    }

    /** ProgressiveMediaSource.Factory: the data source and extractors factories its sources use. */
    public static final class b_2 {
        public final Object dataSourceFactory;
        public final Object extractorsFactory;

        public b_2(Object dataSourceFactory, Object extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
            this.extractorsFactory = extractorsFactory;
        }
    }
}
