/*
 * Keeps the namespace objects and JSON mapper that every rule engine needs, so callers can build
 * engines that differ only in date-time source and default-namespace cache. createRuleEngine wires
 * the stored objects, together with the given DateTimeContext and cache, into a new EngineContext,
 * and wraps that context with the mapper in a new RuleEngine. Each call builds a separate context,
 * so lazily built namespaces are not shared between engines, while the namespace objects
 * themselves are the same instances for all of them.
 */
package co.sylavik.shared.ruleengine;

import co.sylavik.shared.ruleengine.manager.CurrentDravoVioProvider;
import co.sylavik.shared.ruleengine.namespaces.AppNamespace;
import co.sylavik.shared.ruleengine.namespaces.BadgeNamespace;
import co.sylavik.shared.ruleengine.namespaces.CampaignNamespace;
import co.sylavik.shared.ruleengine.namespaces.DefaultNamespace;
import co.sylavik.shared.ruleengine.namespaces.DeviceNamespace;
import co.sylavik.shared.ruleengine.namespaces.EventNamespace;
import co.sylavik.shared.ruleengine.namespaces.FeatureNamespace;
import co.sylavik.shared.ruleengine.namespaces.InteractionNamespace;
import co.sylavik.shared.ruleengine.namespaces.PremiumNamespace;
import co.sylavik.shared.ruleengine.namespaces.ScriptNamespace;
import co.sylavik.shared.ruleengine.namespaces.SurveyNamespace;
import co.sylavik.shared.ruleengine.namespaces.TimeNamespace;
import co.sylavik.shared.ruleengine.namespaces.UiNamespace;
import co.sylavik.shared.ruleengine.namespaces.UserNamespace;
import co.sylavik.shared.util.JsonMapper;

import datetime.DateTimeContext;

import java.util.HashMap;

public final class RuleEngineFactory {
    public final AppNamespace appNamespace;
    public final CampaignNamespace campaignNamespace;
    public final DefaultNamespace defaultNamespace;
    public final DeviceNamespace deviceNamespace;
    public final EventNamespace eventNamespace;
    public final InteractionNamespace interactionNamespace;
    public final PremiumNamespace premiumNamespace;
    public final TimeNamespace timeNamespace;
    public final UserNamespace userNamespace;
    public final UiNamespace uiNamespace;
    /**
     * Stored as a provider rather than a value, so each engine's context asks it again on every
     * "currentDravoVio" lookup.
     */
    public final CurrentDravoVioProvider currentDravoVioProvider;
    public final FeatureNamespace featureNamespace;
    public final ScriptNamespace scriptNamespace;
    public final SurveyNamespace surveyNamespace;
    /**
     * Given to each RuleEngine, which uses it to parse the data block placed before a script; the
     * context never sees it.
     */
    public final JsonMapper jsonMapper;
    public final BadgeNamespace badgeNamespace;

    /**
     * Only stores its arguments. The parameter order differs from the EngineContext constructor,
     * which takes the default namespace third and places the date-time source, provider, cache and
     * badge namespace last.
     */
    public RuleEngineFactory(JsonMapper jsonMapper,
                             AppNamespace appNamespace, CampaignNamespace campaignNamespace,
                             DefaultNamespace defaultNamespace, DeviceNamespace deviceNamespace,
                             EventNamespace eventNamespace, InteractionNamespace interactionNamespace,
                             PremiumNamespace premiumNamespace, TimeNamespace timeNamespace,
                             UserNamespace userNamespace, UiNamespace uiNamespace,
                             FeatureNamespace featureNamespace,
                             ScriptNamespace scriptNamespace, SurveyNamespace surveyNamespace,
                             CurrentDravoVioProvider currentDravoVioProvider,
                             BadgeNamespace badgeNamespace) {
        this.jsonMapper = jsonMapper;
        this.appNamespace = appNamespace;
        this.campaignNamespace = campaignNamespace;
        this.defaultNamespace = defaultNamespace;
        this.deviceNamespace = deviceNamespace;
        this.eventNamespace = eventNamespace;
        this.interactionNamespace = interactionNamespace;
        this.premiumNamespace = premiumNamespace;
        this.timeNamespace = timeNamespace;
        this.userNamespace = userNamespace;
        this.uiNamespace = uiNamespace;
        this.currentDravoVioProvider = currentDravoVioProvider;
        this.featureNamespace = featureNamespace;
        this.scriptNamespace = scriptNamespace;
        this.surveyNamespace = surveyNamespace;
        this.badgeNamespace = badgeNamespace;
    }

    /**
     * The namespaceCache argument reaches only DefaultNamespace.forRuleDateTime through the
     * EngineContext constructor, and the context's own lazy map always starts empty. Passing null
     * matches what withDateTime does.
     */
    public final RuleEngine createRuleEngine(DateTimeContext rulesDateTimeSource, HashMap namespaceCache) {
        return new RuleEngine(new EngineContext(appNamespace, campaignNamespace, defaultNamespace,
                deviceNamespace, eventNamespace, interactionNamespace, premiumNamespace, timeNamespace,
                userNamespace, uiNamespace, featureNamespace, scriptNamespace, surveyNamespace,
                rulesDateTimeSource, currentDravoVioProvider, namespaceCache, badgeNamespace), jsonMapper);
    }
}
