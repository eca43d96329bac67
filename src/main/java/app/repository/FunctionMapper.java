/*
 * Implements one Function whose behaviour depends on caseIndex, with target supplying the context
 * object that each case needs. apply reads both fields, casts the input and the target to the
 * types its case expects, and returns that case's result. Cases 0 through 9 are listed, and every
 * other index, including negative ones, falls to the default branch. A target or input of the
 * wrong type for the chosen index fails with a ClassCastException at the cast.
 */
package app.repository;

import androidx.compose.ui.platform.b2_2;

import app.alnotra.listeners.ConfigMapper;
import app.circles2.CircleJoinMapper;
import coaching2.GarviDexPresenter;
import app.editorial.ValueExtractor;
import app.editorial2.EditorialDataProvider;
import app.editorial3.EditorialCardStack;
import app.editorial3.EditorialTabConfig;
import editorial3.RandomDailyStore;
import habit.HabitFilter;
import app.analytics2.ViewStateMapper;
import lookup.LookupResolver;
import app.streak2.StreakRecord;
import app.sync.operation.SyncFilter;
import app.sync.operation.SyncOperationChooser;
import app.today2.TodayView;
import batch.ItemProcessor;
import circles3.CachedCircle;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.joda.time.DateTime;

/**
 * Applies one of several mapping functions, selected by {@link #caseIndex}, to the input.
 */
public final class FunctionMapper implements Function {

    /**
     * Set at construction and never changed, so one instance always runs the same case.
     */
    public final int caseIndex;

    /**
     * Used as context by cases 2 through 7, case 9 and the default branch. Cases 0, 1 and 8 ignore
     * it, so any value may be passed for them.
     */
    public final Object target;

    public FunctionMapper(
            Object obj,
            int index) {
        this.caseIndex = index;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.caseIndex;
        Object obj2 = this.target;
        switch (index) {
            case 0:
                return StreakRepository.toSummary((StreakRecord) obj);
            case 1:
                QueuedOperation queuedOperation = (QueuedOperation) obj;
                List<?> list = SyncOperationChooser.SYNC_OPERATIONS;
                Class<?> cls = queuedOperation.getOperation().getClass();
                // indexOf compares by equals, so only the exact runtime class matches. A subclass
                // of a listed class counts as unlisted.
                int indexOf = list.indexOf(cls);
                // An unlisted operation gets list.size(), one past the last listed position. With
                // three listed classes, a known class yields 0 to 2 and an unknown one yields 3.
                if (indexOf < 0) {
                    return Integer.valueOf(list.size());
                }
                return Integer.valueOf(indexOf);
            case 2: {
                CircleJoinMapper circleJoinMapper = (CircleJoinMapper) obj2;
                CircleEntryBackendJson json = (CircleEntryBackendJson) obj;
                com.yahoo.squidb.data.a_2 circle = new CachedCircle();
                circle.set(CachedCircle.CIRCLE_ID, json.getId());
                CircleEntryBackendJson.CircleType type = json.type;
                // A missing type is stored as null instead of failing on name().
                circle.set(CachedCircle.TYPE, type != null ? type.name() : null);
                circle.set(CachedCircle.DISPLAY_NAME, json.displayName);
                circle.set(CachedCircle.DESCRIPTION, json.description);
                // The cover photo value comes from circleJoinMapper, which is given both the
                // backend URL and the circle id.
                circle.set(CachedCircle.COVER_PHOTO_URL,
                        circleJoinMapper.chooseDefaultName(json.coverPhotoUrl, json.getId()));
                circle.set(CachedCircle.START_DATE, json.startDate);
                circle.set(CachedCircle.MEMBERS_COUNT, json.membersCount);
                circle.set(CachedCircle.ADMIN_USERS, b2_2.E0(json.adminUsers, ";"));
                circle.set(CachedCircle.BLOCKED_USERS, b2_2.E0(json.blockedUsers, ";"));
                circle.set(CachedCircle.REPRESENTATIVES, b2_2.E0(json.representatives, ";"));
                return circle;
            }
            case 3: {
                GarviDexPresenter presenter = (GarviDexPresenter) obj2;
                GarviDexEntry entry = (GarviDexEntry) obj;
                // -1 is treated as no recorded time, so the result is null rather than a DateTime
                // built from -1.
                long openedAt = presenter.navigator.getLastTime("Coaching Letter Opened", entry.getUid());
                return openedAt != -1L ? new DateTime(openedAt) : null;
            }
            case 4:
                return ((LookupResolver) obj2).resolve((String) obj);
            case 5:
                return ((ItemProcessor) obj2).resolver.resolveStreamUrl((String) obj);
            case 6: {
                EditorialDataProvider provider = (EditorialDataProvider) obj2;
                EditorialConfig config = (EditorialConfig) obj;
                Stream stream = Arrays.asList(config.getTabs()).stream()
                        .map(new ViewStateMapper(5, provider, config))
                        .filter(new HabitFilter(4));
                ValueExtractor keyExtractor = new ValueExtractor(28);
                // A fresh map is made on each call, so duplicate keys are detected only within one
                // config's tabs and nothing carries over between calls.
                ConcurrentHashMap seenKeys = new ConcurrentHashMap<>();
                // keeps only the first tab for each key
                List tabs = (List) stream.filter(new SyncFilter(2, seenKeys, keyExtractor))
                        .collect(Collectors.toList());
                // The tab list keeps the stream's encounter order. The last constructor argument
                // is always null here.
                return new EditorialTabConfig(tabs, config.getVersion(), config.getTabMode(),
                        config.getVideoTrailerMode(), config.getAccentColor(), null);
            }
            case 7:
                return ((EditorialCollectionContentType) obj2).removePrefixFromIdentifier((String)obj);
            case 8:
                // String.replace removes every occurrence of the prefix, not only a leading one.
                return ((String) obj).replace(RandomDailyStore.prefixFor("generated_at"), "");
            case 9:
                return ((TodayView) obj2).completeItemAnimation((String) obj);
            default: {
                // Covers any caseIndex other than 0 to 9. The same AtomicInteger is handed to the
                // mapper for every card, so its value carries across cards and across calls that
                // share this target.
                AtomicInteger counter = (AtomicInteger) obj2;
                return (List) ((EditorialCardStack) obj).cards.stream()
                        .map(new ConfigMapper(counter, 16))
                        .collect(Collectors.toList());
            }
        }
    }
}
