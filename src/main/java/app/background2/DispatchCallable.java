/*
 * Runs one small job per call() on the object passed as receiver, with argument as its input. The
 * caseIndex given to the constructor picks the job: each value from 0 to 28 has its own branch,
 * and any other value runs the last branch. Jobs either return a result, such as a loaded row, a
 * map of analytics parameters or a saved id, or change state held by the receiver, such as a
 * presenter's fields, a store or a preferences key. Jobs that have nothing to return give null or
 * GarviDexModel.INSTANCE. Receiver and argument are cast to each branch's types, so a wrong
 * pairing throws ClassCastException inside call().
 */
package app.background2;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.compose.ui.platform.b2_2;

import actions.CircleFeedPresenter;
import actions.EntryAction;

import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsEvent;
import app.analytics.EventDailyCounter;
import app.counters.EventCounterStorage;
import app.analytics2.ConfigEventSource;
import app.android.DispatchConsumer;
import app.android.ResultMapper;
import app.camera.impl.Strings;
import app.campaign.CampaignInstallStorage;
import app.campaign3.CampaignInstallReporter;
import app.circle.ContentOwnerHolder;
import app.circles.JoinedCirclesDatabaseWrapper;
import app.circles.create.TorsaBexPresenter;
import app.circles.db.JoinedCircleTable;
import circles2.CircleRepository;
import circles2.CircleStore;
import circles2.ExcludeIdsPredicate;
import circles2.InCollectionPredicate;
import circles3.CachedCircle;
import app.sources.CoachingSources;
import kotlin.collections.CollectionsKt;
import app.congrat.AbstractScriptContentManager;
import app.congrat.DeepLinkScriptContentManager;
import app.congrats.CongratsPresenter;
import content.ContentItem;
import content.JournalDayNoteRow;
import content.JournalEntryRow;
import app.content.ref.ContentRef;
import app.content.ref.ContentRefUpdate;
import app.content3.ConfigHolder;
import app.content3.ContentRefHolder;
import app.content3.ContentRefHolderAlt;
import app.dailycheck2.CallbackHandler;
import app.time.Clock;
import app.time.DateUtils;
import app.query.QueryParam;
import deeplink.DeepLinkParser;
import app.functional.GarviDexModel;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.listeners2.MappingFunction;
import app.login.ViewActionDispatcher;
import onboarding3.SubscriptionDependencies;
import app.pagecache.PageCache;
import zentetor.RemoteZenteTorProvider;
import app.profile.ProfilePicture;
import app.records.SkillLevelDependencies;
import app.repository.AppComponent;
import app.repository.CoachingStore;
import app.repository.ItemRepository;
import app.repository.JournalEntryRepository;
import app.repository.RepositoryDependencies;
import app.routine.RoutinePresenter;
import md0.EntryColumns;
import md0.y_2;
import md0.m_2;
import md0.c_2;
import md0.b0_2;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.subscription.mapping.PurchaseStateMapper;
import org.joda.time.format.DateTimeFormat;
import app.today2.ActionDispatcher;
import app.today2.TaskDispatcher;
import today.TodayPresenter;
import user.ProfileDependencies;
import app.util.AppFileReader;

import co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity;
import co.sylavik.app.ui.screen.login.LoginDetailRequestFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareConfigs;
import co.sylavik.shared.data.ActivationMetricOccurrence;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.DeepLinkMessage;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.feature.circles.config.data.model.CircleListRemoteConfigJson;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.RuntimeAssert;

import coaching2.GarviDexPresenter;

import com.google.common.collect.k0_2;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import deeplink.ShareUrlGenerator;

import feed2.CardDataItem;
import feed2.CardItem;
import feed2.DailyCoachingItem;
import feed2.DailyCoachingsGroupItem;
import feed2.FeedItem;
import feed2.InProgressItem;
import feed2.ItemInfo;
import feed2.PictureCard;
import feed2.SkillLevelItem;
import feed2.TimedItem;

import goal.progress.GoalProgressPresenter;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import presenter.BasePresenter;

import tutorial.TutorialStepRegistry;
import tutorialsteps.SubscriptionTutorialStep;
import tutorialsteps.TutorialStepItemData;
import tutorialmodel.TutorialScreen;
import tutorialmodel.TutorialTrigger;

/**
 * Runs one of several small background tasks; {@code caseIndex} selects the task,
 * {@code receiver} is the object it works on and {@code argument} its input.
 */
public final class DispatchCallable implements Callable {

    /**
     * Fixed at construction, so one instance always runs the same branch, however many times
     * call() is invoked.
     */
    public final int caseIndex;

    /**
     * Cast to a different class in each branch; its fields are read and, in several branches,
     * written.
     */
    public final Object receiver;

