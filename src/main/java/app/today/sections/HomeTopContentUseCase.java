/*
 * Builds the single item shown at the top of the home screen from two optional parts: a flat card
 * and an image produced by a remotely configured script. loadHomeTopContent first decides, from
 * the hint, the migration flag and the sections config, whether to read a flat card config. It
 * then runs the "script_home_top_image" value against the current UTC time. An image result yields
 * an image item and anything else a text item, and either item may carry a null flat card.
 */
package app.today.sections;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Hints;
import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;
import co.sylavik.shared.ruleengine.ConfigReader;
import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.HomeTopImageContent;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.Optional;

import org.joda.time.DateTime;

import app.storage.UiStorage;
import app.result.Attempt;
import dispatch.CallbackDispatcher;
import app.home.content.HomeContentItem;
import remoteconfig.RemoteConfig;
import scripts.HomeTopImageScriptExecutor;
import scripts.ScriptFailureHandler;
import app.sections.SectionsConfigProvider;
import migration.AffectedUsersMigration;
import feed2.FlatCardItem;
import feed2.ItemFactory;
import app.time.AppDateTime;
import app.time.Clock;

public final class HomeTopContentUseCase {

    public final UiStorage flatCardConfigProvider;
    public final ItemFactory cardItemFactory;
    public final AppDateTime timeUtils;
    public final Clock clock;
    public final HomeTopImageScriptExecutor ruleEngine;
    public final SectionsConfigProvider sectionsConfigProvider;
    public final Hints hints;


    public HomeTopContentUseCase(Hints hints, UiStorage flatCardConfigProvider,
                                 SectionsConfigProvider sectionsConfigProvider,
                                 ItemFactory cardItemFactory,
                                 HomeTopImageScriptExecutor ruleEngine,
                                 AppDateTime timeUtils, Clock clock) {
        this.hints = hints;
        this.flatCardConfigProvider = flatCardConfigProvider;
        this.sectionsConfigProvider = sectionsConfigProvider;
        this.cardItemFactory = cardItemFactory;
        this.ruleEngine = ruleEngine;
        this.timeUtils = timeUtils;
        this.clock = clock;
    }

    public final HomeContentItem loadHomeTopContent() {
        boolean defaultImageFrame = this.hints.isEnabled(Hints.HintType.FLAT_CARD);
        Optional<TodaySectionsConfigJson> sectionConfig = this.sectionsConfigProvider.getConfig();

        AffectedUsersMigration.ensureLoaded();
        // The frame is visible unless the migration is enabled and a sections config exists that
        // refuses the flat card. For example, with the migration on, a config present and
        // canShowFlatCard() false, the result is false and no flat card config is read.
        boolean isVisibleFrame = !AffectedUsersMigration.enabled || !sectionConfig.isPresent() ||
                sectionConfig.get().canShowFlatCard();

        FlatCardItem flatCardItem = null;
        // The provider is consulted only when both the hint and the visibility check pass;
        // otherwise flatCardItem stays null.
        FlatCardConfig flatCardConfig = defaultImageFrame && isVisibleFrame ? this.flatCardConfigProvider.getFlatCardConfig() : null;

        if (flatCardConfig != null) {
            ItemFactory cardItemFactory = this.cardItemFactory;
            // getClass() throws NullPointerException if the factory field is null, even though the
            // item is built directly from the config.
            cardItemFactory.getClass();
            flatCardItem = new FlatCardItem(flatCardConfig);
        }
        DateTime now = this.clock.now();
        timeUtils.getClass();
        DateTime utcTime = AppDateTime.toUtc(now);

        ConfigReader configReader = this.ruleEngine;
        configReader.getClass();
        RemoteConfig.ScriptKey source = RemoteConfig.ScriptKey.HOME_TOP_IMAGE;

        Optional topImageOptional = Optional.empty();
        try {
            RuntimeAssert.assertInBackground();
            Optional<String> script = configReader.readConfigValue("script_home_top_image");
            // Only a present value for which b2_2.v0 returns false is run; otherwise
            // topImageOptional stays empty.
            if (script.isPresent() && !b2_2.v0(script.get())) {
                String scriptSource = script.get();
                // ScriptFailureHandler, tied to HOME_TOP_IMAGE, handles a failed run, and a null
                // result makes Optional.of throw NullPointerException.
                topImageOptional = Optional.of((HomeTopImageContent) Attempt.of(new CallbackDispatcher(27, configReader, utcTime, scriptSource))
                        .recover(new ScriptFailureHandler(source, 0))
                        .getOrThrow());
            }
        } catch (Exception ex) {
            // Any exception, including one from getOrThrow, is logged and leaves topImageOptional
            // empty, so the method falls back to a text item instead of failing.
            Ln.w("HomeTopImageScriptExecutor", "Error in Script", ex);
        }

        HomeTopImageContent topImageContent = (HomeTopImageContent) topImageOptional.orElse(null);
        if (topImageContent != null) {
            return new HomeContentItem.ImageHomeItem(flatCardItem, topImageContent);
        }
        return new HomeContentItem.TextHomeItem(flatCardItem);
    }
}
