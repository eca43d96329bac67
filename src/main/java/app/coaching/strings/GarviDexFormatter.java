/*
 * Formats the info line of a coaching-series entry, choosing the audio or video type text and
 * either the full or the simplified format.
 */
package app.coaching.strings;

import co.sylavik.shared.data.GarviDexEntry;

public final class GarviDexFormatter {
    public final StringProvider strings;

    public GarviDexFormatter(StringProvider stringProvider) {
        this.strings = stringProvider;
    }

    public final String formatEpisodeInfo(boolean z, GarviDexEntry garviDexEntry, String str) {
        // The duration is divided by 60 and rounded, never below 1: 150 gives 2.5, which rounds to
        // 3, and 20 gives 0, which becomes 1.
        long max = (long) Math.max(1, Math.round(((float) garviDexEntry.getDuration().longValue()) / 60.0f));
        int intValue = garviDexEntry.get(GarviDexEntry.positionProperty).intValue();
        // The simplified text drops the position and passes only the minutes and the type name.
        if (z) {
            return this.strings.getFormattedString("coaching_series_episode_simplified_info", Long.valueOf(max), this.strings.getString(str));
        }
        return this.strings.getFormattedString("coaching_series_episode_info", Integer.valueOf(intValue), Long.valueOf(max), this.strings.getString(str));
    }

    public final String formatEntry(GarviDexEntry garviDexEntry, boolean z) {
        switch (garviDexEntry.getMediaType()) {
            case AUDIO:
                // The third argument is a string key that formatEpisodeInfo resolves to the
                // localized type name.
                return formatEpisodeInfo(z, garviDexEntry, "coaching_series_type_audio");
            case VIDEO:
                return formatEpisodeInfo(z, garviDexEntry, "coaching_series_type_video");
            default:
                throw new IllegalArgumentException("Unknown coaching series entry type");
        }
    }
}
