// Stand-in for ExoPlayer's TrackSelectionParameters: the track types turned off and those whose
// selection overrides were cleared. buildUpon gives a Builder over a copy; DEFAULT has none of either.
package com.google.android.exoplayer2.trackselection;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class TrackSelectionParameters {
    public static final TrackSelectionParameters DEFAULT =
            new TrackSelectionParameters(Collections.emptySet(), Collections.emptySet());

    public final Set<Integer> disabledTrackTypes;
    public final Set<Integer> clearedOverrideTypes;

    TrackSelectionParameters(Set<Integer> disabledTrackTypes, Set<Integer> clearedOverrideTypes) {
        this.disabledTrackTypes = Collections.unmodifiableSet(new TreeSet<>(disabledTrackTypes));
        this.clearedOverrideTypes = Collections.unmodifiableSet(new TreeSet<>(clearedOverrideTypes));
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static class Builder {
        private final Set<Integer> disabledTrackTypes;
        private final Set<Integer> clearedOverrideTypes;

        Builder(TrackSelectionParameters parameters) {
            disabledTrackTypes = new TreeSet<>(parameters.disabledTrackTypes);
            clearedOverrideTypes = new TreeSet<>(parameters.clearedOverrideTypes);
        }

        public Builder clearOverridesOfType(int trackType) {
            // This stub only records the type; the library removes the selection overrides held
            // for that type.
            clearedOverrideTypes.add(trackType);
            return this;
        }

        public Builder setTrackTypeEnabled(int trackType) {
            disabledTrackTypes.remove(trackType);
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(disabledTrackTypes, clearedOverrideTypes);
        }
    }
}
