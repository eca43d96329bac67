/*
 * Bundles fifteen unrelated mapping steps into one java.util.function.Function: the constructor
 * fixes a case index and a target object, and apply casts the target and the input to the types
 * that case needs and returns the mapped value. Cases 0 to 13 each have their own branch, and any
 * other index falls through to the default branch. The branches share no state beyond the two
 * final fields. If the index does not match the types of the target or the input, the cast fails
 * with a ClassCastException.
 */
package app.habit.background;

import app.camera.impl.Strings;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.R;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.TrainingCategory;
import co.sylavik.shared.feature.journal.config.data.model.JournalConfigJson;
import co.sylavik.shared.feature.ritual.data.model.LaunchRitualConfigJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.question.QuestionChoiceJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialModalConfig;
import co.sylavik.shared.ruleengine.data.editorial.VideoTrailerMode;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;

import feed2.ItemFactory;
import feed2.DailyPledgeItem;

import app.editorial2.ResultCollector;
import app.editorial2.EditorialDataProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import app.animation.DrawableResource;

import kotlin.NoWhenBranchMatchedException;

import app.wiring.CircleSyncDependencies;

import bottomnav.TabItem;

import app.ui.tabs.MainTabsPresenter;
import app.ui.tabs.TabTitleProvider;

import content.ContentItem;
import posts.ActionItem;
import feed.Item;
import app.feed.model.ItemAction;
import community.CommunityUser;

import app.question.QuestionChoiceMapper;

import kotlin.jvm.functions.Function1;

import app.wiring3.PostAttachmentRefresher;

import kotlin.jvm.internal.Intrinsics;

import app.repository.TrainingRepository;
import app.repository.JournalConfigRepository;

import content.JournalConfigRow;

import ritual.LaunchRitualItem;
import ritual.LaunchRitualMapper;

import app.coaching3.GarviDexItem;

import app.circle2.CircleConfig;

import app.circle.JoinedCircleInfoModel;
import app.circle.ContentOwnerHolder;

import app.feed.members.LoadMembersUseCase;

import feed3.FeedPresenter;

import solnezo.LiveDravoVioManagerImpl;

import livefeed.LiveFeed;

import app.editorial3.EditorialTab;
import app.editorial3.EditorialTabConfig;

import livesession.SolneZo;

import presenter2.GarviDexPresenter;

import app.today.sections.ContentFetcher;

import content.question.QuestionChoice;

// Shared Function implementation; caseIndex selects which mapping is applied to target.
public final class SwitchFunction implements Function {
    /**
     * Values 0 to 13 pick a named branch in apply; any other value, including a negative one,
     * reaches the default ItemFactory branch.
     */
    public final int caseIndex;
    /**
     * The object the chosen branch reads from; its required type depends on caseIndex, for example
     * a Map for case 9 and an ItemFactory for the default branch.
     */
    public final Object target;

