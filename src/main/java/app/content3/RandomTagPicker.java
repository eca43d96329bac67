package app.content3;

import app.tagging.Taggable;

import com.google.common.collect.ImmutableList;

import java.util.Random;

public final class RandomTagPicker {
    public final Random random = new Random();

    /**
     * Return a randomly selected tag out of tags provided by the taggable.
     *
     * @param taggable {@link Taggable} provider
     * @return randomly selected tag. Can be null
     */
    public final String randomTag(Taggable taggable) {
        ImmutableList<String> tags = taggable.getTags();
        // Null and empty both give null, since nextInt(0) throws IllegalArgumentException.
        if (tags == null || tags.isEmpty()) {
            return null;
        }

        // nextInt(size) gives an index from 0 to size-1, e.g. 3 tags give 0, 1 or 2.
        return tags.get(random.nextInt(tags.size()));
    }
}
