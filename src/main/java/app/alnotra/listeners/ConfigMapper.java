/*
 * Turns one input value into another according to an int kind fixed at construction. The inputs
 * include a time string, a purchase alias, a journal question, a date, a ritual type and config
 * objects. Each instance holds at most one receiver, target, which the chosen branch casts to the
 * type it needs. The branch uses target as parser context, product-id source, repository, clock
 * holder or counter. The caller must pair each kind with a matching target and input type, then
 * call apply. State shared across calls is limited to the receiver itself, the static calendar
 * used by kind 0 and the counter held by kind 16.
 */
package app.alnotra.listeners;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.deeplink.handler.StringMatchPredicate;
import co.sylavik.app.ui.screen.alnotra.ChooseTimeFragment;
import co.sylavik.app.ui.screen.alnotra.PossibleTimeChoice;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.ritual.remote.RitualDefaultConfigs;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.journal.config.data.model.JournalQuestionJson;
import co.sylavik.shared.feature.journal.config.data.model.JournalQuestionType;
import co.sylavik.shared.feature.ritual.data.model.LaunchRitualConfigJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;

import com.google.common.collect.j0_2;

import feed2.IndexedPair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import app.repository.TrainingRepository;
import editorial3.ContentItem;
import livesession.SolneZoModel;
import livesession.SolneZo;
import validation.Preconditions;
import app.editorial.ValueExtractor;
import app.analytics2.EditorialTabEventSource;
import app.editorial2.EditorialScreenPresenter;
import app.editorial2.EditorialCardResolver;
import editorialcards.NotifyTask;
import app.editorial3.EditorialCardItem;
import app.editorial.tab.EditorialTabConfig;
import feed3.FeedPresenter;
import app.android.SwitchPredicate;
import app.android.ResultMapper;
import app.journal.JournalPillButtonModel;
import app.journal.JournalPictureButtonModel;
import app.journal.JournalTypeOfEntryModel;
import app.journal.JournalMultilineModel;
import app.journal.JournalMoreInfoModel;
import app.journal.JournalShortTextModel;
import ritual.LaunchRitualItem;
import lookup.LookupResolver;
import app.members.FeedMemberViewModel;
import migration.AffectedUsersMigration;
import app.onboarding2.OnboardingPresenter;
import onboarding4.OnboardingStepFinder;
import createpost.PostDependencies;
import app.purchase.KeyMatchPredicate;
import app.dravovio.sync.SkillLevelStrategy;
import app.dravovio.sync.HandleChangedSkillsUseCase;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.dravovio.sync.UpdateRequester;
import app.members.ItemModel;
import splitter.CharMatcher;
import splitter.Splitter;
import streams.StreamMappers;
import app.sync.SyncMode;
import sync.SyncPredicates;
import org.joda.time.Days;
import today.plan.TodayPlanManager;

// Dispatches to one of several mapping functions, selected by kind.
public final class ConfigMapper implements Function {

    /**
     * Chooses the branch in apply. Kinds 0 through 18 have their own branch, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch, cast inside apply, so a target of the wrong type fails with
     * ClassCastException only when apply runs, not here. Kinds 1, 3, 5, 10 and 17 never read it.
     */
    public final Object target;

