/*
 * Holds several unrelated mappings behind one Function, chosen by an int kind, with a receiver and
 * a captured value fixed at construction; apply casts these and its argument to the types that
 * kind expects. Kind 0 turns an editorial card collection into an EditorialTabState and records a
 * daily report date. Kind 1 pairs a content owner with its first matching circle config, kind 2
 * maps a post through the feed it belongs to, and kind 3 builds a journal entry's view state from
 * its config. Kind 4 builds SolneZo info, kind 5 builds a whole editorial tab, and any other kind
 * builds an interstitial action. Pairing a kind with objects of other types fails with
 * ClassCastException.
 */
package app.analytics2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.common.feed.data.model.json.FeedMappingFunction;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialTabConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialTabFooterConfig;

import com.google.common.collect.j0_2;
import com.google.common.collect.k0_2;

import app.android.MappingFunction;
import app.android.SwitchPredicate;

import app.circle.ContentOwnerHolder;
import app.circle.OwnedCircle;
import app.circle2.CircleConfig;
import app.coaching.ItemCollector;
import app.content3.ContentMappingFunction;
import app.database.MiscUtils;
import app.datelabels.DateTimeLabelFormatter;
import app.editorial.ValueExtractor;
import app.editorial2.ColorPalette;
import app.editorial2.EditorialCardResolver;
import app.editorial2.EditorialDataProvider;
import editorial3.RandomDailyStore;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialTab;
import app.editorial3.SolneZoInfo;
import app.editorial3.TrackingKey;
import app.interstitial.InterstitialAction;
import app.pairs.DependencyPair;
import app.journal.JournalChoiceEntry;
import app.journal.JournalEntry;
import app.journal.JournalModelMapper;
import app.journal.JournalTagModel;
import app.journalconfig.JournalConfig;
import app.journalview.JournalViewState;
import app.journalview.TagViewState;
import livesession.SolneZo;
import app.onboarding.ConditionFilter;
import app.operation.PredicateFilter;
import app.purchase.KeyMatchPredicate;
import app.storage.Storage;
import app.time.DateUtils;

import journal.ButtonMergeFunction;
import journal.JournalConfigHolder;
import journal.JournalMergeFunction;
import journal.PillMergeFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.joda.time.DateTime;

public final class ViewStateMapper implements Function {
    /**
     * Selects the branch in apply: 0 to 5 each have their own mapping, and any other value falls
     * through to the interstitial branch.
     */
    public final int kind;
    /**
     * The meaning of both objects depends on kind; kind 1 reads only captured.
     */
    public final Object receiver;
    public final Object captured;

