package sound;

import co.sylavik.app.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The sound effects the ritual player picks from, and the source of its random choices. The raw
 * files are placeholders (short silences) until the real effects are added.
 */
public final class SoundIds {
    /** Played when a habit's time is up; one is picked at random. */
    public static final List<Integer> SOUND_IDS = Collections.unmodifiableList(Arrays.asList(
            R.raw.time_up_01, R.raw.time_up_02));
    /** The time-up sounds under the name the player screen reads them. */
    public static final List<Integer> RANDOM_SOUNDS = SOUND_IDS;
    /** A habit's own sound by its position in the ritual; a position past the end has none. */
    public static final List<Integer> HABIT_POSITION_SOUNDS = Collections.unmodifiableList(Arrays.asList(
            R.raw.habit_position_01, R.raw.habit_position_02, R.raw.habit_position_03));
    /** Played on a swipe through a habit's pages; one is picked at random. */
    public static final List<Integer> SWIPE_SOUNDS = Collections.unmodifiableList(Arrays.asList(
            R.raw.screenswipe_01, R.raw.screenswipe_02, R.raw.screenswipe_03));

    public final Random random = new Random();
}
