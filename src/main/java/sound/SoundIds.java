package sound;

import java.util.Random;

/**
 * The source of the random choices among sound effects. The effect lists the callers name
 * (RANDOM_SOUNDS, HABIT_POSITION_SOUNDS, SWIPE_SOUNDS, SOUND_IDS) are not here: the resources they
 * list do not exist in the project.
 */
public final class SoundIds {
    public final Random random = new Random();
}