    public ViewStateMapper(int i, Object receiver, Object captured) {
        this.kind = i;
        this.receiver = receiver;
        this.captured = captured;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        List<TagViewState> list;
        // Stays 0 except while kind 5 loops over collections; kind 2 passes this 0 to
        // FeedMappingFunction.
        int i = 0;
        int i2 = this.kind;
        if (i2 == 0) {
            // Kind 0: the receiver is the editorial tab event source, captured is the editorial
            // config, and the argument is one card collection config.
            EditorialTabEventSource editorialTabEventSource = (EditorialTabEventSource) this.receiver;
            EditorialConfig editorialConfig = (EditorialConfig) this.captured;
            EditorialCardCollectionConfig editorialCardCollectionConfig = (EditorialCardCollectionConfig) obj;
            EditorialCardType type = editorialCardCollectionConfig.getType();
            // For a type in bigAndSmallTypes the config flag decides subtitles; every other type
            // always shows them.
            boolean z = editorialConfig.showSubtitlesInInferredCards() || !EditorialDataProvider.bigAndSmallTypes.contains(type);
            // Buttons are hidden only on BIG cards whose config turns them off.
            boolean z2 = editorialConfig.showButtonInBigChallengeCards() || type != EditorialCardType.BIG;
            // The same id serves as the state's key and as the suffix of the storage key for the
            // report date.
            String buildCollectionId = EditorialDataProvider.buildCollectionId(editorialConfig.getVersion(), editorialCardCollectionConfig);
            List<EditorialCardItem> resolveCollection = editorialTabEventSource.cardBuilder.resolveCollection(editorialCardCollectionConfig, editorialConfig.getFullBleedActionStyle(), buildCollectionId, z, z2, editorialConfig.showLabelsInInferredCards());
            Storage storage = editorialTabEventSource.reportKeys.store;
            DateTime reportedAt = storage.getDate(RandomDailyStore.keyFor("generation_reported_at", buildCollectionId));
            // Report again unless the stored report time still counts as current
            boolean firstReport = reportedAt == null || !DateUtils.isToday(reportedAt);
            // A missing date counts as a first report. Once today's time is stored, a second call
            // on the same day gives firstReport false, and the first call on the next day gives
            // true again.
            if (firstReport) {
                DateTime now = editorialTabEventSource.clock.now();
                storage.putDate(RandomDailyStore.keyFor("generation_reported_at", buildCollectionId), now);
            }
            return new EditorialTabEventSource.EditorialTabState(buildCollectionId, resolveCollection, editorialCardCollectionConfig.getPickContent(), editorialCardCollectionConfig.getId(), firstReport);
        } else if (i2 != 1) {
            if (i2 != 2) {
                if (i2 == 3) {
                    // Kind 3: the captured map is keyed by config hash code; an entry whose config
                    // is absent gets null choices and tag models, so it ends with an empty label
                    // and no tags.
                    JournalConfigHolder journalConfigHolder = (JournalConfigHolder) this.receiver;
                    Map map = (Map) this.captured;
                    JournalEntry journalViewInput = (JournalEntry) obj;
                    JournalConfig journalEntry = (JournalConfig) map.get(journalViewInput.getConfigHashCode());
                    Map tagModels;
                    Map entryChoices;
                    if (journalEntry != null) {
                        // Maps each entry type to its choice from the type sections;
                        // Collectors.toMap without a merge function throws IllegalStateException
                        // if two choices share a key.
                        entryChoices = (Map) android.support.v4.media.session.f_2.g(20, journalEntry.getTypeSections().stream()).map(new ValueExtractor(8)).flatMap(new MappingFunction(26)).collect(Collectors.toMap(new JournalModelMapper(4), new ContentMappingFunction(1)));
                        // Type and tag sections are joined so that both feed the tag model maps
                        // below.
                        Collection list2 = (List) Stream.concat(journalEntry.getTypeSections().stream(), journalEntry.getTagSections().stream()).collect(Collectors.toList());
                        Map collect = (Map) list2.stream().filter(new SwitchPredicate(10)).map(new ValueExtractor(9)).flatMap(new MappingFunction(28)).filter(new PredicateFilter(11)).collect(Collectors.toMap(new ContentMappingFunction(3), new ValueExtractor(10), new PillMergeFunction(0)));
                        Map collect2 = (Map) MiscUtils.filterStream(17, list2.stream().filter(new PredicateFilter(12)).map(new ContentMappingFunction(4)).flatMap(new ValueExtractor(11))).collect(Collectors.toMap(new JournalModelMapper(5), new ContentMappingFunction(2), new JournalMergeFunction(0)));
                        // Both maps are merged into one keyed tag lookup, and a key present in
                        // both goes through ButtonMergeFunction.
                        tagModels = (Map) Stream.concat(collect.entrySet().stream(), collect2.entrySet().stream()).collect(Collectors.toMap(new MappingFunction(27), new JournalModelMapper(6), new ButtonMergeFunction(0)));
                    } else {
                        tagModels = null;
                        entryChoices = null;
                    }
                    // Null when there are no choices, the entry has no type, or the type has no
                    // choice.
                    JournalChoiceEntry journalEntryChoice = (entryChoices == null || journalViewInput.getType() == null) ? null : (JournalChoiceEntry) entryChoices.get(journalViewInput.getType());
                    // An empty name is only logged; it is still used, so the label is empty and
                    // the subtitle is just the time.
                    if (journalEntryChoice != null && journalEntryChoice.name.isEmpty()) {
                        Ln.wtf("JournalTabMviHost", "Entry type choice for %s coming from journal config has empty name.", journalViewInput.getType());
                    }
                    String label = journalEntryChoice != null ? journalEntryChoice.name : "";
                    DateTimeLabelFormatter dateTimeLabelFormatter = journalConfigHolder.config;
                    // The pattern follows the user's clock setting: 2:05 in the afternoon shows as
                    // "14:05" in 24-hour mode and as "2:05 PM" otherwise.
                    String time = journalViewInput.getDate().toString(dateTimeLabelFormatter.preferences.is24HourFormat() ? "H:mm" : "h:mm a");
                    // A non-empty label is passed with the time and the " ・ " separator string; an
                    // empty label leaves the time alone.
                    String joinToString = !label.isEmpty() ? b2_2.D0(" \u30fb ", new String[]{label, time}) : time;
                    k0_2<String, String> tags = journalViewInput.getTags();
                    // Tag models are null only when the entry's config was not found, in which
                    // case every tag is dropped.
                    if (tagModels == null) {
                        Ln.e("JournalTabMviHost", "Could not map tags to tag states. Tag models are null");
                        list = Collections.emptyList();
                    } else {
                        list = new ArrayList<>();
                        Iterator iterator = tags.entrySet().r_4();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            // Tags are looked up by their value, and tags without a model are
                            // skipped, so the list can be shorter than the entry's tags.
                            JournalTagModel journalTagModel = (JournalTagModel) tagModels.get(entry.getValue());
                            if (journalTagModel != null) {
                                list.add(new TagViewState(journalTagModel.isPositive(), journalTagModel.getText(), (String) entry.getValue(), journalTagModel.getIcon()));
                            }
                        }
                    }
                    // The note title is the subtitle and the photo the icon. A saved entry has no link.
                    return new JournalViewState(journalViewInput.getId(), journalViewInput.getType(), joinToString, journalViewInput.getTitle(), journalViewInput.getImage(), null, j0_2.v(list));
                } else if (i2 != 4) {
                    if (i2 != 5) {
                        // Fallback kind: the receiver's primary resolves the deeplink against the
                        // captured screen config, and the result is paired with the deeplink's
                        // CTA.
                        DependencyPair dependencyPair = (DependencyPair) this.receiver;
                        InterstitialScreenConfig interstitialScreenConfig = (InterstitialScreenConfig) this.captured;
                        InterstitialScreenConfig.Deeplink deeplink = (InterstitialScreenConfig.Deeplink) obj;
                        return new InterstitialAction(deeplink.getCta(), dependencyPair.primary.resolve(deeplink, interstitialScreenConfig));
                    }
                    // Kind 5 builds a whole tab; the display flags, style and version are read
                    // once and applied to every collection.
                    EditorialDataProvider editorialDataProvider = (EditorialDataProvider) this.receiver;
                    EditorialConfig editorialConfig2 = (EditorialConfig) this.captured;
                    EditorialTabConfig editorialTabConfig = (EditorialTabConfig) obj;
                    boolean z3 = editorialConfig2.showSubtitlesInInferredCards();
                    boolean z4 = editorialConfig2.showButtonInBigChallengeCards();
                    boolean z5 = editorialConfig2.showLabelsInInferredCards();
                    EditorialFullBleedActionStyle fullBleedActionStyle = editorialConfig2.getFullBleedActionStyle();
                    String version = editorialConfig2.getVersion();
                    ArrayList arrayList = new ArrayList();
                    EditorialCardCollectionConfig[] collateCollections = editorialTabConfig.collateCollections();
                    int length = collateCollections.length;
                    // Collections are visited in collated order, and only present results from
                    // buildCollection reach ItemCollector, which holds arrayList.
                    while (i < length) {
                        editorialDataProvider.buildCollection(collateCollections[i], fullBleedActionStyle, version, z3, z4, z5).ifPresent(new ItemCollector(arrayList, 1));
                        i++;
                    }
                    TrackingKey trackingKey;
                    // A footer is built only when one is configured and at least one item was
                    // collected; otherwise trackingKey stays null.
                    if (editorialTabConfig.getFooter() != null && !arrayList.isEmpty()) {
                        EditorialTabFooterConfig footer = editorialTabConfig.getFooter();
                        String backgroundColor = footer.getBackgroundColor();
                        if (b2_2.v0(backgroundColor)) {
                            // Without a configured color, cycle through the palette
                            ColorPalette colorPalette = editorialDataProvider.syncState;
                            // Locking the shared palette keeps the read, wrap-around and increment
                            // of selectedIndex together, so that concurrent builds do not take the
                            // same slot.
                            synchronized (colorPalette) {
                                int nextIndex = colorPalette.selectedIndex;
                                List<String> colors = ColorPalette.colors;
                                // The index wraps to 0 once it passes the end, so with three
                                // colors successive footers use indexes 0, 1, 2, 0 and so on.
                                if (nextIndex >= colors.size()) {
                                    colorPalette.selectedIndex = 0;
                                }
                                backgroundColor = colors.get(colorPalette.selectedIndex++);
                            }
                        }
                        trackingKey = new TrackingKey(footer.getText(), footer.getDeeplink(), footer.getTextColor(), backgroundColor, footer.getIcon());
                    } else {
                        trackingKey = null;
                    }
                    // The long title and the introduction go through titleFormatter, while the
                    // short title is passed as configured.
                    String longTitle = editorialDataProvider.titleFormatter.format(editorialTabConfig.getLongTitle());
                    String introduction = editorialDataProvider.titleFormatter.format(editorialTabConfig.getIntroduction());
                    return new EditorialTab(arrayList, editorialTabConfig.getTitle(), longTitle, introduction, editorialTabConfig.getId(), editorialTabConfig.isHeadlessModeEnabled(), trackingKey);
                } else {
                    // Kind 4: the status from featureFlags for this SolneZo decides the
                    // participant count, and the CTA color comes from the captured Dravovio.
                    EditorialCardResolver editorialCardResolver = (EditorialCardResolver) this.receiver;
                    Dravovio dravovio = (Dravovio) this.captured;
                    SolneZo solneZo = (SolneZo) obj;
                    String ctaColor = dravovio.getCtaColor();
                    SolneZoStatus status = editorialCardResolver.featureFlags.getStatus(solneZo);
                    int participants = editorialCardResolver.analyticsTracker.getParticipantsForStatus(solneZo, status);
                    return new SolneZoInfo(status, solneZo, participants, ctaColor);
                }
            } else {
                // Kind 2: the first list entry that KeyMatchPredicate matches against the post's
                // feed id is mapped with FeedMappingFunction; with no match the result is an empty
                // Optional.
                PostDataMapper postDataMapper = (PostDataMapper) this.receiver;
                List list3 = (List) this.captured;
                PostJson postJson = (PostJson) obj;
                return list3.stream().filter(new KeyMatchPredicate(postJson.getFeedId(), 6)).findFirst().flatMap(new FeedMappingFunction(i, postDataMapper, postJson));
            }
        } else {
            // Kind 1: the first circle config that ConditionFilter accepts for this owner is
            // paired with it in an OwnedCircle; with none, the result is Optional.empty.
            List<CircleConfig> list4 = (List) this.captured;
            ContentOwnerHolder contentOwnerHolder = (ContentOwnerHolder) obj;
            Optional optional = list4.stream().filter(new ConditionFilter(contentOwnerHolder, 4)).findFirst();
            if (optional.isPresent()) {
                return Optional.of(new OwnedCircle(contentOwnerHolder, (CircleConfig) optional.get()));
            }
            return Optional.empty();
        }
    }
}
