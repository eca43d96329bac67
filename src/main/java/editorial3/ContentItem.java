/*
 * Packs many one-argument conversions into a single Function, chosen by the kind number given at
 * construction. Most kinds read one property or wrap the input in a feed item. Kinds 7 and 8 only
 * cast, kind 14 merges a collected list of ranges into one result, and any unlisted kind returns a
 * Map.Entry's value. Callers must pass input of the type their kind casts to, or apply throws
 * ClassCastException.
 */
package editorial3;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.GoalScreenConfig;
import co.sylavik.shared.data.OnboardingAction;
import co.sylavik.shared.data.OnboardingActionSaveProgress;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.mvp.tabs.domain.model.CentralTabConfigJson;
import co.sylavik.shared.operation.OperationRunner;
import co.sylavik.shared.ruleengine.context.RitualContext;
import co.sylavik.shared.util.ImmutablePair;

import com.google.common.collect.d0_2;
import com.google.common.collect.d1_2;
import com.google.common.collect.j0_2;
import com.google.common.collect.j2_2;
import com.google.common.collect.r0_2;
import com.google.common.collect.u_2;

import feed2.FeedItem;
import feed2.TodayEditorialBigCardsItem;
import feed2.TodayEditorialFullBleedItem;
import todayplan.TodayPlanEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import listutil.ListUtils;

public final class ContentItem implements Function {
    /**
     * Selects the branch taken in apply and stays fixed for the object's life.
     */
    public final int kind;

    public ContentItem(int i11) {
        this.kind = i11;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Used by both card providers to turn a challenge or track into its uid.
                return ((Dravovio) obj).getUid();
            case 1:
                return ((Training) obj).getImage();
            case 2:
                return ((EditorialCardItem) obj).getContentIdentifier();
            case 3:
                return new TodayEditorialBigCardsItem((EditorialCardStack) obj);
            case 4:
                // Turns a stack's cards into full-bleed feed items by reusing kind 5, one item per
                // card in card order.
                return (List) ((EditorialCardStack) obj).cards.stream().map(new ContentItem(5)).collect(Collectors.toList());
            case 5:
                return new TodayEditorialFullBleedItem((EditorialCardItem) obj);
            case 6:
                return ((SkillGoalHabitStat) obj).getLastDone();
            case 7:
                // Returns the same object, only checked as TodayPlanEntry; a FeedItem of another
                // type throws.
                return (TodayPlanEntry) ((FeedItem) obj);
            case 8:
                return (OnboardingActionSaveProgress) ((OnboardingAction) obj);
            case 9:
                return ((SkillLevel) obj).getPosition();
            case 10:
                return ((GoalScreenConfig) obj).getCtaButtonTitle();
            case 11:
                return ((CentralTabConfigJson) obj).getIcon();
            case 12:
                return ((OperationRunner) obj).runAll();
            case 13:
                return RitualContext.extractHabit((ImmutablePair) obj);
            case 14:
                {
                    // sorts the collected ranges and merges connected ones, rejecting overlaps
                    ArrayList ranges = ((r0_2.a_2) obj).a;
                    Object[] merged = new Object[ranges.size()];
                    j2_2<Comparable> all = j2_2.e;
                    // The list taken from the input is sorted in place, so the caller's list is
                    // reordered too.
                    Collections.sort(ranges, j2_2.a_2.c);
                    Iterator iterator = ranges.iterator();
                    d1_2.c_2 peeking;
                    // An iterator that is already of the peeking kind is used directly instead of
                    // being wrapped again.
                    if (iterator instanceof d1_2.c_2) {
                        peeking = (d1_2.c_2) iterator;
                    } else {
                        peeking = new d1_2.c_2<>(iterator);
                    }
                    int size = 0;
                    while (peeking.hasNext()) {
                        j2_2 range = (j2_2) peeking.next();
                        while (peeking.hasNext()) {
                            // look at the following range without consuming it
                            if (!peeking.d) {
                                peeking.e = peeking.c.next();
                                peeking.d = true;
                            }
                            j2_2 nextRange = (j2_2) peeking.e;
                            u_2 nextUpper = nextRange.d;
                            u_2 lower = range.c;
                            int lowerToNextUpper = lower.compareTo(nextUpper);
                            u_2 upper = range.d;
                            u_2 nextLower = nextRange.c;
                            // Stops extending when this range and the next are not connected, that
                            // is, when this range's c lies past the next one's d or the next one's
                            // c lies past this range's d.
                            if (!(lowerToNextUpper <= 0 && nextLower.compareTo(upper) <= 0)) {
                                break;
                            }
                            int lowerCompare = lower.compareTo(nextLower);
                            u_2 intersectionUpper = nextRange.d;
                            int upperCompare = upper.compareTo(intersectionUpper);
                            j2_2 intersection;
                            if (lowerCompare >= 0 && upperCompare <= 0) {
                                intersection = range;
                            } else if (lowerCompare <= 0 && upperCompare >= 0) {
                                intersection = nextRange;
                            } else {
                                if (lowerCompare >= 0) {
                                    nextLower = lower;
                                }
                                if (upperCompare <= 0) {
                                    intersectionUpper = upper;
                                }
                                b2_2.v(nextLower.compareTo(intersectionUpper) <= 0,
                                        "intersection is undefined for disconnected ranges %s and %s", range, nextRange);
                                intersection = new j2_2<>(nextLower, intersectionUpper);
                            }
                            // The condition handed to b2_2.v is true only when the intersection's
                            // c equals its d, meaning the two ranges share just one bound.
                            b2_2.v(intersection.c.equals(intersection.d),
                                    "Overlapping ranges not permitted but found %s overlapping %s", range, nextRange);
                            // Consumes the peeked range and widens the current one to cover both.
                            // The current range is kept if it already encloses the following one,
                            // replaced if enclosed by it, and otherwise rebuilt from the smaller c
                            // and the larger d. For example, c..d of 1..3 then 3..5 are connected,
                            // their intersection is 3..3, and the merged range is 1..5.
                            j2_2 following = (j2_2) peeking.next();
                            int lowerToFollowing = lower.compareTo(following.c);
                            u_2 followingUpper = following.d;
                            int upperToFollowing = upper.compareTo(followingUpper);
                            if (lowerToFollowing <= 0 && upperToFollowing >= 0) {
                                continue;
                            }
                            if (lowerToFollowing >= 0 && upperToFollowing <= 0) {
                                range = following;
                                continue;
                            }
                            if (lowerToFollowing > 0) {
                                lower = following.c;
                            }
                            if (upperToFollowing < 0) {
                                upper = followingUpper;
                            }
                            range = new j2_2<>(lower, upper);
                        }
                        // Each outer pass consumes at least one range, so size cannot exceed the
                        // array's initial length; the copy branch only guards against that.
                        int nextSize = size + 1;
                        if (merged.length < nextSize) {
                            merged = Arrays.copyOf(merged, d0_2.a_2.c(merged.length, nextSize));
                        }
                        merged[size] = range;
                        size = nextSize;
                    }
                    j0_2 list = j0_2.s(size, merged);
                    // No ranges gives r0_2.d, a single range equal to j2_2.e gives r0_2.e, and
                    // anything else is wrapped in a new r0_2.
                    return list.isEmpty() ? r0_2.d
                            : list.size() == 1 && ((j2_2) ListUtils.first(list)).equals(j2_2.e) ? r0_2.e : new r0_2<>(list);
                }
            default:
                // Any kind not listed above, including negative ones, lands here.
                return ((Map.Entry) obj).getValue();
        }
    }
}
