package media;

import co.sylavik.app.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The sounds a habit's time-up may play, and the random source that picks one of them.
 */
public final class RandomHolder {
    public static final List<Integer> sounds = Arrays.asList(R.raw.well_done, R.raw.record_achieved);

    public final Random random = new Random();
}
