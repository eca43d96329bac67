package app.tagging;

import com.google.common.collect.ImmutableList;

/**
 * Something that carries a list of tags.
 */
public interface Taggable {
    ImmutableList<String> getTags();
}