    public SwitchFunction(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Only case 1 assigns this; null there means the tab gets no icon.
        Integer iconRes;

        switch (this.caseIndex) {
            case 0: {
                Function1 function1 = (Function1) this.target;
                // A null target throws here, before the Kotlin function is invoked; its result is
                // then cast to String.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            }
            case 1: {
                MainTabsPresenter mainTabsPresenter = (MainTabsPresenter) this.target;
                Tab tab = (Tab) obj;
                TabTitleProvider tabTitleProvider = mainTabsPresenter.customTabStyles;

                // Dereferences the provider so a null one throws NullPointerException before the
                // lookup.
                tabTitleProvider.getClass();

                Intrinsics.checkNotNullParameter(tab, "tab");
                // Null when extras holds no entry for this tab; it is still passed unchanged into
                // the DrawableResource.
                String str = (String) tabTitleProvider.extras.get(tab);
                // JOURNEYS and SPHERE are rejected, so SPHERE throws an IllegalStateException with
                // the message "Illegal tab SPHERE". Any constant not listed reaches
                // NoWhenBranchMatchedException.
                switch (tab) {
                    case HOME:
                        iconRes = Integer.valueOf(R.drawable.ic_tab_home);
                        break;
                    case ROUTINES:
                        iconRes = Integer.valueOf(R.drawable.ic_tab_routines);
                        break;
                    case COACHING:
                        iconRes = Integer.valueOf(R.drawable.ic_tab_coaching);
                        break;
                    case JOURNEY:
                        iconRes = Integer.valueOf(R.drawable.ic_start_journey);
                        break;
                    case COMMUNITY:
                        iconRes = Integer.valueOf(R.drawable.ic_tab_community);
                        break;
                    case DISCUSSION:
                        iconRes = Integer.valueOf(R.drawable.ic_tab_discussion);
                        break;
                    case TRAINING:
                        iconRes = Integer.valueOf(R.drawable.ic_mmf);
                        break;
                    case EDITORIAL:
                    case EDITORIAL_1:
                    case EDITORIAL_2:
                        iconRes = Integer.valueOf(R.drawable.ic_tab_editorial);
                        break;
                    case CENTRAL:
                    case WEB:
                        iconRes = null;
                        break;
                    case CIRCLES_WELCOME:
                    case CIRCLES:
                        iconRes = Integer.valueOf(R.drawable.ic_tab_circles);
                        break;
                    case JOURNAL:
                        iconRes = Integer.valueOf(R.drawable.ic_tab_journal);
                        break;
                    case JOURNEYS:
                    case SPHERE:
                        throw new IllegalStateException(Strings.concat("Illegal tab ", tab.name()));
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                DrawableResource drawableResource = new DrawableResource(str, iconRes);
                String title = mainTabsPresenter.customTabStyles.getTitle(tab);
                // Every tab item gets the presenter's single defaultColor; only the title and icon
                // vary per tab.
                return new TabItem(tab, title, mainTabsPresenter.defaultColor, drawableResource);
            }
            case 2: {
                JournalConfigRepository journalConfigRepository = (JournalConfigRepository) this.target;
                JournalConfigRow commentTable = (JournalConfigRow) obj;
                journalConfigRepository.getClass();
                JournalConfigJson journalConfigJson;
                try {
                    journalConfigJson = journalConfigRepository.jsonSerializer.deserialize(commentTable.get(JournalConfigRow.CONFIG_JSON), JournalConfigJson.class);
                } catch (JSONStructureException | JSONValidationException e) {
                    // Both checked JSON failures become one unchecked exception, so apply does not
                    // need to declare them.
                    throw new IllegalStateException("Cannot deserialize json string to JournalConfigJson");
                }
                // The version is unboxed with intValue, so a null CONFIG_VERSION throws
                // NullPointerException.
                return journalConfigRepository.buildConfig(journalConfigJson, commentTable.get(JournalConfigRow.CONFIG_ID), commentTable.get(JournalConfigRow.CONFIG_VERSION).intValue());
            }
            case 3: {
                CircleSyncDependencies circleSyncDependencies = (CircleSyncDependencies) this.target;
                CircleConfig circleConfig = (CircleConfig) obj;
                circleSyncDependencies.getClass();
                // Builds the joined-circle record from the config: notifications follow the
                // config's default, and the join time comes from the injected clock.
                JoinedCircleInfoModel.JoinedCircleInfoModelBuilder builder = ContentOwnerHolder.builder();
                builder.setCircleId(circleConfig.getId());
                builder.setNotificationsEnabled(circleConfig.getNotificationsByDefault());
                builder.setJoinedAt(circleSyncDependencies.clock.now());
                // Stored here only; the joined circles' sync enrolls it on the backend. No join
                // origin names the initial pick.
                builder.setEnrolledOnBackend(false);
                builder.setOrigin(app.circle.CircleJoinOrigin.UNKNOWN);
                return builder.build();
            }
            case 4: {
                FeedPresenter feedPresenter = (FeedPresenter) this.target;
                SolneZo solneZo = (SolneZo) obj;
                // isBefore is strict, so the result is false once now reaches or passes the
                // session's end date.
                return Boolean.valueOf(feedPresenter.clock.now().isBefore(solneZo.getEndDate().toInstant()));
            }
            case 5: {
                PostAttachmentRefresher postAttachmentRefresher = (PostAttachmentRefresher) this.target;
                Item item = (Item) obj;
                postAttachmentRefresher.getClass();
                if (item instanceof ContentItem) {
                    ContentItem contentItem = (ContentItem) item;
                    CommunityUser author = contentItem.getAuthor();
                    // Compares the author's id with the current user's id after passing both
                    // through b2_2.a1. A null author counts as neither own nor official, so a
                    // report can be offered for it.
                    boolean isOwnItem = author != null ? b2_2.a1(author.getId()).equals(b2_2.a1(postAttachmentRefresher.attachmentRefresher.getUserId())) : false;
                    boolean isOfficial = author != null ? author.isOfficial() : false;
                    boolean canReport = (isOwnItem || isOfficial) ? false : true;
                    ItemAction itemAction = ItemAction.COPY;
                    // An official author's post or one's own post gets COPY only, while another
                    // user's ordinary post gets COPY and REPORT. Items that are not ContentItem
                    // are returned unchanged.
                    List asList = canReport ? Arrays.asList(itemAction, ItemAction.REPORT) : Collections.singletonList(itemAction);
                    postAttachmentRefresher.postFactory.getClass();
                    item = new ActionItem(contentItem, asList);
                }
                return item;
            }
            case 6: {
                LoadMembersUseCase loadMembersUseCase = (LoadMembersUseCase) this.target;
                SolneZo solneZo2 = (SolneZo) obj;
                loadMembersUseCase.getClass();
                CommunityUser hostingUser = solneZo2.getHostingUser();
                // Gives true only when a hosting user exists and its id equals the feed store's
                // user id; a missing host gives FALSE.
                return hostingUser != null ? Boolean.valueOf(loadMembersUseCase.feedStore.getUserId().equals(hostingUser.getId())) : Boolean.FALSE;
            }
            case 7: {
                QuestionChoiceMapper questionChoiceMapper = (QuestionChoiceMapper) this.target;
                QuestionChoiceJson questionChoiceJson = (QuestionChoiceJson) obj;
                questionChoiceMapper.getClass();
                QuestionChoice.Builder builder = new QuestionChoice.Builder();
                String id = questionChoiceJson.id;
                // A null id throws "Null id" before any other field is set; every built choice
                // starts unselected.
                if (id != null) {
                    builder.id = id;
                    builder.title = questionChoiceMapper.textResolver.resolve(questionChoiceJson.title);
                    builder.score = questionChoiceJson.score;
                    builder.isSelected = Boolean.FALSE;
                    return builder.build();
                }
                throw new NullPointerException("Null id");
            }
            case 8: {
                LaunchRitualMapper launchRitualMapper = (LaunchRitualMapper) this.target;
                LaunchRitualConfigJson launchRitualConfigJson = (LaunchRitualConfigJson) obj;
                launchRitualMapper.getClass();
                // Copies five fields one to one from the JSON config into the item.
                return new LaunchRitualItem(launchRitualConfigJson.title, launchRitualConfigJson.aldeVanResourcePath, launchRitualConfigJson.aldeVanTextColor, launchRitualConfigJson.aldeVanButtonTopColor, launchRitualConfigJson.aldeVanButtonBottomColor);
            }
            case 9: {
                String str3 = (String) ((Map) this.target).get((String) obj);
                // Returns the looked-up value only when b2_2.t0 holds for it; otherwise the result
                // is an empty string.
                return !b2_2.t0(str3) ? "" : str3;
            }
            case 10: {
                LiveDravoVioManagerImpl liveDravoVioManagerImpl = (LiveDravoVioManagerImpl) this.target;
                LiveFeed liveFeed = (LiveFeed) obj;
                liveDravoVioManagerImpl.getClass();
                try {
                    return Optional.of(liveDravoVioManagerImpl.getChallenge(liveFeed));
                } catch (MissingSolneZoConfigException e) {
                    return Optional.empty();
                }
            }
            case 11: {
                EditorialDataProvider editorialDataProvider = (EditorialDataProvider) this.target;
                EditorialModalConfig editorialModalConfig = (EditorialModalConfig) obj;
                EnumSet enumSet = EditorialDataProvider.bigAndSmallTypes;
                editorialDataProvider.getClass();
                ArrayList arrayList = new ArrayList();
                Iterator<EditorialCardCollectionConfig> it = Arrays.asList(editorialModalConfig.collateCollections()).iterator();
                while (it.hasNext()) {
                    EditorialCardCollectionConfig next = it.next();
                    // Each collection is built with the same modal-wide display flags and version.
                    // Only collections that come back present are passed, with the list, to
                    // ResultCollector.
                    editorialDataProvider.buildCollection(next, editorialModalConfig.getFullBleedActionStyle(), editorialModalConfig.getVersion(), editorialModalConfig.shouldShowSubtitlesInInferredCards(), editorialModalConfig.shouldShowButtonInBigChallengeCards(), editorialModalConfig.shouldShowLabelsInInferredCards()).ifPresent(new ResultCollector(arrayList, 0));
                }
                // Wraps every built collection in one EditorialTab with an empty title and the
                // modal's id, shown in SCROLL mode with the default trailer mode. The modal's
                // version, accent colour and title carry over.
                return new EditorialTabConfig(Collections.singletonList(new EditorialTab(arrayList, "", null, null, editorialModalConfig.getId(), false, null)), editorialModalConfig.getVersion(), EditorialConfig.TabMode.SCROLL, VideoTrailerMode.defaultMode(), editorialModalConfig.getAccentColor(), editorialModalConfig.getModalTitle());
            }
            case 12: {
                GarviDexPresenter garviDexPresenter = (GarviDexPresenter) this.target;
                TrainingCategory trainingCategory = (TrainingCategory) obj;
                TrainingRepository trainingRepository = garviDexPresenter.dataSource.getTrainingRepository();
                trainingRepository.getClass();
                // The category's id list is checked with b2_2.x before the scan, using the given
                // message for an empty list.
                b2_2.x(!trainingCategory.getTrainingIds().isEmpty(), "Trainings ids list cannot be empty");
                // True as soon as one training of the category is fully downloaded
                boolean anyDownloaded = true;
                Iterator<String> iterator = trainingCategory.getTrainingIds().iterator();
                // The loop breaks at the first fully downloaded training and leaves the flag true,
                // and it sets the flag false only when the ids run out. For example, with ids [a,
                // b] where only b is fully downloaded, a continues, b breaks, and the result is
                // true.
                while (true) {
                    if (iterator.hasNext()) {
                        if (!trainingRepository.isFullyDownloaded(trainingRepository.findByUid(iterator.next()))) {
                            continue;
                        }
                    } else {
                        anyDownloaded = false;
                    }
                    break;
                }
                return new GarviDexItem(trainingCategory, anyDownloaded);
            }
            case 13: {
                ContentFetcher contentFetcher = (ContentFetcher) this.target;
                TodaySectionConfigJson todaySectionConfigJson = (TodaySectionConfigJson) obj;
                contentFetcher.getClass();
                String sectionId = todaySectionConfigJson.getSectionId();
                if (sectionId == null) {
                    // A null section id is logged as an error and gives an empty Optional instead
                    // of throwing.
                    Ln.e("GetDailyPledgeUseCase", "Daily pledge feed id is null in the today sections config");
                    return Optional.empty();
                }
                return Optional.of(sectionId);
            }
            default: {
                // Reached for any caseIndex outside 0 to 13; it wraps the content item in a
                // DailyPledgeItem.
                ItemFactory itemFactory = (ItemFactory) this.target;
                ContentItem contentItem2 = (ContentItem) obj;
                itemFactory.getClass();
                return new DailyPledgeItem(contentItem2);
            }
        }
    }
}
