/*
 * Gathers twelve string-matching tests into one Predicate, chosen by the kind set at construction
 * and compared against the stored value. Each test casts its argument to the type its branch
 * expects. Most branches call equals on a field of the argument, so a null there throws; branches
 * 4, 8 and 9 guard against some nulls.
 */
package co.sylavik.app.deeplink.handler;

import app.circle.ContentOwnerHolder;
import app.circle.OwnedCircle;
import co.sylavik.shared.data.superpower.SuperPower;
import coaching.SeriesEntryItem;
import app.download2.DownloadManager;
import feed2.RitualHabitItem;
import items.KeyedItem;
import app.journal.JournalModel;
import content.question.QuestionChoiceBase;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public final class StringMatchPredicate implements Predicate {
    public final int kind;
    public final String value;

    public StringMatchPredicate(String str, int i) {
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
                return InterceptingDeeplinkHandler.matchesHandlerEntry(str, (Map.Entry) obj);
            case 1:
                return InterceptingDeeplinkHandler.matchesValidatorEntry(str, (Map.Entry) obj);
            case 2:
                return str.startsWith((String) obj);
            case 3:
                return ((KeyedItem) obj).getKey().equals(str);
            case 4:
                ContentOwnerHolder contentOwnerHolder = (ContentOwnerHolder) obj;
                if (contentOwnerHolder == null || contentOwnerHolder.getOwner().equals(str)) {
                    z = false;
                }
                return z;
            case 5:
                // CirclesRepositoryImpl.findCircle: loadCircles' joined circles, matched by their config's id.
                return ((OwnedCircle) obj).config.getId().equals(str);
            case 6:
                // GarviDexPresenter.openSeriesEntry: the series' rows, matched by their entry's id.
                return ((SeriesEntryItem) obj).getUid().equals(str);
            case 7:
                return ((JournalModel) obj).key().equals(str);
            case 8:
                // Objects.equals lets a null choice id match only a null value instead of
                // throwing.
                return Objects.equals(((QuestionChoiceBase) obj).getId(), str);
            case 9:
                DownloadManager.DownloadProgress downloadProgress = ((DownloadManager.DownloadEntry) obj).progress;
                // Entries whose progress is still null never match.
                if (downloadProgress == null || !downloadProgress.uid.equals(str)) {
                    z = false;
                }
                return z;
            case 10:
                SuperPower superPower = (SuperPower) obj;
                // Locked super powers are excluded even when their id equals value.
                if (superPower.isLocked() || !superPower.getId().equals(str)) {
                    z = false;
                }
                return z;
            default:
                // Kinds 11 and above, plus negative kinds, compare the ritual habit item's key.
                return ((RitualHabitItem) obj).key.equals(str);
        }
    }
}
