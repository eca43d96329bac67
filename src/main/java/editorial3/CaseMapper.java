/*
 * Maps one input object to one derived value, with the behaviour fixed by the integer given to the
 * constructor, so one class can be passed wherever a Function is needed, for example to
 * Stream.map. Each case casts its input to the type that case expects and returns a property, a
 * new wrapper or the same object. An input of any other type throws ClassCastException. Any type
 * number outside 0 to 20 falls to the default case, which returns the key of a Map.Entry.
 */
package editorial3;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.OnboardingAction;
import co.sylavik.shared.data.OnboardingActionScript;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.SurveyActionFinalDeeplink;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.mvp.skilltracklist.data.model.DravoVioListSectionConfigJson;
import co.sylavik.shared.mvp.tabs.domain.model.TabIconConfigJson;
import co.sylavik.shared.util.ImmutablePair;

import app.garvidex.CoachingCardMapper;
import app.editorial3.EditorialCardStack;
import app.language.LanguageModel;
import app.remoteconfig.SwitchFunction;
import com.google.common.collect.q_2;
import feed2.FeedItem;
import feed2.RitualHabitItem;
import feed2.TimedItem;
import livesession.HostingUserState;
import pledge.model.PledgedUser;
import app.query.QueryParam;
import todayplan.TodayPlanEntry;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class CaseMapper implements Function {
    /**
     * Chosen once at construction and read on every apply call, so one instance always applies the
     * same case.
     */
    public final int type;

    public CaseMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((Dravovio) obj).getUid();
            case 1:
                return ((Training) obj).getUid();
            case 2:
                return ((GarviDex) obj).getImageUrl();
            case 3:
                return ((FeedItem) obj).getKey();
            case 4:
                // Cases 4, 9, 10 and 11 only cast and return the same object, so a stream mapped
                // with them throws ClassCastException at the first element of the wrong type.
                return (TimedItem) (FeedItem) obj;
            case 5:
                return (List) ((EditorialCardStack) obj).cards.stream().map(new CoachingCardMapper(24)).collect(Collectors.toList());
            case 6:
                return ((UserHabit) obj).getHabitId();
            case 7:
                return ((RitualHabitItem) obj).position;
            case 8:
                return ((TodayPlanEntry) obj).state;
            case 9:
                return (OnboardingActionScript) (OnboardingAction) obj;
            case 10:
                return (OnboardingStep) obj;
            case 11:
                return (SurveyActionFinalDeeplink) (OnboardingAction) obj;
            case 12:
                return ((QueryParam) obj).getValue();
            case 13:
                return ((QueryParam) obj).getName();
            case 14:
                {
                    Locale locale = (Locale) obj;
                    String displayLanguage = locale.getDisplayLanguage();
                    return new LanguageModel(displayLanguage, locale);
                }
            case 15:
                return ((DravoVioListSectionConfigJson) obj).toDomainModel();
            case 16:
                return ((Dravovio) obj).isFreeChallenge();
            case 17:
                return ((HostingUserState) obj).isCurrentUser();
            case 18:
                return ((TabIconConfigJson) obj).getIcon();
            case 19:
                {
                    // DailyPledgeScreenFactory maps the pledge's visible users to (first name,
                    // country) pairs for StringProvider.getCountriesLabel.
                    PledgedUser entry = (PledgedUser) obj;
                    String name = entry.getFullName();
                    int lastSpace = name.lastIndexOf(' ');
                    // keep everything before the last word
                    String firstName = name.split("\\w+").length > 1 && lastSpace >= 0 ? name.substring(0, lastSpace) : name;
                    String country = entry.getCountry();
                    return new ImmutablePair<>(firstName, country);
                }
            case 20:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    // The key is wrapped in a SwitchFunction with 8 and passed to q_2.c together
                    // with a spliterator over the entry's value. That value must be a Collection
                    // or the cast throws.
                    return q_2.c(((Collection) entry.getValue()).spliterator(), new SwitchFunction(key, 8));
                }
            default:
                return ((Map.Entry) obj).getKey();
        }
    }
}
