/*
 * A single Function class whose branch is chosen by the kind passed to the constructor; apply
 * casts its argument to the type that branch expects and returns a field, a converted model or a
 * stream from it. Kind 0 parses the saved deferred link string for DeferredDeepLinkProvider.
 * Branches 9, 12, 19 and 27 build models rather than read a field, and 12 and 19 catch conversion
 * errors, so one bad input yields an empty Optional or null instead of an exception. Kinds outside
 * 0 to 28 fall to the default branch, which reads a journal model's choices.
 */
package app.android;

import android.net.Uri;

import androidx.compose.ui.platform.b2_2;

import circles3.CachedCircle;
import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.WebPlanJson;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.challenge.regular.data.ChallengeInfoJson;
import co.sylavik.shared.feature.common.feed.data.model.json.AttachmentJson;
import co.sylavik.shared.feature.journal.config.data.model.JournalChoiceJson;
import co.sylavik.shared.feature.journal.config.data.model.JournalTagJson;
import app.util.ActionConsumer;
import validation.DeepLinkValidator;
import app.analytics2.EditorialTabEventSource;
import solderex.ChallengeGroup;
import journal.JournalChoiceModel;
import app.journal.JournalModel;
import app.journal.JournalTagModel;
import app.journal.JournalTypeOfEntryModel;
import app.journal.JournalTypeChoicesModel;
import livesession.SolneZo;
import livesession.SolneZoSnapshot;
import app.dispatch4.MainScreenView;
import app.dispatch4.MainView;
import bottomnav.TabHolder;
import pledge.PledgeModel;
import app.journal.JournalPrompt;
import remoteconfig.RemoteConfig;
import search.SearchEntry;
import circlemodel.CircleSetupConfig;
import org.joda.time.Period;
import app.ui.today.TodayFragment;
import tracking.SourceInfo;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public final class ResultMapper implements Function {
    public final int kind;
    public ResultMapper(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                // Uri.parse does no validation, so a malformed string still gives a Uri object.
                return Uri.parse((String) arg);
            case 1:
                // Returns the entry's value cast to ActionConsumer, dropping the key.
                return (ActionConsumer) ((Map.Entry) arg).getValue();
            case 2:
                return (DeepLinkValidator) ((Map.Entry) arg).getValue();
            case 3: {
                MainView view = (MainView) arg;
                int defaultPosition = TodayFragment.DEFAULT_VALUE;
                return view.getContentView().getBottom();
            }
            case 4:
                return ((Ritual) arg).getName();
            case 5: {
                TabHolder holder = (TabHolder) arg;
                int defaultTabIndex = BottomNavigationView.DEFAULT_TAB_INDEX;
                return holder.view;
            }
            case 6:
                return ((EditorialTabEventSource.EditorialTabState) arg).key;
            case 7:
                return ((EditorialTabEventSource.EditorialTabState) arg).firstReport;
            case 8:
                return ((List) arg).stream();
            case 9: {
                WebPlanJson json = (WebPlanJson) arg;
                // Builds product details from a web plan: the code becomes the product id, and
                // currency and unit amount come from the pricing block.
                ProductDetails.Builder builder = new ProductDetails.Builder();
                builder.productId = json.getCode();
                builder.currency = json.getPricing().getCurrency();
                builder.price = json.getPricing().getUnitAmount();
                String trialUnit = json.getTrialUnit();
                Integer trialLength = json.getTrialLength();
                Period trialPeriod;
                // Example: unit "months" with length 3 gives Period.months(3); unit "weeks" with
                // length 2 gives Period.days(2), since every unit other than years and months
                // counts as days; a null length gives Period.ZERO.
                if (!b2_2.v0(trialUnit) && trialLength != null) {
                    if (trialUnit.equals("years")) {
                        int length = trialLength;
                        trialPeriod = Period.years(length);
                    } else if (trialUnit.equals("months")) {
                        int length = trialLength;
                        trialPeriod = Period.months(length);
                    } else {
                        trialPeriod = Period.days(trialLength);
                    }
                } else {
                    trialPeriod = Period.ZERO;
                }
                builder.trialPeriod = trialPeriod;
                // A setup fee of exactly 0.0 is left unset on the builder, so the product keeps
                // the builder's default.
                if (json.getPricing().getSetupFee() != 0.0) {
                    builder.setupFee = json.getPricing().getSetupFee();
                }
                return new ProductDetails(builder);
            }
            case 10:
                return ((ProductDetails) arg).productId;
            case 11:
                return ((RemoteConfig) arg).activate();
            case 12: {
                Map.Entry entry = (Map.Entry) arg;
                Optional optional;
                try {
                    // The map key is handed to toModel alongside the config value; any exception
                    // is logged and mapped to an empty Optional.
                    optional = Optional.of(((ChallengeInfoJson) entry.getValue()).toModel((String) entry.getKey()));
                } catch (Exception e) {
                    Ln.wtf("", e, "Cannot validate entry in config_challenges");
                    optional = Optional.empty();
                }
                return optional;
            }
            case 13:
                return ((CachedCircle) arg).getCircleId();
            case 14:
                return ((CachedCircle) ((Map.Entry) arg).getValue());
            case 15:
                return ((SearchEntry) arg).getValue();
            case 16:
                // Length after trimming both ends, for example "  ab " gives 2; null throws
                // NullPointerException.
                return ((String) arg).trim().length();
            case 17:
                return ((PledgeModel) arg).getId();
            case 18:
                return ((CircleSetupConfig) arg).getSteps();
            case 19: {
                AttachmentJson json = (AttachmentJson) arg;
                Object attachment = null;
                try {
                    attachment = json.mapToDomain();
                } catch (DomainValidationException e) {
                    Ln.e("DynamicLinkProcessor", e, "Failed to map attachment JSON: " + json);
                }
                return attachment;
            }
            case 20:
                return ((SolneZoSnapshot) arg).hostingUserData;
            case 21:
                // Returns the hosting user, which may be null; MappingFunction's default branch
                // tests the same value.
                return ((SolneZo) arg).getHostingUser();
            case 22:
                return ((CoachingConfig.CardConfig) arg).getBackgroundVideo();
            case 23:
                return ((CoachingConfig.CardConfig) arg).getFullWidthBackgroundImage();
            case 24:
                return ((CoachingConfig.CardConfig) arg).getBackgroundImage();
            case 25:
                return ((SourceInfo) arg).source;
            case 26:
                return ((ChallengeGroup) arg).getEntries().stream();
            case 27: {
                JournalChoiceJson json = (JournalChoiceJson) arg;
                JournalTagJson tag = json.tag;
                JournalTagModel tagModel = null;
                // A missing tag gives a choice model with a null tag rather than failing.
                if (tag != null) {
                    tagModel = new JournalTagModel(tag.text, tag.icon, tag.isPositive);
                }
                // Note the argument order: value first, then name.
                return new JournalChoiceModel(json.value, json.name, tagModel);
            }
            case 28:
                return ((JournalPrompt) arg).getText();
            default:
                // The casts require the argument to pass as JournalModel, JournalTypeChoicesModel
                // and JournalTypeOfEntryModel; a failing one throws ClassCastException.
                return ((JournalTypeOfEntryModel) (JournalTypeChoicesModel) (JournalModel) arg).choices;
        }
    }
}
