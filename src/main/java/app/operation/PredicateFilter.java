/*
 * Groups twenty-five numbered yes/no checks and a default check in one Predicate, chosen by the
 * int passed to the constructor. test casts its argument to the type the chosen case expects, so
 * an instance must only be used on elements of that type. The checks cover operation priority,
 * finished task results, in-app message bodies, circle, journal and content items, widget
 * visibility, skill states, media types, top bar buttons, day-range keywords and animation layers.
 */
package app.operation;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.MediaType;
import co.sylavik.shared.data.inappmessage.InAppMessage;
import co.sylavik.shared.data.inappmessage.InAppMessageBody;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerSceneLayer;

import com.google.common.collect.j0_2;

import feed2.FeedItem;

import todayplan.TodayPlanEntry;

import java.util.Objects;
import java.util.function.Predicate;

import app.onboarding.EnergyOnboardingManager;

import app.circle.CircleJoinOrigin;
import app.circle.ContentOwnerHolder;

import app.journal.JournalBlock;
import app.journal.JournalItem;
import app.journal.JournalPrompt;
import app.journal.JournalPictureChoicesModel;
import app.journal.JournalTypeChoicesModel;

import sync.HomeTabSource;

import app.task.Task2;

import solderex.SoldeRexItem;
import solderex.SoldeRexEntry;

import circles3.CachedCircle;

import content.ContentItem;
import feed.Item;

import pagedata.PageData;

import planning.PlanItem;

import content.question.QuestionChoiceBase;

import remoteconfig.OnboardingStep2;

import widgets.WidgetState;

public final class PredicateFilter implements Predicate {
    /**
     * Fixed for each instance. Values 0 to 24 have cases; any other value runs the LayerSceneLayer
     * default.
     */
    public final int type;

    public PredicateFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.type) {
            case 0:
                // Strict equality with HIGH, so every other priority is rejected.
                return ((Operation) object).getPriority() == Priority.HIGH;
            case 1:
                Task2 task2 = (Task2) object;
                j0_2<OnboardingStep2> steps = EnergyOnboardingManager.STEPS;
                // True only for a task that did not fault and whose result is Boolean true. A
                // faulted task gives false without reading its result. A task that did not fault
                // must hold a non-null Boolean, or unboxing throws.
                if (!task2.isFaulted()) {
                    if (((Boolean) task2.getResult()).booleanValue()) {
                        return true;
                    }
                }
                return false;
            case 2:
                // The decision comes entirely from InAppMessage.isKnownBody.
                return InAppMessage.isKnownBody((InAppMessageBody) object);
            case 3:
                // Keeps cached circles whose TYPE value is present; the cast throws if the stored
                // value is not a String.
                return (String) ((CachedCircle) object).get(CachedCircle.TYPE) != null;
            case 4:
                // Rejects only circles joined while adding a post; any other join reason passes.
                return ((ContentOwnerHolder) object).getJoinReason() != CircleJoinOrigin.JOINED_WHILE_ADDING_POST;
            case 5:
                return ((Item) object) instanceof ContentItem;
            case 6:
                WidgetState widgetState = (WidgetState) object;
                // Shown only when the widget is neither hidden nor dismissed; either flag alone
                // drops it.
                return !(widgetState.getWidget().isHidden() || widgetState.isDismissed());
            case 7:
                return b2_2.t0((String) object);
            case 8:
                return ((SoldeRexItem) object) instanceof SoldeRexEntry;
            case 9:
                // A journal config's question (content3.MediaUploadTask): its type-of-entry question,
                // whose entry types an empty day offers under its title.
                return object instanceof JournalTypeChoicesModel;
            case 10:
                return ((JournalItem) object) instanceof JournalPrompt;
            case 11:
                return Objects.nonNull(((JournalBlock) object).getText());
            case 12:
                // A journal config's question (analytics2.ViewStateMapper 3): its picture questions.
                return object instanceof JournalPictureChoicesModel;
            case 13:
                return Objects.nonNull((PageData) object);
            case 14:
                return ((QuestionChoiceBase) object).isSelected();
            case 15:
                Skill skill = (Skill) object;
                // Only two goal states pass: UNLOCKED and IN_PROGRESS.
                return skill.getState() == GoalState.UNLOCKED || skill.getState() == GoalState.IN_PROGRESS;
            case 16:
                return ((PlanItem) object).isEnabled();
            case 17:
                // Cases 17, 18 and 21 apply the same null test to strings.
                return ((String) object) != null;
            case 18:
                return Objects.nonNull((String) object);
            case 19:
                return ((HomeTabSource) object).isVisible();
            case 20:
                // Keeps only entries whose media type is VIDEO.
                return ((GarviDexEntry) object).getMediaType() == MediaType.VIDEO;
            case 21:
                return Objects.nonNull((String) object);
            case 22:
                return ((FeedItem) object) instanceof TodayPlanEntry;
            case 23:
                // Matches buttons of type NOTIFICATION_FEED.
                return ((TopBarConfig.ButtonConfig) object).getButtonType() == TopBarConfig.ButtonType.NOTIFICATION_FEED;
            case 24:
                // Trims surrounding whitespace and ignores case, so " Weekdays " passes while
                // "weekday" and "all days" do not; a null string throws NullPointerException.
                String trim = ((String) object).trim();
                return trim.equalsIgnoreCase("alldays") || trim.equalsIgnoreCase("weekdays") || trim.equalsIgnoreCase("weekends");
            default:
                // The default branch for every type outside 0 to 24.
                return ((LayerSceneLayer) object).isLottie();
        }
    }
}
