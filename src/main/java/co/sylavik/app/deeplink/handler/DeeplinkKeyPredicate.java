/*
 * Bundles eleven string-keyed tests into one Predicate. The kind given at construction picks which
 * part of the tested object is compared with the stored value. test casts its argument to the type
 * that branch expects, so kind and element type must agree or a ClassCastException follows.
 */
package co.sylavik.app.deeplink.handler;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.OnboardingAction;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.feature.circles.cards.json.CirclesCardsConfigJson;
import co.sylavik.shared.feature.common.feed.config.json.FeedCardJson;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.WeekDayNameMapper;
import co.sylavik.shared.util.ImmutablePair;
import app.download2.DownloadManager;
import app.editorial3.EditorialCardItem;
import editorial3.EditorialCardCollectionSelector;
import app.habit.flags.HabitFlags;
import app.habit3.HabitRepositoryPresenter;
import todayplan.TodayPlanEntry;

import com.google.common.collect.j0_2;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class DeeplinkKeyPredicate implements Predicate {
    public final int kind;
    public final String value;

    public DeeplinkKeyPredicate(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        String str = this.value;
        boolean z = true;
        switch (i) {
            case 0:
                return InterceptingDeeplinkHandler.matchesLegacyHandlerEntry(str, (Map.Entry) obj);
            case 1:
                return CirclesCardsConfigJson.matchesCardId(str, (FeedCardJson) obj);
            case 2:
                // The argument is the receiver here, whereas case 3 calls equals on value. So this
                // branch throws on a null argument but tolerates a null value.
                return ((String) obj).equals(str);
            case 3:
                return str.equals(((ImmutablePair) obj).second);
            case 4:
                DownloadManager.DownloadProgress downloadProgress = ((DownloadManager.DownloadEntry) obj).progress;
                // An entry whose progress is still null is a non-match, not an error.
                if (downloadProgress == null || !downloadProgress.uid.equals(str)) {
                    z = false;
                }
                return z;
            case 5:
                HabitFlags habitFlags = (HabitFlags) obj;
                j0_2<RitualType> timeSlots = HabitRepositoryPresenter.TIME_SLOTS;
                // A null flags object or a different title yields false.
                if (habitFlags == null || !habitFlags.title.equals(str)) {
                    z = false;
                }
                return z;
            case 6:
                EditorialCardItem editorialCardItem = (EditorialCardItem) obj;
                List<EditorialCollectionContentType> list = EditorialCardCollectionSelector.excludedContentTypes;
                return editorialCardItem.getContentIdentifier().equals(str);
            case 7:
                return ((TodayPlanEntry) obj).getUid().equals(str);
            case 8:
                Card card = (Card) obj;
                // Fails for a null card or when b2_2.v0 is true for its data. Because of the
                // short-circuit, contains only runs on data that passed that check.
                if (card == null || b2_2.v0(card.getData()) || !card.getData().contains(str)) {
                    z = false;
                }
                return z;
            case 9:
                return ((OnboardingAction) obj).getType().equals(str);
            default:
                // Kind 10, any higher kind and any negative kind reach here, matching via
                // WeekDayNameMapper with value first and the argument second.
                return WeekDayNameMapper.matches(str, (String) obj);
        }
    }
}