    /**
     * The branch's input (an id, a uri, a list, a date and so on), also cast per branch; it may be
     * null only where a branch tolerates it.
     */
    public final Object argument;

    /**
     * Stores the three values unchanged; nothing is checked until call() casts them.
     */
    public DispatchCallable(int caseIndex, Object receiver, Object argument) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        // Cases 27, 28 and the default all cast receiver to TodayPresenter, so an unmatched
        // caseIndex, negative ones included, fails there with ClassCastException unless the
        // receiver really is a TodayPresenter.
        switch (caseIndex) {

            // Builds the HTML for a script page from either a fetched uri or a bundled asset, and
            // caches it on the loader before returning it.
            case 0: {
                ScriptPageLoader listener = (ScriptPageLoader) receiver;
                String uri = (String) argument;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                HtmlContent scriptHtmlContent;
                if (b2_2.z0(uri)) {
                    // Remote URL
                    String htmlContent = AppFileReader.normalize(listener.httpClient.fetch(uri).readText());
                    Intrinsics.checkNotNull(htmlContent);
                    // The date placed into the template is the clock's current time in Joda's
                    // long-date style, so the rendered page shows the day it was loaded on.
                    String dateString = listener.clock.now().toString(DateTimeFormat.longDate());
                    String rendered = listener.template.replace("{{DATE}}", dateString).format(htmlContent);
                    scriptHtmlContent = new HtmlContent(uri, rendered, null);
                } else {
                    // Assets URI
                    String htmlContent = AppFileReader.normalize(AppFileReader.readAsset(listener.assetManager, uri));
                    Intrinsics.checkNotNull(htmlContent);
                    String dateString = listener.clock.now().toString(DateTimeFormat.longDate());
                    String rendered = listener.template.replace("{{DATE}}", dateString).format(htmlContent);
                    scriptHtmlContent = new HtmlContent(uri, rendered, "file:///android_asset/");
                }
                // Stored on the loader as well as returned, so later reads of listener.content see
                // this page without loading it again.
                listener.content = scriptHtmlContent;
                return scriptHtmlContent;
            }

            // Loads a script screen for the id in argument, after passing the deep link's query
            // parameters to the activity's content manager.
            case 1: {
                ScreenFromScriptActivity activity = (ScreenFromScriptActivity) receiver;
                String it = (String) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                // Setup parameters.
                DeepLinkScriptContentManager manager = activity.deepLinkScriptContentManager;
                // The Intrinsics call throws when the manager was never set, so the following
                // throw null is never reached.
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anyScriptContentManager");
                    throw null;
                }
                // The deep link comes from the intent extra "deep_link_uri"; with no extras or no
                // such key, the manager gets an empty parameter map.
                BaseBundle extras = activity.getIntent().getExtras();
                String deeplinkUri = extras != null ? extras.getString("deep_link_uri") : null;
                Map deeplinkParams;
                if (deeplinkUri != null) {
                    List<QueryParam> queryParams;
                    try {
                        queryParams = DeepLinkParser.parse(deeplinkUri).getQueryParams();
                    } catch (Exception e2) {
                        Ln.wtf("ScreenFromScriptActivity", e2, "Cannot extract script parameters: %s", deeplinkUri);
                        queryParams = null;
                    }
                    if (queryParams != null) {
                        Iterable<QueryParam> params = queryParams;
                        // The initial map capacity follows the parameter count through Kotlin's
                        // mapCapacity, with a floor of 16. For example, 3 parameters give 3/0.75 +
                        // 1 = 5, which is raised to 16, and 20 parameters give 27.
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(params, 10));
                        if (capacity < 16) capacity = 16;
                        Map result = new LinkedHashMap<>(capacity);
                        // LinkedHashMap keeps the link's parameter order. When a name repeats, put
                        // replaces the earlier value, so the last occurrence wins.
                        for (QueryParam param : params) {
                            result.put(param.getName(), param.getValue());
                        }
                        deeplinkParams = result;
                    } else {
                        deeplinkParams = Collections.emptyMap();
                    }
                } else {
                    deeplinkParams = Collections.emptyMap();
                }
                // The parameters must be set before getScriptScreen runs below, which reads from
                // the same manager object.
                manager.deeplinkParams = deeplinkParams;
                AbstractScriptContentManager anyScriptContentManager = activity.deepLinkScriptContentManager;
                if (anyScriptContentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anyScriptContentManager");
                    throw null;
                }
                Clock dateTimeFactory = activity.dateTimeFactory;
                if (dateTimeFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateTimeFactory");
                    throw null;
                }
                // dateTimeFactory must also have been set on the activity; its current time is
                // passed to the manager along with the screen id.
                return anyScriptContentManager.getScriptScreen(it, dateTimeFactory.now());
            }

            // Copies the picture's name into the profile, then downloads the picture into a fixed
            // cache file and returns that File.
            case 2: {
                LoginDetailRequestFragment fragment = (LoginDetailRequestFragment) receiver;
                ProfilePicture picture = (ProfilePicture) argument;
                fragment.userProfile.setFullName(picture.name);
                try {
                    Uri pictureUri = picture.getUri();
                    Context context = fragment.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Falls back to internal cache storage when getExternalCacheDir returns null,
                    // as it does when no external storage is available.
                    File externalCacheDir = context.getExternalCacheDir();
                    File baseFolder = externalCacheDir == null ? context.getCacheDir() : externalCacheDir;
                    // The file name is constant, so each download replaces the previous picture
                    // rather than adding a new file.
                    File file = new File(baseFolder, "temp_profilePicture.jpg");
                    fragment.sessionStore.download(file, pictureUri.toString());
                    return file;
                } catch (ApiException e) {
                    Ln.w("LoginDetailRequestFragment", e, "Failed to download Facebook profile picture");
                    throw new Exception("Failed to download Facebook profile picture");
                }
            }

            // Records activation-metric days and daily unique counts for events in
            // AnalyticsConfig.countedEventNames, then returns analytics parameters that describe
            // them. Events outside that list skip both updates but still get the parameters.
            case 3: {
                ConfigEventSource source = (ConfigEventSource) receiver;
                String event = (String) argument;
                AnalyticsConfig config = source.config;
                // Each step below checks the same list, so an uncounted event changes no stored
                // state.
                List<String> list = AnalyticsConfig.countedEventNames;
                if (list.contains(event)) {
                    RepositoryDependencies store = config.userStore;
                    DateTime now = config.clock.now();
                    EntryColumns.LongColumn dateColumn = ActivationMetricOccurrence.DATE;
                    // A nonzero result from database.h for a row dated at today's start means
                    // today is already recorded, so the cleanup and insert are skipped.
                    boolean lastDayHasCount = store.database.h(ActivationMetricOccurrence.class,
                            dateColumn.eq(now.withTimeAtStartOfDay().getMillis())) != 0;
                    if (!lastDayHasCount) {
                        RepositoryDependencies store2 = config.userStore;
                        DateTime now2 = config.clock.now();
                        // Rows older than the start of the day six days back are removed before
                        // today is added. If today is day D, rows from D-6 to D stay, which is the
                        // seven-day window read back below.
                        store2.database.m(ActivationMetricOccurrence.class,
                                dateColumn.lt(now2.minusDays(6).withTimeAtStartOfDay().getMillis()));
                        RepositoryDependencies store3 = config.userStore;
                        DateTime now3 = config.clock.now();
                        // The check repeats while holding the lock on store3, so callers that pass
                        // the first check at the same time and also lock this store do not add two
                        // rows for one day.
                        synchronized (store3) {
                            DateTime dayStart = now3.withTimeAtStartOfDay();
                            boolean alreadyCounted = store3.database.h(ActivationMetricOccurrence.class,
                                    dateColumn.eq(Long.valueOf(dayStart.getMillis()))) != 0;
                            if (!alreadyCounted) {
                                ActivationMetricOccurrence activationMetricOccurrence = new ActivationMetricOccurrence();
                                activationMetricOccurrence.set(dateColumn, dayStart.getMillis());
                                store3.database.J(activationMetricOccurrence, 0);
                            }
                        }
                    }
                }
                // The second step keeps, per counted event, a count of the distinct days on which
                // it occurred, in analytics preferences.
                AnalyticsConfig analyticsConfig = source.config;
                if (list.contains(event)) {
                    EventCounterStorage counterStorage = analyticsConfig.sessionHelper;
                    DateTime lastTime = counterStorage.getLastOccurrence(event);
                    // Only the first occurrence on a given day increments, judged by whether the
                    // event's last occurrence time is today.
                    if (!DateUtils.isToday(lastTime)) {
                        EventDailyCounter eventDailyCounter = analyticsConfig.eventCounter;
                        int todayCount = eventDailyCounter.getDailyUniqueCount(event) + 1;
                        // The key is the event name with its spaces removed. "Habit Complete"
                        // becomes "eventUniqueDailyCount_HabitComplete", the key that
                        // getDailyUniqueCount("Habit Complete") reads below.
                        String countKey = "eventUniqueDailyCount_" + event.replace(" ", "");
                        eventDailyCounter.analyticsPrefs.putInt(countKey, todayCount);
                        // foundNotEmitted starts true and stays true only if every other counted
                        // event also last occurred today. The loop stops at the first one that did
                        // not. With just this one event in the list, it stays true.
                        Iterator<String> iterator = list.iterator();
                        boolean foundNotEmitted = true;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            String other = iterator.next();
                            if (!other.equals(event)) {
                                foundNotEmitted = DateUtils.isToday(counterStorage.getLastTime(other));
                                if (!foundNotEmitted) {
                                    break;
                                }
                            }
                        }
                        // So the combined "allDailyCountSupportingEvents" count rises on a day
                        // only when the last counted event of that day occurs, once all the others
                        // already have.
                        if (foundNotEmitted) {
                            int todayCount2 = eventDailyCounter.getDailyUniqueCount("allDailyCountSupportingEvents") + 1;
                            String allKey = "eventUniqueDailyCount_" + "allDailyCountSupportingEvents".replace(" ", "");
                            eventDailyCounter.analyticsPrefs.putInt(allKey, todayCount2);
                        }
                    }
                }
                // Parameters returned to the caller mark the event as an activation metric and
                // carry the seven-day row count and the three daily unique counts.
                AbstractMap<String, Object> params = new AnalyticsEvent.EventParams();
                params.put("IsActivationMetric", Boolean.TRUE);
                AnalyticsConfig analyticsConfig2 = source.config;
                DateTime now4 = analyticsConfig2.clock.now();
                RepositoryDependencies dependencies = analyticsConfig2.userStore;
                EntryColumns.LongColumn dateColumn2 = ActivationMetricOccurrence.DATE;
                Long nowMillis = now4.getMillis();
                // The window runs from the start of the day six days back up to now, matching the
                // rows kept by the cleanup above.
                m_2 condition = new c_2(dateColumn2, y_2.lte, nowMillis)
                        .and(dateColumn2.gte(now4.minusDays(6).withTimeAtStartOfDay().getMillis()));
                params.put("Last7DaysActivationMetricCount", dependencies.database.h(ActivationMetricOccurrence.class, condition));
                params.put("CountUniqueDailyHabit", source.config.eventCounter.getDailyUniqueCount("Habit Complete"));
                params.put("CountUniqueDailyCoaching", source.config.eventCounter.getDailyUniqueCount("Daily Coaching Listened"));
                params.put("AllDailyCountSupporting", source.config.eventCounter.getDailyUniqueCount("allDailyCountSupportingEvents"));
                return params;
            }

            // Looks up an object by id through the profile dependencies' repository and returns
            // it, possibly null.
            case 4: {
                ProfileDependencies dependencies = (ProfileDependencies) receiver;
                String id = (String) argument;
                return dependencies.repository.find(id);
            }

            case 5:
                return ((ItemRepository) receiver).find((String) argument);

            // Replaces every joined-circle row with rows built from the given list.
            case 6: {
                JoinedCirclesDatabaseWrapper wrapper = (JoinedCirclesDatabaseWrapper) receiver;
                Collection circles = (List) argument;
                SquidDatabase database = wrapper.database;
                try {
                    database.c();
                    // All existing JoinedCircleTable rows are removed first, so circles missing
                    // from the list no longer appear afterwards, and an empty list leaves the
                    // table empty.
                    database.m(JoinedCircleTable.class, null);
                    for (ContentOwnerHolder circle : (Collection<ContentOwnerHolder>) circles) {
                        database.J(PurchaseStateMapper.toSubscriptionRecord(circle), 6);
                    }
                    // database.R runs only after all rows were written; if a write throws, it is
                    // skipped and the exception leaves call().
                    database.R();
                } finally {
                    // In finally, so database.n runs whether the writes succeeded or threw.
                    database.n();
                }
                return null;
            }

            // Returns the circles for the given ids, combining entries from the store's index with
            // rows queried for the ids that were not in it.
            case 7: {
                CircleRepository repository = (CircleRepository) receiver;
                Collection ids = (Collection) argument;
                CircleStore store = repository.store;
                // Asserts the call is not on the main thread, since this branch can run a database
                // query.
                RuntimeAssert.assertInBackground();
                // cached holds entries of store.index that pass InCollectionPredicate with the
                // requested ids, each mapped by ResultMapper.
                Collection cached = (List) store.index.entrySet().stream().filter(new InCollectionPredicate(0, ids))
                        .map(new ResultMapper(14)).collect(Collectors.toList());
                Set cachedIds = (Set) cached.stream().map(new MappingFunction(15)).collect(Collectors.toSet());
                // missing keeps the requested ids that are not in cachedIds; a Set, so repeated
                // ids are queried once.
                Collection missing = (Set) ids.stream().filter(new ExcludeIdsPredicate(cachedIds, 0))
                        .collect(Collectors.toSet());
                ArrayList fetched = new ArrayList<>();
                // When every id is in the index, no query runs. An empty ids collection also
                // returns an empty list without a query.
                if (!missing.isEmpty()) {
                    b0_2 select = new b0_2(CachedCircle.ALL_COLUMNS);
                    select.where(CachedCircle.CIRCLE_ID.isIn(missing));
                    SquidCursor cursor = store.remoteStore.K(CachedCircle.class, select);
                    try {
                        while (cursor.moveToNext()) {
                            com.yahoo.squidb.data.a_2 circle = new CachedCircle();
                            circle.readPropertiesFromCursor(cursor);
                            fetched.add(circle);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // Each fetched row is handed to a DispatchConsumer built on the store, after the
                // cursor is closed.
                fetched.stream().forEach(new DispatchConsumer(store, 9));
                // Result order is index entries first, then queried rows; ids found in neither
                // place are simply absent.
                ArrayList result = new ArrayList<>();
                result.addAll(cached);
                result.addAll(fetched);
                return result;
            }

            // Looks up the item with the given id in the presenter's story store.
            case 8: {
                TorsaBexPresenter presenter = (TorsaBexPresenter) receiver;
                String s = (String) argument;
                return presenter.storyStore.findById(s);
            }

            // Hands the item to the presenter's view, through an EntryAction, by way of withView.
            case 9: {
                BasePresenter presenter = (CircleFeedPresenter) receiver;
                ContentItem item = (ContentItem) argument;
                presenter.withView(new EntryAction(item, 0));
                return null;
            }

            // Copies the page limit from the remote circle-list config into the page cache.
            case 10: {
                CongratsPresenter presenter = (CongratsPresenter) receiver;
                PageCache pageCache = (PageCache) argument;
                Optional<CircleListRemoteConfigJson> config = presenter.analyticsTracker.getConfig();
                // With no config, or a config without a page limit, pageSize keeps the value it
                // had.
                if (config.isPresent()) {
                    CircleListRemoteConfigJson json = config.get();
                    if (json.getPageLimit() != null) {
                        pageCache.pageSize = json.getPageLimit();
                    }
                }
                return GarviDexModel.INSTANCE;
            }

            // Loads an entry by id, caches it and returns it.
            case 11: {
                GarviDexPresenter presenter = (GarviDexPresenter) receiver;
                String entryId = (String) argument;
                GarviDexEntry entry = presenter.contentRepository.getCriterionDao().find(entryId);
                // A missing id throws IllegalArgumentException rather than returning null, so
                // callers always get an entry back.
                if (entry == null) {
                    throw new IllegalArgumentException(Strings.concat("No GarviDexEntry with id=", entryId));
                }
                // Cached under the same id it was looked up by, so later reads by that id find it
                // in entryCache.
                presenter.entryCache.put(entryId, entry);
                return entry;
            }

            // Returns whatever dataStore.findByDay gives for the date in argument.
            case 12: {
                ConfigHolder holder = (ConfigHolder) receiver;
                DateTime date = (DateTime) argument;
                return holder.dataStore.findByDay(date);
            }

            // Turns the note stored for the given day into an Optional ContentRef.
            case 13: {
                ContentRefHolder holder = (ContentRefHolder) receiver;
                DateTime before = (DateTime) argument;
                com.yahoo.squidb.data.a_2 model = holder.source.findNoteForDay(before);
                Optional optional;
                // An empty Optional means no note exists for that day; a found note always yields
                // a present Optional.
                if (model == null) {
                    optional = Optional.empty();
                } else {
                    String name = model.get(JournalDayNoteRow.NAME);
                    EntryColumns.LongColumn dateColumn = JournalDayNoteRow.DATE;
                    Long millis;
                    // A null or absent date column leaves the ContentRef's date null rather than
                    // failing.
                    if (model.containsNonNullValue(dateColumn)) {
                        millis = model.get(dateColumn);
                    } else {
                        millis = null;
                    }
                    DateTime date = null;
                    if (millis != null) {
                        date = new DateTime(millis);
                    }
                    String value = model.get(JournalDayNoteRow.VALUE);
                    optional = Optional.of(new ContentRef(name, value, date));
                }
                return optional;
            }

            // Creates or updates a journal entry from the update and returns the id of the saved
            // row.
            case 14: {
                ContentRefHolderAlt holder = (ContentRefHolderAlt) receiver;
                ContentRefUpdate update = (ContentRefUpdate) argument;
                JournalEntryRepository journalEntryRepository = holder.source;
                String savedId;
                // The read, write and notifications all run under the repository's lock, so two
                // updates for the same id cannot interleave when every writer uses this lock.
                synchronized (journalEntryRepository) {
                    EntryColumns.StringColumn idColumn = JournalEntryRow.ID;
                    JournalEntryRow content = journalEntryRepository.database.p(JournalEntryRow.class,
                            idColumn.eq(update.getId()), JournalEntryRow.PROPERTIES);
                    DateTime previousDate;
                    // No row with update.getId() exists, so a new row gets a random UUID. The
                    // returned id then differs from the requested one, and callers should use the
                    // returned value.
                    if (content == null) {
                        content = new JournalEntryRow();
                        content.set(idColumn, UUID.randomUUID().toString());
                        previousDate = null;
                    } else {
                        EntryColumns.LongColumn dateColumn = JournalEntryRow.DATE;
                        Long previousMillis;
                        if (content.containsNonNullValue(dateColumn)) {
                            previousMillis = content.get(dateColumn);
                        } else {
                            previousMillis = null;
                        }
                        if (previousMillis != null) {
                            previousDate = new DateTime(previousMillis);
                        } else {
                            previousDate = null;
                        }
                    }
                    content.set(JournalEntryRow.COUNT, update.getCount());
                    // A null label is stored as an empty string, while a null date is stored as
                    // null.
                    content.set(JournalEntryRow.LABEL, update.getLabel() == null ? "" : update.getLabel());
                    DateTime date = update.getDate();
                    Long dateMillis = date != null ? Long.valueOf(date.getMillis()) : null;
                    content.set(JournalEntryRow.DATE, dateMillis);
                    content.set(JournalEntryRow.TITLE, update.getTitle());
                    content.set(JournalEntryRow.KIND, update.getKind());
                    content.set(JournalEntryRow.SOURCE, update.getSource());
                    k0_2<String, String> params = update.getParams();
                    String paramsJson;
                    try {
                        // Params are stored as a JSON string; a serialization failure becomes an
                        // IllegalStateException, and nothing is written.
                        paramsJson = journalEntryRepository.jsonMapper.toJson(params, Map.class);
                    } catch (JSONStructureException e3) {
                        throw new IllegalStateException("Cannot serialize Map to json string");
                    }
                    content.set(JournalEntryRow.PARAMS, paramsJson);
                    // A false result from database.J is turned into an exception, so a returned id
                    // always belongs to a row that was written.
                    if (!journalEntryRepository.database.J(content, 0)) {
                        throw new IllegalStateException("Cannot persist object with id=" + update.getId());
                    }
                    // When an entry moves from day A to day B, both A and B are notified. An
                    // unchanged or new entry notifies only its current day.
                    if (previousDate != null && !previousDate.equals(update.getDate())) {
                        journalEntryRepository.notifyDayChanged(previousDate);
                    }
                    journalEntryRepository.notifyDayChanged(update.getDate());
                    savedId = content.get(idColumn);
                }
                return savedId;
            }

            // Looks up the id in the timeline and schedules a journey for it.
            case 15: {
                SubscriptionDependencies dependencies = (SubscriptionDependencies) receiver;
                String id = (String) argument;
                Dravovio dravovio = dependencies.timeline.find(id);
                // Only an existing dravovio of the standard type starts. run() executes right
                // away on this thread.
                if (dravovio != null && dravovio.isStandardType()) {
                    dependencies.experiments.createJourneyRitual(id, null).scheduleJourney();
                }
                return null;
            }

            // Returns the result of the skill-level store's find for the id.
            case 16: {
                SkillLevelDependencies levelDependencies = (SkillLevelDependencies) receiver;
                String id = (String) argument;
                return levelDependencies.store.find(id);
            }

            // Fetches the page with the given id from the remote source and returns the result.
            case 17: {
                RemoteZenteTorProvider provider = (RemoteZenteTorProvider) receiver;
                String pageId = (String) argument;
                return provider.remoteSource.fetchZenteTor(pageId);
            }

            // Returns the tutorial step registered for this screen with the APPEAR trigger,
            // passing null as the middle argument.
            case 18: {
                TutorialStepRegistry registry = (TutorialStepRegistry) receiver;
                TutorialScreen tutorialScreen = (TutorialScreen) argument;
                return registry.findTutorialStep(tutorialScreen, null, TutorialTrigger.APPEAR);
            }

            // Stores the two campaign ids from params and reports the UTM values, at most once.
            case 19: {
                CampaignInstallReporter campaignReporter = (CampaignInstallReporter) receiver;
                Map params = (Map) argument;
                CampaignInstallStorage storage = campaignReporter.reporter;
                GarviDexModel result;
                // Each path through this branch returns GarviDexModel.INSTANCE; the only
                // difference is whether values are stored and reported.
                if (b2_2.t0(storage.readCampaignInstall("fbc")) && b2_2.t0(storage.readCampaignInstall("fbp"))) {
                    // Already stored on an earlier launch.
                    result = GarviDexModel.INSTANCE;
                } else {
                    String fbc = (String) params.get("fbc");
                    String fbp = (String) params.get("fbp");
                    // Both ids must pass the check before anything is written; if either fails,
                    // nothing is stored or reported, and a later call tries again.
                    if (!b2_2.v0(fbc) && !b2_2.v0(fbp)) {
                        // Keys are "campaign_install_" plus the id name, for example
                        // "campaign_install_fbc", the same names readCampaignInstall is asked for
                        // above.
                        storage.store.putString("campaign_install_".concat("fbc"), fbc);
                        storage.store.putString("campaign_install_".concat("fbp"), fbp);
                        // Five UTM keys are reported, each looked up in the same params map.
                        campaignReporter.reportCampaignInstall("utm_source", params);
                        campaignReporter.reportCampaignInstall("utm_medium", params);
                        campaignReporter.reportCampaignInstall("utm_campaign", params);
                        campaignReporter.reportCampaignInstall("utm_term", params);
                        campaignReporter.reportCampaignInstall("utm_content", params);
                        result = GarviDexModel.INSTANCE;
                    } else {
                        result = GarviDexModel.INSTANCE;
                    }
                }
                return result;
            }

            // Returns the result of the coaching store's find for the id.
            case 20: {
                CoachingSources sources = (CoachingSources) receiver;
                String id = (String) argument;
                return sources.store.find(id);
            }

            // Caches the user's profile photo URL for share links, when sharing applies.
            case 21: {
                ShareUrlGenerator generator = (ShareUrlGenerator) receiver;
                ShareConfigs.Config config = (ShareConfigs.Config) argument;
                // Runs only when the config's landing page passes the check and share settings are
                // enabled; otherwise nothing is read or written.
                if (!b2_2.v0(config.getLandingPage()) && generator.shareSettings.isEnabled()) {
                    UserStorage userStorage = generator.userStorage;
                    // The profile is requested only when the stored "profilePictureUrl" value
                    // fails b2_2.t0, so a stored value that passes skips the request.
                    if (!b2_2.t0(userStorage.store.getString("profilePictureUrl", ""))) {
                        UserProfile profile = CollectionUtils.awaitResult(generator.inviterSource.getUserProfile());
                        // A profile without a photo URL leaves the stored value unchanged.
                        if (profile != null && profile.hasPhotoUrl()) {
                            String photoUrl = profile.getPhotoUrl();
                            userStorage.store.putString("profilePictureUrl", photoUrl);
                        }
                    }
                }
                return null;
            }

            // Deletes one alarm from the routine, refreshes the pending flag, and tracks the
            // deletion.
            case 22: {
                RoutinePresenter routinePresenter = (RoutinePresenter) receiver;
                Alarm alarm = (Alarm) argument;
                // The alarm is removed from the in-memory list before its reminder is deleted, so
                // the flag loop below no longer sees it.
                routinePresenter.entries.remove(alarm);
                routinePresenter.reminderManager.deleteReminder(alarm);
                // The flag is recomputed from the entries left after the removal and stops at the
                // first enabled alarm, as RoutineStateLoader computes it.
                routinePresenter.hasPending = false;
                for (Alarm entry : (ArrayList<Alarm>) routinePresenter.entries) {
                    if (entry.isEnabled()) {
                        routinePresenter.hasPending = true;
                        break;
                    }
                }
                // Tracked after the alarm is deleted, with the screen name, as "Reminder Create" is.
                routinePresenter.analytics.trackScreenViewed(routinePresenter.routine, "Reminder Delete", routinePresenter.currentScreenName());
                return null;
            }

            // Hands the deep-link message to the presenter's view through a CallbackHandler.
            case 23: {
                BasePresenter basePresenter = (GoalProgressPresenter) receiver;
                DeepLinkMessage deepLinkMessage = (DeepLinkMessage) argument;
                basePresenter.withView(new CallbackHandler(deepLinkMessage, 16));
                return null;
            }

            // Keeps the latest action time for the home screen, taken from the first feed item.
            case 24: {
                TodayPresenter todayPresenter = (TodayPresenter) receiver;
                List feedItems = (List) argument;
                // Only the first item is inspected, and only when it is a TimedItem. An empty list
                // or an untimed first item changes nothing.
                if (!feedItems.isEmpty()) {
                    FeedItem firstItem = (FeedItem) feedItems.get(0);
                    if (firstItem instanceof TimedItem) {
                        DateTime actionTime = ((TimedItem) firstItem).getTime();
                        UiStorage uiStorage = todayPresenter.uiStorage;
                        // The stored time only moves forward: it is replaced when nothing is
                        // stored yet or when the new time is later. An equal or earlier time is
                        // ignored.
                        if (uiStorage.storage.getDate("home_screen_latest_action") == null
                                || actionTime.isAfter(uiStorage.storage.getDate("home_screen_latest_action"))) {
                            uiStorage.storage.putDate("home_screen_latest_action", actionTime);
                        }
                    }
                }
                return null;
            }

            // Returns the result of setFlagAndSave for the card's entity.
            case 25: {
                TodayPresenter todayPresenter = (TodayPresenter) receiver;
                CardItem cardItem = (CardDataItem) argument;
                return todayPresenter.repositories.getStatusRepository().setFlagAndSave(cardItem.entity);
            }

            // Dismisses a feed item, choosing the storage by item type; types matching no branch
            // are ignored.
            case 26: {
                TodayPresenter todayPresenter = (TodayPresenter) receiver;
                FeedItem feedItem = (FeedItem) argument;
                boolean isSkillLevelItem = feedItem instanceof SkillLevelItem;
                AppComponent userDataSource = todayPresenter.repositories;
                // SkillLevelItem is tested first, so an item that is both a SkillLevelItem and one
                // of the later types takes only this branch.
                if (isSkillLevelItem) {
                    SkillLevel skillLevel = ((SkillLevelItem) feedItem).skillLevel;
                    // The removal is tracked only for in-progress items. Type is "Journey" when
                    // the current challenge reports isJourney(), and "Challenge" otherwise.
                    if (feedItem instanceof InProgressItem) {
                        String goalId = todayPresenter.ritualRepository.getCurrentDravoVioId();
                        String type = userDataSource.getChallengeRepository().find(goalId).isJourney() ? "Journey" : "Challenge";
                        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams(
                                "Id", Long.valueOf(skillLevel.getRowId()), "Type", type, "Name", skillLevel.getContentTitle());
                        todayPresenter.analytics.trackEventWithProperties("Goal Card Removed", eventParams);
                    }
                    // Removed as onGoalCardDismissed removes a goal card: the level's headline is stored sent and
                    // dismissed (TaskCallable 25).
                    todayPresenter.skillLevelActivator.activate(skillLevel, true);
                } else if (feedItem instanceof CardItem) {
                    userDataSource.getStatusRepository().setFlagAndSave(((CardItem) feedItem).entity);
                } else if (feedItem instanceof DailyCoachingItem) {
                    CoachingStore coachingStore = userDataSource.getCoachingStore();
                    DailyCoaching dailyCoaching = coachingStore.findByUid(((DailyCoachingItem) feedItem).coachingId);
                    if (dailyCoaching != null) {
                        dailyCoaching.set(DailyCoaching.isDismissedProperty, Boolean.TRUE);
                        coachingStore.database.a0(dailyCoaching, 0);
                    }
                } else if (feedItem instanceof DailyCoachingsGroupItem) {
                    for (DailyCoachingItem item : ((DailyCoachingsGroupItem) feedItem).coachings) {
                        CoachingStore events = userDataSource.getCoachingStore();
                        DailyCoaching dailyCoaching = events.findByUid(item.coachingId);
                        if (dailyCoaching != null) {
                            dailyCoaching.set(DailyCoaching.isDismissedProperty, Boolean.TRUE);
                            events.database.a0(dailyCoaching, 0);
                        }
                    }
                } else if (feedItem instanceof PictureCard) {
                    // Picture cards have no database row; dismissal is a boolean flag in UI
                    // storage.
                    String cardId = ((PictureCard) feedItem).cardId;
                    UiStorage uiStorage = todayPresenter.uiStorage;
                    // Dismissal is remembered per card, for example
                    // "solneZoCardDismissed_42" for card id 42.
                    String key = "solneZoCardDismissed_" + cardId;
                    uiStorage.storage.putBoolean(key, true);
                }
                return null;
            }

            // Hands the next step's info to the view through a TaskDispatcher, then returns
            // GarviDexModel.INSTANCE.
            case 27: {
                BasePresenter presenter = (TodayPresenter) receiver;
                ItemInfo nextStepInfo = (ItemInfo) argument;
                presenter.withView(new TaskDispatcher(nextStepInfo, 1));
                return GarviDexModel.INSTANCE;
            }

            // Hands the pending subscription step to the view through a ViewActionDispatcher.
            case 28: {
                BasePresenter presenter = (TodayPresenter) receiver;
                SubscriptionTutorialStep pendingCallToAction = (SubscriptionTutorialStep) argument;
                presenter.withView(new ViewActionDispatcher(pendingCallToAction, 10));
                return GarviDexModel.INSTANCE;
            }

            // Reached for every caseIndex from 29 up and for negatives; the ActionDispatcher gets
            // the presenter as well as the step.
            default: {
                BasePresenter presenter = (TodayPresenter) receiver;
                TutorialStepItemData nextStep = (TutorialStepItemData) argument;
                presenter.withView(new ActionDispatcher(2, presenter, nextStep));
                return GarviDexModel.INSTANCE;
            }

        }
    }
}
