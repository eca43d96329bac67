/*
 * Turns the remotely configured automated live-challenge list into editorial cards, one collection
 * at a time. getSnapshot builds a ChallengeIndex once through buildSnapshot, which records a model
 * and a status for each config and sorts the list. The index is cached until reset().
 * createCardCollection picks configs either by an explicit id list or by type and volume. In the
 * type-and-volume case it removes the picked configs from the index's shared remaining list, so
 * later collections cannot pick them again. Each picked config is then resolved against the
 * challenge repository into an EditorialCardItem, and single-card requests yield nothing.
 */
package editorial3;

import androidx.compose.ui.platform.b2_2;

import app.binding.SourceBinding;
import app.coaching.strings.EditorialLabels;
import app.content3.FilterPredicate;
import app.editorial2.EditorialCardResolver;
import app.editorial3.EditorialCardItem;
import app.editorial3.SolneZoInfo;
import challenge.NextChallengeCalculator;
import validation.Preconditions;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialThemeType;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoCollectionType;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoConfig;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import app.consumers.ListAddConsumer;
import org.joda.time.DateTime;
import feed.FeedSource;
import feed.FeedId;
import feedid.FeedIdTemplate;
import filters.ContainsFilter;
import solnezo.LiveDravoVioManager;
import livesession.SolneZoModel;
import app.wiring3.DelegatingComparator;

public final class AutomatedChallengeCardResolver implements EditorialCardFactory {
    /**
     * Shared resolver that supplies the repository, localizer, label defaults, clock and status
     * helpers read for every card built in createCardCollection.
     */
    public final EditorialCardResolver context;
    /**
     * Source of the raw config list, read only when a snapshot is built.
     */
    public final AutomatedChallengeCollectionConfigRemote configProvider;
    public final ChallengeSnapshotBuilder snapshotBuilder;
    /**
     * Cached index: null until the first getSnapshot call and again after reset(); both methods
     * touch it under this object's monitor.
     */
    public ChallengeIndex snapshot;

    @Override
    public final Optional createCard(AutomatedCollectionFetchDescriptor fetchDescriptor, EditorialFullBleedActionStyle ctaButtonActionStyle, boolean withSubtitle, boolean showsCTA, boolean showLabel, String path, EditorialCardType type, EditorialCardConfig editorialCardConfig) {
        // Automated challenge cards come only in collections, so a single-card request through
        // this factory always gets an empty result.
        return Optional.empty();
    }

