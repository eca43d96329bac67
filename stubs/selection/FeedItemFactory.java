// Stand-in for ExoPlayer's DefaultTrackSelector under a second app name, as far as the app's merged
// track-list builder reads it: the ordering of format values, the selection parameters, the builder
// callback that lists a group's tracks, and one listed track. It is the AudioTrackSelector the audio
// check reads. No tracks are selected here (no player runs).
package selection;

import com.google.common.collect.h2_2;
import com.google.common.collect.j0_2;

import groups.ItemGroup;
import validation.DeepLinkValidator;

public class FeedItemFactory extends AudioTrackSelector {
    /** Format values ordered with -1 ("no value") first, the others ascending. */
    public static final h2_2<Integer> INDEXES = t50.c_2.i;

    /** The selection parameters a track is listed under. */
    public static class ItemPayload extends Parameters {
    }

    public static class Builder {
        /** Lists the tracks of one group of a renderer, given each track's support flags. */
        public interface ItemsBuilder {
            j0_2 buildItems(int position, ItemGroup itemGroup, int[] support);
        }
    }

    /** One track of a group, with the values it was listed under. */
    public static final class Item {
        public final int position;
        public final ItemGroup group;
        public final int index;
        public final ItemPayload payload;
        public final int support;
        public final boolean flag;
        public final DeepLinkValidator availability;

        public Item(int position, ItemGroup group, int index, ItemPayload payload, int support,
                boolean flag, DeepLinkValidator availability) {
            this.position = position;
            this.group = group;
            this.index = index;
            this.payload = payload;
            this.support = support;
            this.flag = flag;
            this.availability = availability;
        }
    }
}