    /**
     * Takes the receiver first and the kind second; swapping how a caller thinks of them changes
     * which branch runs.
     */
    public ConfigMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // The raw Function gives obj no type, so each branch casts it. Passing an input of another
        // type than the branch expects throws ClassCastException.
        switch (this.kind) {
            case 0: {
                // Parses the remote-config default time ("HH:mm") into a date, hour and minute
                ChooseTimeFragment fragment = (ChooseTimeFragment) this.target;
                String time = (String) obj;
                Locale locale = fragment.tracker.getLocale();
                PossibleTimeChoice defaultTime;
                // The lock guards the shared static ChooseTimeFragment.CALENDAR, which is set and
                // then read for hour and minute. Without it, concurrent calls could read each
                // other's hour or minute. The SimpleDateFormat is built fresh on each call, so it
                // is never shared between threads.
                synchronized (ChooseTimeFragment.TimeChoice.class) {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm", locale);
                    try {
                        // Only the time of day is read back, so "07:30" yields hour 7 and minute
                        // 30 alongside the parsed Date.
                        Date date = format.parse(time);
                        Calendar calendar = ChooseTimeFragment.CALENDAR;
                        calendar.setTime(date);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        defaultTime = new PossibleTimeChoice(date, hour, minute);
                    } catch (ParseException e) {
                        throw new IllegalStateException("RemoteConfig field for defaultTime " + time
                                + " is unparseable by " + format.toPattern());
                    }
                }
                return defaultTime;
            }
            case 1: {
                EditorialTabEventSource.EditorialTabState state = (EditorialTabEventSource.EditorialTabState) obj;
                // Volume caps how many cards are used. Math.min keeps subList in range when volume
                // exceeds the list: volume 5 with 3 cards takes all 3, and volume 2 takes the
                // first 2.
                int volume = state.pickContent.getVolume();
                List cards = state.cards;
                // Each kept card is mapped by ContentItem(2), and the results are joined with "-"
                // between them, so two cards give one string with a single hyphen.
                return (String) android.support.v4.media.session.f_2.g(3,
                        cards.subList(0, Math.min(volume, cards.size())).stream().map(new ContentItem(2)))
                        .collect(Collectors.joining("-"));
            }
            case 2:
                PurchaseManager purchaseManager = (PurchaseManager) this.target;
                String str = (String) obj;
                String str1 = null;
                // str2 is the lowercased alias, or null when b2_2.v0 holds for the input or the
                // input is exactly "currency". A null str2 makes the whole branch return null.
                String str2 = !b2_2.v0(str) && !str.equals("currency") ? str.toLowerCase() : null;
                if (str2 != null) {
                    // The "price:" test runs on the original string, not the lowercased one, so
                    // "Price:" does not take this path.
                    if (str.contains("price:")) {
                        Splitter splitter = Splitter.on(CharMatcher.anyOf("|")).trimResults();
                        CharMatcher trimmer = splitter.trimmer;
                        int limit = splitter.limit;
                        Splitter.Strategy strategy = splitter.strategy;
                        // Only the text after the first colon is split on "|", pieces are trimmed,
                        // and the first piece is the alias. For example "price: gold | x" gives
                        // "gold". The splitter is rebuilt from the same strategy, trimmer and
                        // limit with its boolean flag set to true.
                        return purchaseManager.getProductIdFromAlias((String) new Splitter(strategy, true, trimmer, limit)
                                .splitToList(str.substring(str.indexOf(":") + 1)).get(0));
                    }
                    // Prefixes are tried in this order and the first match returns. The shorter
                    // prefix already covers the longer one, so "normalmonthlyproduct2" lands here
                    // too. Each product-id key is paired with its own productConfig value.
                    if (str2.startsWith("normalmonthly") || str2.startsWith("normalmonthlyproduct")) {
                        return purchaseManager.getProductId("product_monthly_normal_id", purchaseManager.productConfig.getRegionCode());
                    }
                    if (str2.startsWith("discountmonthly") || str2.startsWith("discountmonthlyproduct")) {
                        return purchaseManager.getProductId("product_monthly_discount_id", purchaseManager.productConfig.getBillingState());
                    }
                    if (str2.startsWith("secondarymonthly") || str2.startsWith("secondarymonthlyproduct")) {
                        return purchaseManager.getMonthlySecondaryProductId();
                    }
                    if (str2.startsWith("normalsemester") || str2.startsWith("normalsemesterproduct")) {
                        return purchaseManager.getProductId("product_semester_normal_id", purchaseManager.productConfig.getPlanDescription());
                    }
                    if (str2.startsWith("discountsemester") || str2.startsWith("discountsemesterproduct")) {
                        return purchaseManager.getProductId("product_semester_discount_id", purchaseManager.productConfig.getLastSku());
                    }
                    if (str2.startsWith("secondarysemester") || str2.startsWith("secondarysemesterproduct")) {
                        return purchaseManager.getSemesterSecondaryProductId();
                    }
                    if (str2.startsWith("normalannual") || str2.startsWith("normalannualproduct")) {
                        return purchaseManager.getAnnualNormalProductId();
                    }
                    if (str2.startsWith("discountannual") || str2.startsWith("discountannualproduct")) {
                        return purchaseManager.getProductId("product_annual_discount_id", purchaseManager.productConfig.getRetryToken());
                    }
                    if (str2.startsWith("secondaryannual") || str2.startsWith("secondaryannualproduct")) {
                        return purchaseManager.getAnnualSecondaryProductId();
                    }
                    if (str2.startsWith("normallifetime")) {
                        return purchaseManager.getProductId("product_lifetime_normal_id", purchaseManager.productConfig.getOrderToken());
                    }
                    if (str2.startsWith("normalweekly")) {
                        return purchaseManager.getProductId("product_weekly_normal_id", purchaseManager.productConfig.getCurrentPlanId());
                    }
                    if (str2.startsWith("discountweekly")) {
                        return purchaseManager.getProductId("product_weekly_discount_id", purchaseManager.productConfig.getPlanKey());
                    }
                    // Reached only when no fixed prefix matched. If any migration alias matches,
                    // the first alias found by KeyMatchPredicate resolves the id. When none is
                    // found, the result is null even if the string would have been a web SKU.
                    if (AffectedUsersMigration.getProductAliases().stream().anyMatch(new StringMatchPredicate(str2, 2))) {
                        Optional<String> findAny = AffectedUsersMigration.getProductAliases().stream().filter(new KeyMatchPredicate(str2, 0)).findAny();
                        if (findAny.isPresent()) {
                            return purchaseManager.getProductIdFromAlias(findAny.get());
                        }
                        return null;
                    } else if (purchaseManager.skuMatcher.isWebSku(str2)) {
                        str1 = str2;
                    }
                } else {
                    str1 = null;
                }
                return str1;
            case 3: {
                JournalQuestionJson json = (JournalQuestionJson) obj;
                // The mapping follows the enum's declaration order through ordinal. Reordering
                // JournalQuestionType would silently change which model each type builds.
                // Enum.valueOf throws for a type name that is not a constant.
                switch (JournalQuestionType.valueOf(json.type).ordinal()) {
                    case 0: {
                        String subtitle = json.subtitle;
                        // A missing subtitle becomes an empty string, so the model never receives
                        // null there.
                        return new JournalMoreInfoModel(json.key, json.title, subtitle == null ? "" : subtitle);
                    }
                    case 1:
                        return new JournalShortTextModel(json.key, json.title, json.hint);
                    case 2:
                        return new JournalMultilineModel(json.key, json.title, json.hint);
                    case 3: {
                        Collection choices = json.choices;
                        // Null choices are treated as an empty list, giving a pill model with no
                        // options instead of a failure.
                        List list = (List) (choices == null ? Collections.emptyList() : choices).stream()
                                .map(new ResultMapper(27)).collect(Collectors.toList());
                        return new JournalPillButtonModel(json.key, json.title, j0_2.v(list));
                    }
                    case 4: {
                        Collection choices = json.choices;
                        List list = (List) StreamMappers.map(0,
                                (choices == null ? Collections.emptyList() : choices).stream())
                                .collect(Collectors.toList());
                        Integer numberOfColumns = json.numberOfColumns;
                        // A missing column count becomes 0 and is passed through unchanged.
                        int columns = numberOfColumns != null ? numberOfColumns.intValue() : 0;
                        return new JournalPictureButtonModel(json.key, json.title, columns, j0_2.v(list));
                    }
                    case 5: {
                        Collection choices = json.choices;
                        List list = (List) (choices == null ? Collections.emptyList() : choices).stream()
                                .map(new ValueExtractor(6)).collect(Collectors.toList());
                        Integer numberOfColumns = json.numberOfColumns;
                        int columns = numberOfColumns != null ? numberOfColumns.intValue() : 0;
                        return new JournalTypeOfEntryModel(json.key, json.title, columns, j0_2.v(list));
                    }
                    default:
                        // Reached for any enum constant past the six handled ordinals, so a newly
                        // added question type fails here until it gets its own case.
                        throw new DomainValidationException(
                                "Could not create Journal question domain object with key " + json.key);
                }
            }
            case 4:
                return ((TrainingRepository) this.target).findByUid((String) obj);
            case 5: {
                ItemModel source = (ItemModel) obj;
                String id = source.getId();
                String title = source.getFullName();
                String description = source.getPhotoUrl();
                // The photo URL fills the constructor's third slot.
                return new FeedMemberViewModel(id, title, description);
            }
            case 6: {
                PostDependencies dependencies = (PostDependencies) this.target;
                // Joda counts whole days only, so a date 23 hours old gives 0 and NOT_AVAILABLE,
                // while 25 hours gives 1 and AVAILABLE. A date in the future gives a negative
                // count and also NOT_AVAILABLE.
                return Days.daysBetween((DateTime) obj, dependencies.clock.now()).getDays() >= 1
                        ? PostDependencies.Availability.AVAILABLE
                        : PostDependencies.Availability.NOT_AVAILABLE;
            }
            case 7: {
                FeedPresenter presenter = (FeedPresenter) this.target;
                SolneZo challenge = (SolneZo) obj;
                // A challenge with no hosting user is never counted as the user's own. A non-null
                // host must have a non-null id, because equals is called on it.
                return challenge.getHostingUser() != null
                        && challenge.getHostingUser().getId().equals(presenter.userStorage.getUserId());
            }
            case 8:
                return ((LookupResolver) this.target).resolve((String) obj);
            case 9: {
                RitualType ritualType = (RitualType) this.target;
                RitualDefaultConfigs ritualDefaultConfigs = (RitualDefaultConfigs) obj;
                // Here target is the ritual type and obj holds the defaults. Any type other than
                // the three handled ones yields null.
                switch (ritualType) {
                    case MORNING:
                        return ritualDefaultConfigs.getMorningRitual();
                    case AFTERNOON:
                        return ritualDefaultConfigs.getAfternoonRitual();
                    case EVENING:
                        return ritualDefaultConfigs.getEveningRitual();
                    default:
                        return null;
                }
            }
            case 10: {
                LaunchRitualConfigJson json = (LaunchRitualConfigJson) obj;
                // The five fields are copied as they are, with no defaults applied to nulls.
                return new LaunchRitualItem(json.title, json.currentCellResourcePath, json.currentCellTextColor,
                        json.currentCellButtonTopColor, json.currentCellButtonBottomColor);
            }
            case 11:
                return ((TodayPlanManager) this.target).getCardState(((TodayPlanCustomCardJson) obj).getUid());
            case 12: {
                UpdateRequester requester = (UpdateRequester) this.target;
                String trackId = (String) obj;
                SyncMode syncMode = SyncMode.FORCE_UPDATE;
                SyncDravoVioUseCase updater = requester.syncer;
                // The track id goes through Preconditions.checkNotNull before the update call. The
                // update is forced through SyncMode.FORCE_UPDATE and uses
                // SkillLevelStrategy.NO_LIMIT.
                Preconditions.checkNotNull(trackId);
                return updater.updateDravoVio(trackId, syncMode, -1, SkillLevelStrategy.NO_LIMIT, null);
            }
            case 13: {
                HandleChangedSkillsUseCase useCase = (HandleChangedSkillsUseCase) this.target;
                // Each stored skill level for the given skill is mapped by StreamMappers.map(19,
                // …), then filtered by SyncPredicates(1). The filtered result is returned without
                // being collected here.
                return StreamMappers.map(19, useCase.skillLevelStore.listBySkill((String) obj).stream())
                        .filter(new SyncPredicates(1));
            }
            case 14: {
                EditorialCardResolver resolver = (EditorialCardResolver) this.target;
                // The live challenge's skill track id; a challenge missing from storage yields
                // Optional.empty() instead of null.
                String uid = ((SolneZoModel) obj).dravoVioId;
                return Optional.ofNullable(resolver.challengeChecker.dataSource.getChallengeRepository().find(uid));
            }
            case 15: {
                EditorialScreenPresenter notifier = (EditorialScreenPresenter) this.target;
                // Kind 15 runs for its side effect of posting a NotifyTask built from the tab
                // config, and it always returns null.
                notifier.post(new NotifyTask(notifier, (EditorialTabConfig) obj, 1));
                return null;
            }
            case 16:
                // getAndIncrement gives each card the counter's value before incrementing. With a
                // counter starting at 0, three calls pair cards with 0, 1 and 2 in call order,
                // including across threads sharing this instance.
                int andIncrement = ((AtomicInteger) this.target).getAndIncrement();
                return new IndexedPair((EditorialCardItem) obj, andIncrement);
            case 17: {
                List<TodaySectionConfigJson> sections = ((TodaySectionsConfigJson) obj).getSections();
                // An empty list short-circuits to Optional.empty(). Otherwise the result is the
                // first section passing SwitchPredicate(22), which may also be empty.
                return sections.isEmpty() ? Optional.empty() : sections.stream().filter(new SwitchPredicate(22)).findFirst();
            }
            case 18:
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) this.target;
                String str3 = (String) obj;
                List<OnboardingStep> steps = onboardingPresenter.onboarding.getSteps();
                // The onboarding id string is looked up among the presenter's current steps, with
                // null passed as the finder's first argument.
                return OnboardingStepFinder.findStep(null, str3, steps);
            default:
                // Every kind without its own case is handed to the target as a map entry, so the
                // target must be of this type for such kinds.
                return ((com.google.common.collect.e_2.a_2) this.target).e((Map.Entry) obj);
        }
    }
}