    @Override
    public final List createCardCollection(AutomatedCollectionFetchDescriptor fetchDescriptor, EditorialFullBleedActionStyle ctaButtonActionStyle, boolean withSubtitle, boolean showsCTA, boolean showLabel, String path, EditorialCardCollectionConfig editorialCardCollectionConfig) {
        RuntimeAssert.assertInBackground();
        // A non-null id list selects configs explicitly; otherwise type and volume decide, and
        // only that path consumes the shared remaining list.
        List<String> automatedSolneZoIds = editorialCardCollectionConfig.getAutomatedSolneZoIds();
        List configs;
        if (automatedSolneZoIds != null) {
            ChallengeIndex snapshot = getSnapshot();
            // Filters the full sorted list, not the remaining one, so explicitly listed configs
            // keep snapshot order and stay available to type-based collections.
            configs = (List) ((List) snapshot.configs).stream().filter(new ContainsFilter(3, snapshot, automatedSolneZoIds)).collect(Collectors.toList());
        } else {
            ArrayList arrayList2 = new ArrayList();
            configs = arrayList2;
            // This is the snapshot's own list, not a copy: removals below persist across calls
            // until reset() drops the snapshot, so collections built earlier get first pick. An
            // empty list yields no cards.
            List remaining = (List) getSnapshot().remainingConfigs;
            if (!remaining.isEmpty()) {
                AutomatedSolneZoCollectionType automatedSolneZoCollectionType = editorialCardCollectionConfig.getAutomatedSolneZoCollectionType();
                String automatedSolneZoVolume = editorialCardCollectionConfig.getAutomatedSolneZoVolume();
                // If either type or volume is missing, configs stays empty and the collection has
                // no cards.
                if (automatedSolneZoCollectionType != null && automatedSolneZoVolume != null) {
                    // Candidates of the requested type are taken from what is left, in snapshot
                    // order.
                    List list = (List) remaining.stream().filter(new FilterPredicate(1, this, automatedSolneZoCollectionType)).collect(Collectors.toList());
                    // "*" takes every matching config, "N%" a share of all matching configs, "N" a fixed amount
                    if (automatedSolneZoVolume.equals("*")) {
                        // Each taken config is removed from the shared list, so no later
                        // collection can select it by type.
                        for (AutomatedSolneZoConfig automatedSolneZoConfig : (List<AutomatedSolneZoConfig>) list) {
                            remaining.remove(automatedSolneZoConfig);
                        }
                        configs = list;
                    } else {
                        int volume;
                        if (automatedSolneZoVolume.contains("%")) {
                            ChallengeIndex snapshot2 = getSnapshot();
                            // The percentage is applied to all matching configs in the full list,
                            // not only the remaining ones, and is rounded up. For example, 10
                            // matching configs with "25%" give ceil(10 * 25 / 100.0) = ceil(2.5) =
                            // 3. The text before "%" must parse as an int, or parseInt throws.
                            volume = (int) Math.ceil((double) ((List) ((List) snapshot2.configs).stream().filter(new FilterPredicate(1, this, automatedSolneZoCollectionType)).collect(Collectors.toList())).size() * Integer.parseInt(automatedSolneZoVolume.substring(0, automatedSolneZoVolume.length() - 1)) / 100.0);
                        } else {
                            // A plain number such as "4" is used as is; a non-numeric value throws
                            // NumberFormatException.
                            volume = Integer.parseInt(automatedSolneZoVolume);
                        }
                        // Takes at most volume configs and never more than remain. For example,
                        // volume 3 with two candidates left takes both; zero or a negative volume
                        // takes none.
                        for (int index = 0; index < volume && index < list.size(); index++) {
                            AutomatedSolneZoConfig automatedSolneZoConfig2 = (AutomatedSolneZoConfig) list.get(index);
                            remaining.remove(automatedSolneZoConfig2);
                            arrayList2.add(automatedSolneZoConfig2);
                        }
                    }
                }
            }
        }
        ArrayList arrayList3 = new ArrayList();
        // Each picked config becomes at most one card, in picking order; a config that produces no
        // card is skipped rather than failing the collection.
        Iterator it3 = configs.iterator();
        while (it3.hasNext()) {
            Object[] formatArgs = new Object[1];
            AutomatedSolneZoConfig config = (AutomatedSolneZoConfig) it3.next();
            EditorialCardType type = editorialCardCollectionConfig.getType();
            EditorialCardResolver editorialCardResolver = this.context;
            SourceBinding sourceBinding = editorialCardResolver.contentSource;
            String challengeId = config.getChallengeId();
            formatArgs[0] = config.toString();
            Preconditions.checkNotNull(challengeId, "resolveChallengeContent can only be used for AutomatedSolneZoConfig with challengeId != null. Provided=%s", formatArgs);
            // The challenge is looked up in the repository reached through the shared resolver; an
            // id the repository does not find gives no card.
            Optional optional = Optional.ofNullable(sourceBinding.source.getChallengeRepository().find(challengeId));
            Optional card;
            if (!optional.isPresent()) {
                card = Optional.empty();
            } else {
                Dravovio dravovio = (Dravovio) optional.get();
                String uid = dravovio.getUid();
                // A found challenge that has not started according to challengeChecker also gives
                // no card, even though it was already removed from the remaining list.
                if (!editorialCardResolver.challengeChecker.hasChallengeStarted(uid)) {
                    card = Optional.empty();
                } else {
                    // Config values override the challenge's own title and image; the title is
                    // localized either way.
                    String rawTitle = config.getTitle() != null ? config.getTitle() : dravovio.getTitle();
                    String title = editorialCardResolver.localizer.format(rawTitle);
                    // When withSubtitle is false the fallback is null, so only a config subtitle
                    // can appear.
                    String defaultSubtitle = withSubtitle ? dravovio.getSubtitle() : null;
                    String subtitle = editorialCardResolver.localizeOrDefault(config.getSubtitle(), defaultSubtitle);
                    String image = config.getImage() != null ? config.getImage() : dravovio.getImage();
                    String secondaryColor = dravovio.getCtaColor();
                    // Status and participant count come from a model computed here at card time,
                    // not from the model stored in the snapshot.
                    SolneZoModel model = editorialCardResolver.pageResolver.nextChallenge(config);
                    SolneZoStatus status = editorialCardResolver.featureFlags.getStatus(model);
                    int participantCount = editorialCardResolver.analyticsTracker.getParticipantsForStatus(model, status);
                    SolneZoInfo info = new SolneZoInfo(status, model, participantCount, secondaryColor);
                    FeedSource feedSource = editorialCardResolver.feedSources.forDravoVio(dravovio.getUid());
                    FeedIdTemplate feedIdTemplateObject = config.getFeedIdTemplateObject();
                    // The challenge uid keys the feed source and also fills the id placeholder of
                    // the config's feed id template.
                    String dravoVioUid = dravovio.getUid();
                    DateTime now = editorialCardResolver.themeProvider.now();
                    // Fills the template placeholders. For example, "live_{{DRAVOVIO_ID}}" with
                    // uid "abc" gives "live_abc". START_DATE comes from the current clock in
                    // yyyy.MM.dd form, not from the challenge.
                    String feedIdValue = feedIdTemplateObject.template.replace("{{SKILLTRACK_ID}}", dravoVioUid)
                            .replace("{{START_DATE}}", now.toString("yyyy.MM.dd"));
                    FeedId feedId = new FeedId(feedIdValue);
                    // The filled template is wrapped in a FeedId and passed through the feed
                    // source's resolver; the card stores the resolved string.
                    String resolvedFeed = feedSource.resolver().resolve(feedId);
                    String label;
                    if (showLabel) {
                        label = config.getLabel();
                        EditorialLabels labels = editorialCardResolver.defaultLabels;
                        Objects.requireNonNull(labels);
                        // The config's label is kept unless b2_2.v0 accepts it, in which case the
                        // default solneZoLabel replaces it; with showLabel false the card has no
                        // label at all.
                        if (b2_2.v0(label)) {
                            label = labels.solneZoLabel;
                        }
                    } else {
                        label = null;
                    }
                    EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
                    builder.image = image;
                    builder.title = title;
                    builder.subtitle = subtitle;
                    builder.label = label;
                    // Light theme and colors from the challenge, with the challenge uid as
                    // challengeId; solneZoInfo carries the status and participant data.
                    builder.theme = EditorialThemeType.LIGHT;
                    builder.primaryColor = dravovio.getColor();
                    builder.ctaColor = dravovio.getCtaColor();
                    builder.challengeId = dravovio.getUid();
                    builder.solneZoInfo = Optional.of(info);
                    builder.feedId = resolvedFeed;
                    builder.feedDescriptor = feedSource.descriptor();
                    builder.parentCardType = type;
                    builder.showCtaButton = showsCTA;
                    builder.fullBleedActionStyle = ctaButtonActionStyle;
                    card = Optional.of(new EditorialCardItem(builder));
                }
            }
            // Only a present card reaches the ListAddConsumer built around the result list.
            card.ifPresent(new ListAddConsumer(arrayList3, 2));
        }
        return arrayList3;
    }

