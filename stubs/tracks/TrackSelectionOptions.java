// Stand-in for the player's track selection parameters under the shipped build's name: the track
// types whose selections are cleared and the selection overrides per track type. toBuilder gives a
// Builder over a copy; DEFAULT clears no type and has no override.
package tracks;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class TrackSelectionOptions {
    public static final TrackSelectionOptions DEFAULT =
            new TrackSelectionOptions(Collections.emptySet(), Collections.emptyMap());

    public final Set<Integer> clearedTypes;
    public final Map<Integer, Object> overrides;

    TrackSelectionOptions(Set<Integer> clearedTypes, Map<Integer, Object> overrides) {
        this.clearedTypes = Collections.unmodifiableSet(new TreeSet<>(clearedTypes));
        this.overrides = Collections.unmodifiableMap(new TreeMap<>(overrides));
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final Set<Integer> clearedTypes;
        private final Map<Integer, Object> overrides;

        Builder(TrackSelectionOptions options) {
            clearedTypes = new TreeSet<>(options.clearedTypes);
            overrides = new TreeMap<>(options.overrides);
        }

        public Builder clearType(int trackType) {
            clearedTypes.add(trackType);
            overrides.remove(trackType);
            return this;
        }

        /** Selects the override's tracks for its group's track type, in place of any other. */
        public Builder setOverrideForType(t50.p_2 override) {
            overrides.put(override.group.e, override);
            return this;
        }

        /** The type's tracks are selected again. */
        public Builder setTrackTypeEnabled(int trackType) {
            clearedTypes.remove(trackType);
            return this;
        }

        public Builder clearOverrides() {
            overrides.clear();
            return this;
        }

        public TrackSelectionOptions build() {
            return new TrackSelectionOptions(clearedTypes, overrides);
        }
    }
}
