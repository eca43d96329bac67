package app.journalconfig;

import app.journal.JournalChoicesModel;
import app.journal.JournalModel;
import app.journal.JournalPictureChoicesModel;
import app.journal.JournalTypeOfEntryModel;
import app.datetime.DateTimeFactory;
import app.tagging.Taggable;

import co.sylavik.shared.data.TimeFrame;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The journal editor's config: its questions in display order, the entry types it offers, the
 * type shown by default and per time frame, how many past days may be edited, the note's
 * length limits (null when the config sets none), the note questions one of which titles a new
 * note (its tags), whether the editor scrolls to the note once the config is loaded, and whether
 * the camera takes a selfie after the main picture (the take-picture state reads it). Its key
 * is the hash of the config json it was built from, which saved entries keep.
 */
public final class JournalConfig implements Taggable, DateTimeFactory {

    private final int hash;
    private final String id;
    private final ImmutableList<JournalModel> items;
    private final ImmutableList<String> types;
    private final String defaultType;
    private final ImmutableMap<String, TimeFrame> timeFrames;
    private final int maxDaysInPast;
    private final boolean noteTitleHidden;
    private final Integer minCount;
    private final Integer maxCount;
    private final ImmutableList<String> noteQuestions;
    private final boolean autoScrollToNote;
    private final boolean takeSelfie;

    public JournalConfig(int hash, String id, ImmutableList<JournalModel> items, ImmutableList<String> types,
                         String defaultType, ImmutableMap<String, TimeFrame> timeFrames, int maxDaysInPast,
                         boolean noteTitleHidden, Integer minCount, Integer maxCount,
                         ImmutableList<String> noteQuestions, boolean autoScrollToNote, boolean takeSelfie) {
        this.hash = hash;
        this.id = id;
        this.items = items;
        this.types = types;
        this.defaultType = defaultType;
        this.timeFrames = timeFrames;
        this.maxDaysInPast = maxDaysInPast;
        this.noteTitleHidden = noteTitleHidden;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.noteQuestions = noteQuestions;
        this.autoScrollToNote = autoScrollToNote;
        this.takeSelfie = takeSelfie;
    }

    public String getId() {
        return id;
    }

    /** The config's key as a saved entry records it: the hash of its json. */
    public String getKey() {
        return String.valueOf(hash);
    }

    public ImmutableList<JournalModel> getItems() {
        return items;
    }

    public ImmutableList<String> getTypes() {
        return types;
    }

    public String getDefaultType() {
        return defaultType;
    }

    public ImmutableMap<String, TimeFrame> getTimeFrames() {
        return timeFrames;
    }

    public int getMaxDaysInPast() {
        return maxDaysInPast;
    }

    /** A shown note title needs its question text, so text is required unless the title is hidden. */
    public boolean isTextRequired() {
        return !noteTitleHidden;
    }

    public boolean isNoteTitleHidden() {
        return noteTitleHidden;
    }

    public Integer getMinCount() {
        return minCount;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    /** The note questions; null when the config has none. */
    @Override
    public ImmutableList<String> getTags() {
        return noteQuestions;
    }

    /** The entry type questions, in display order. */
    public List<JournalModel> getTypeSections() {
        return items.stream().filter(item -> item instanceof JournalTypeOfEntryModel).collect(Collectors.toList());
    }

    /** The pill and picture questions, whose choices add tags to an entry, in display order. */
    public List<JournalModel> getTagSections() {
        return items.stream()
                .filter(item -> item instanceof JournalChoicesModel || item instanceof JournalPictureChoicesModel)
                .collect(Collectors.toList());
    }

    public boolean isAutoScrollToNote() {
        return autoScrollToNote;
    }

    /** Whether the camera takes a selfie after the main picture (the config's takeSelfie). */
    @Override
    public Boolean create() {
        return takeSelfie;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JournalConfig)) {
            return false;
        }
        JournalConfig that = (JournalConfig) o;
        return hash == that.hash
                && maxDaysInPast == that.maxDaysInPast
                && noteTitleHidden == that.noteTitleHidden
                && autoScrollToNote == that.autoScrollToNote
                && Objects.equals(noteQuestions, that.noteQuestions)
                && Objects.equals(id, that.id)
                && Objects.equals(items, that.items)
                && Objects.equals(types, that.types)
                && Objects.equals(defaultType, that.defaultType)
                && Objects.equals(timeFrames, that.timeFrames)
                && Objects.equals(minCount, that.minCount)
                && Objects.equals(maxCount, that.maxCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hash, id, items, types, defaultType, timeFrames, maxDaysInPast, noteTitleHidden, minCount, maxCount, noteQuestions, autoScrollToNote);
    }
}
