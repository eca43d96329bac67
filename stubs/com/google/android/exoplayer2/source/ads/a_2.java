// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's AdPlaybackState, a Bundleable: the
// ads id, the ad groups (a_3, each rebuilt from its Bundle by j), the resume position, the content
// duration and the count of removed ad groups; b gives the Bundle key of a field (its number in
// base 36). Ads show nothing here.
package com.google.android.exoplayer2.source.ads;

import android.os.Bundle;

import com.google.android.exoplayer2.f_2;

public final class a_2 implements f_2 {
    public final Object adsId;
    public final a_3[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public a_2(Object adsId, a_3[] adGroups, long adResumePositionUs, long contentDurationUs,
            int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }

    /** One ad group: its time and its count of ads (-1 when not known). */
    public static final class a_3 implements f_2 {
        public static final f_2.a_2 j = bundle -> new a_3(
                bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.b(0)),
                bundle.getInt(com.google.android.exoplayer2.source.ads.a_2.b(1), -1));

        public final long timeUs;
        public final int count;

        public a_3(long timeUs, int count) {
            this.timeUs = timeUs;
            this.count = count;
        }
    }
}
