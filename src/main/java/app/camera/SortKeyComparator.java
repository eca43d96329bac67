/*
 * A single Comparator whose ordering rule is chosen by the int kind passed to the constructor.
 * Each kind casts both arguments to its own element type, so mismatched elements throw
 * ClassCastException. Kinds 3, 12 and 16 and the default swap operands to sort descending, and
 * kind 10 also puts later timestamps first. Kind 11, like any value outside 0..16, falls through
 * to the default file-name order.
 */
package app.camera;

import shield.CrashShield;
import app.grouping.Grouper;
import errorreport.ErrorReport;
import kotlin.jvm.internal.Intrinsics;
import app.selection.Selector;
import app.suggestions.Suggestion;
import app.suggestionsort.SuggestionSorter;
import java.nio.charset.StandardCharsets;
import app.trackselection.TrackSelector;

import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;
import co.sylavik.shared.feature.sync.content.entities.tip.data.RemoteTip;

import com.google.common.collect.t_2;
import com.google.common.collect.t_2$a;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

/**
 * Comparator whose ordering is chosen by the kind given at construction.
 */
public final class SortKeyComparator implements java.util.Comparator {

    public final int kind;

    public SortKeyComparator(final int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object o1, Object o2) {
        // Fetched on every call, though only kind 2 uses it.
        t_2$a chain = t_2.a;
        switch (kind) {
            case 0: {
                androidx.camera.core.impl.f_2.a_2 leftOption = (androidx.camera.core.impl.f_2.a_2) o1;
                androidx.camera.core.impl.f_2.a_2 rightOption = (androidx.camera.core.impl.f_2.a_2) o2;
                // Orders by the natural compareTo of what b() returns on each option.
                return leftOption.b().compareTo(rightOption.b());
            }
            case 1: {
                // Compares two byte arrays by length, then element by element.
                byte[] left = (byte[]) o1;
                byte[] right = (byte[]) o2;
                if (left.length != right.length) {
                    // Length decides before content, so {9} sorts before {0, 0}. The subtraction
                    // cannot overflow because lengths are non-negative.
                    return left.length - right.length;
                }
                for (int i = 0; i < left.length; i++) {
                    byte a = left[i];
                    byte b = right[i];
                    if (a != b) {
                        // Bytes compare as signed values, so (byte) 0x80, which is -128, sorts
                        // before 0x01.
                        return a - b;
                    }
                }
                return 0;
            }
            case 2:
                // Compares the two skills' position values through the chain object and takes its
                // result with f().
                return chain.b(((SkillLevel) o1).getSkill().getPosition(), ((SkillLevel) o2).getSkill().getPosition()).f();
            case 3:
                // Operands are swapped, so the operation whose priority compares greater sorts
                // first.
                return ((QueuedOperation) o2).getOperation().getPriority().compareTo(((QueuedOperation) o1).getOperation().getPriority());
            case 4:
                return ((Integer) o1).compareTo((Integer) o2);
            case 5:
                // Kinds 5 and 6 use the same ascending DateTime order.
                return ((DateTime) o1).compareTo((DateTime) o2);
            case 6:
                return ((DateTime) o1).compareTo((DateTime) o2);
            case 7:
                // Long.compare avoids the overflow that subtraction could cause, and older
                // updatedAt values come first.
                return Long.compare(((RemoteDravoVio) o1).getUpdatedAt(), ((RemoteDravoVio) o2).getUpdatedAt());
            case 8:
                // Same ascending updatedAt order as kind 7, applied to tips.
                return Long.compare(((RemoteTip) o1).getUpdatedAt(), ((RemoteTip) o2).getUpdatedAt());
            // Any Throwable from compareWith is handed to CrashShield and the pair counts as equal.
            // Once SuggestionSorter is flagged, all pairs compare equal.
            case 9: {
                Suggestion first = (Suggestion) o1;
                Suggestion second = (Suggestion) o2;
                AtomicBoolean enabled = SuggestionSorter.enabled;
                int result = 0;
                if (!CrashShield.isCrashing(SuggestionSorter.class)) {
                    try {
                        // A null second argument throws inside the try, so it is also reported to
                        // CrashShield and the result stays 0.
                        Intrinsics.checkNotNullParameter(second, "o2");
                        result = first.compareWith(second);
                    } catch (Throwable e) {
                        CrashShield.handle(SuggestionSorter.class, e);
                    }
                }
                return result;
            }
            case 10: {
                ErrorReport first = (ErrorReport) o1;
                ErrorReport second = (ErrorReport) o2;
                Intrinsics.checkNotNullParameter(second, "o2");
                // A record without timestamp sorts first; later timestamps sort before earlier ones.
                int result = -1;
                Long firstTime = first.timestamp;
                // Two records that both lack a timestamp also give -1.
                if (firstTime != null) {
                    long firstValue = firstTime;
                    Long secondTime = second.timestamp;
                    if (secondTime == null) {
                        result = 1;
                    } else {
                        long secondValue = secondTime;
                        int order = 0;
                        // For example, first 200 and second 100 give -1, so the record with the
                        // later timestamp sorts ahead.
                        if (secondValue < firstValue) {
                            order = -1;
                        } else if (secondValue != firstValue) {
                            order = 1;
                        }
                        result = order;
                    }
                }
                return result;
            }
            case 12:
                // Operands are swapped so that higher scores come first. For example, scores 9 and
                // 4 give compare(4, 9) = -1.
                return Integer.compare(((Selector.Candidate) o2).score, ((Selector.Candidate) o1).score);
            case 13:
                // Ascending by each entry's item rank.
                return Integer.compare(((Grouper.Entry) o1).item.rank, ((Grouper.Entry) o2).item.rank);
            case 14:
                // Delegates to TrackInfo's quality comparison with the operands in the given
                // order.
                return TrackSelector.TrackInfo.compareByQuality((TrackSelector.TrackInfo) o1, (TrackSelector.TrackInfo) o2);
            case 15:
                // Delegates to TrackInfo's preference comparison with the operands in the given
                // order.
                return TrackSelector.TrackInfo.compareByPreference((TrackSelector.TrackInfo) o1, (TrackSelector.TrackInfo) o2);
            case 16: {
                com.google.android.exoplayer2.ui.c_2.b_2 first = (com.google.android.exoplayer2.ui.c_2.b_2) o1;
                com.google.android.exoplayer2.ui.c_2.b_2 second = (com.google.android.exoplayer2.ui.c_2.b_2) o2;
                // Descending on a, then on c, then on d, where each later field only breaks ties
                // in the earlier ones.
                int compare = Integer.compare(second.a, first.a);
                if (compare == 0) {
                    compare = second.c.compareTo(first.c);
                    if (compare == 0) {
                        compare = second.d.compareTo(first.d);
                    }
                }
                return compare;
            }
            default: {
                File f1 = (File) o1;
                File f2 = (File) o2;
                Charset charset = StandardCharsets.UTF_8;
                // Reverse lexicographic order of the bare file names, so "b.txt" sorts before
                // "a.txt" and parent directories are ignored.
                return f2.getName().compareTo(f1.getName());
            }
        }
    }
}