    public final ChallengeIndex buildSnapshot() {
        // An absent remote config leaves the list empty, which gives an index with no configs.
        Optional<AutomatedSolneZoCollectionConfig> optional = this.configProvider.getConfig();
        List<AutomatedSolneZoConfig> list = Collections.emptyList();
        if (optional.isPresent()) {
            list = optional.get().getAutomatedLiveChallenges();
        }
        ChallengeSnapshotBuilder challengeSnapshotBuilder = this.snapshotBuilder;
        Iterator<AutomatedSolneZoConfig> iterator = list.iterator();
        HashMap rankByConfig;
        HashMap statusByConfig;
        // statusByConfig maps each config to its SolneZoModel, and rankByConfig maps it to
        // the status from rankProvider. The maps belong to snapshotBuilder and are not cleared, so
        // a rebuild writes into the same instances that an earlier index holds.
        while (true) {
            boolean hasNext = iterator.hasNext();
            rankByConfig = challengeSnapshotBuilder.rankByConfig;
            statusByConfig = challengeSnapshotBuilder.statusByConfig;
            if (!hasNext) {
                break;
            }
            AutomatedSolneZoConfig automatedSolneZoConfig = iterator.next();
            // Each config's model comes from the calculator and its status from the live manager,
            // computed once per snapshot.
            SolneZoModel model = challengeSnapshotBuilder.statusSource.nextChallenge(automatedSolneZoConfig);
            statusByConfig.put(automatedSolneZoConfig, model);
            rankByConfig.put(automatedSolneZoConfig, challengeSnapshotBuilder.rankProvider.getStatus(model));
        }
        // Sorting happens after both maps are filled, and the comparator is handed the builder
        // that holds them. The sorted list becomes both configs and the starting content of
        // remainingConfigs.
        List sorted = (List) list.stream().sorted(new DelegatingComparator(challengeSnapshotBuilder, 1)).collect(Collectors.toList());
        return new ChallengeIndex(statusByConfig, rankByConfig, sorted);
    }

    /**
     * Builds the index on first use and returns the same instance until reset(); synchronized so
     * that concurrent callers build it only once.
     */
    public final synchronized ChallengeIndex getSnapshot() {
        if (this.snapshot == null) {
            this.snapshot = buildSnapshot();
        }
        return this.snapshot;
    }

    @Override
    public final synchronized void reset() {
        // Dropping the cache makes the next getSnapshot rebuild from the current remote config,
        // which also refills the remaining list that collections consume.
        this.snapshot = null;
    }

    public AutomatedChallengeCardResolver(AutomatedChallengeCollectionConfigRemote automatedChallengeCollectionConfigRemote, LiveDravoVioManager liveDravoVioManager, NextChallengeCalculator nextChallengeCalculator, EditorialCardResolver editorialCardResolver) {
        this.context = editorialCardResolver;
        this.configProvider = automatedChallengeCollectionConfigRemote;
        // The builder and its maps live as long as this resolver, across every reset.
        this.snapshotBuilder = new ChallengeSnapshotBuilder(liveDravoVioManager, nextChallengeCalculator);
        this.snapshot = null;
    }
}
