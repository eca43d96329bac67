/*
 * Builds a daily pledge congrat screen when called. It first sets the background from the pledge
 * config. It then runs the named script with a context holding the screen, the pledge data and a
 * builder, using the given time as an override. Finally it walks the scenes the script produced
 * and replaces placeholders. {{DAILY_PLEDGE_PICTURE}} in icon and image paths becomes the pledge
 * photo URL. In the confirm scene the user count, a countries label for up to three users, and the
 * count of users not shown are filled in. Unlike AbstractScriptContentManager, the script name
 * goes straight to executeScript without a config lookup.
 */
package app.congrat;

import app.function.Callback;
import app.circle2.CircleConfig;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.context.DailyPledgeCongratBuilderContext;
import co.sylavik.shared.ruleengine.context.DailyPledgeContext;
import co.sylavik.shared.ruleengine.data.congrat.DailyPledgeConfirmScene;
import co.sylavik.shared.ruleengine.data.congrat.DynamicScene;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;
import editorial3.CaseMapper;
import pledge.model.PledgeInfo;
import app.coaching.strings.StringProvider;
import text.TextFormatter;
import datetime.DateTimeOverride;
import app.random.ValueMap;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class DailyPledgeScreenFactory implements Callback {
    public final DailyPledgeCongratManager manager;
    public final CircleConfig pledge;
    public final PledgeInfo pledgeData;
    public final String pledgeId;
    public final DateTime time;
    public final String scriptName;

    /**
     * The CircleConfig argument is stored in the field pledge and the PledgeInfo in pledgeData, so
     * the parameter and field names do not line up.
     */
    public DailyPledgeScreenFactory(DailyPledgeCongratManager manager, CircleConfig pledgeData, PledgeInfo pledgeInfo, String pledgeId, DateTime dateTime, String scriptName) {
        this.manager = manager;
        this.pledge = pledgeData;
        this.pledgeData = pledgeInfo;
        this.pledgeId = pledgeId;
        this.time = dateTime;
        this.scriptName = scriptName;
    }

    @Override
    public final Object apply() {
        Screen screen = new Screen();
        screen.setBackgroundColor(pledge.getBackgroundColor());
        screen.setBackgroundImage(pledge.getBackgroundImage());
        screen.setCustomBackgroundImageFullScreen(true);
        DailyPledgeCongratBuilderContext builderContext = new DailyPledgeCongratBuilderContext(pledgeData);
        DailyPledgeContext dailyPledgeContext = new DailyPledgeContext(pledgeData, pledge, pledgeId);
        // No event triggers this screen, so the script sees the BLANK event under
        // "triggeredEvent".
        TriggeredEvent event = TriggeredEvent.BLANK;
        HashMap<String, Object> map = new HashMap<>();
        map.put("triggeredEvent", event);
        map.put("screen", screen);
        map.put("dailyPledge", dailyPledgeContext);
        map.put("builder", builderContext);
        ValueMap scriptContext = new ValueMap(map);
        DateTimeOverride override = new DateTimeOverride(time);
        EngineContext context = manager.triggerSource.withDateTime(override);
        // The loop below reads the scenes that this call has put on the screen, so the placeholder
        // work has to come after the script runs.
        manager.ruleEngine.executeScript(scriptName, scriptContext, context);

        // Scenes of any other type are returned exactly as the script left them.
        for (Scene scene : screen.getScenes()) {
            String iconPath;
            if (scene instanceof DynamicScene) {
                DynamicScene dynamicScene = (DynamicScene) scene;
                iconPath = dynamicScene.getIconPath();
                // The path is written back even when it has no placeholder, and then it is
                // unchanged.
                if (iconPath.contains("{{DAILY_PLEDGE_PICTURE}}")) {
                    iconPath = iconPath.replace("{{DAILY_PLEDGE_PICTURE}}", pledgeData.getPhotoUrl());
                }

                dynamicScene.setIconPath(iconPath);
            } else if (scene instanceof ShareQuoteScene) {
                ShareQuoteScene shareQuoteScene = (ShareQuoteScene) scene;
                iconPath = shareQuoteScene.getImagePath();
                if (iconPath.contains("{{DAILY_PLEDGE_PICTURE}}")) {
                    iconPath = iconPath.replace("{{DAILY_PLEDGE_PICTURE}}", pledgeData.getPhotoUrl());
                }

                shareQuoteScene.setImagePath(iconPath);
            } else if (scene instanceof DailyPledgeConfirmScene) {
                DailyPledgeConfirmScene dailyPledgeConfirmScene = (DailyPledgeConfirmScene) scene;
                int nbOfUserPledged = pledgeData.getNumberOfUsersPledged();
                String nbOfUserPledgedText = String.valueOf(nbOfUserPledged);
                TextFormatter textFormatter = manager.textReplacer;
                // {{NUMBER_OF_USERS}} here receives the total count of users who pledged.
                dailyPledgeConfirmScene.setConfirmationMessage(textFormatter.withReplacement("{{NUMBER_OF_USERS}}", nbOfUserPledgedText).applyTo(dailyPledgeConfirmScene.getConfirmationMessage()));
                // At most three visible users are taken, each mapped through CaseMapper(19), and
                // the countries label is built from that list.
                List users = (List) pledgeData.getVisibleUsersPledged().stream().limit(3).map(new CaseMapper(19)).collect(Collectors.toList());
                StringProvider userFormatter = manager.userFormatter;
                String countriesLabel = userFormatter.getCountriesLabel(users);
                dailyPledgeConfirmScene.setTopUsersWhoPledged((textFormatter.withReplacement("{{USERS_WITH_COUNTRIES}}", countriesLabel)).applyTo(dailyPledgeConfirmScene.getTopUsersWhoPledged()));
                // Counts the users missing from the top line. For example, 10 pledged with 3 shown
                // leaves 7, and with only 2 visible it leaves 8.
                int nbUserNotDisplayed = nbOfUserPledged - users.size();
                // The same placeholder as in the confirmation message receives the remaining count
                // here, not the total.
                dailyPledgeConfirmScene.setBottomUsersWhoPledged((textFormatter.withReplacement("{{NUMBER_OF_USERS}}", String.valueOf(nbUserNotDisplayed))).applyTo(dailyPledgeConfirmScene.getBottomUsersWhoPledged()));
            }
        }

        return screen;
    }
}
