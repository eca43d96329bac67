/*
 * Serves as the JEXL context and namespace resolver for rule expressions. get maps each variable
 * name a rule uses to one of the objects handed to the constructor. resolveNamespace hands back
 * the same DefaultNamespace.Contextual for every namespace prefix. The campaign, app, event and
 * script namespaces are built on first lookup from the date-time source and kept in a per-instance
 * map, while the rest are returned as given. withDateTime copies every namespace into a new
 * context bound to another date-time, with a fresh map of its own. set discards writes and has
 * answers false for every name.
 */
package co.sylavik.shared.ruleengine;

import app.time.Clock2;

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

import datetime.DateTimeContext;
import datetime.DateTimeOverride;

import java.util.HashMap;

import org.apache.commons.jexl3.JexlContext;

final public class EngineContext implements JexlContext, JexlContext.NamespaceResolver {

    /**
     * Created empty in each constructor call and filled only by get; it is not the cache argument
     * of the constructor, which goes to the default namespace instead.
     */
    public final HashMap namespaceCache;
    /**
     * Shared by all four lazily built namespaces and by the default namespace, so one context
     * evaluates every expression against a single date-time.
     */
    public final DateTimeContext dateTimeSource;

    public final AppNamespace appNamespace;
    public final CampaignNamespace campaignNamespace;
    public final DeviceNamespace deviceNamespace;
    public final EventNamespace eventNamespace;
    public final InteractionNamespace interactionNamespace;
    public final PremiumNamespace premiumNamespace;
    public final TimeNamespace timeNamespace;
    public final UserNamespace userNamespace;
    public final UiNamespace uiNamespace;
    public final CurrentDravoVioProvider currentDravoVioProvider;
    public final FeatureNamespace featureNamespace;
    public final ScriptNamespace scriptNamespace;
    public final SurveyNamespace surveyNamespace;
    public final BadgeNamespace badgeNamespace;

    /**
     * Built once per context from the default namespace, the date-time source and the caller's
     * cache, and then returned for every namespace name.
     */
    public final DefaultNamespace.Contextual resolvedNamespace;
    public final DefaultNamespace defaultNamespace;

    public EngineContext(AppNamespace appNamespace, CampaignNamespace campaignNamespace,
                  DefaultNamespace defaultNamespace, DeviceNamespace deviceNamespace,
                  EventNamespace eventNamespace, InteractionNamespace interactionNamespace,
                  PremiumNamespace premiumNamespace, TimeNamespace timeNamespace,
                  UserNamespace userNamespace, UiNamespace uiNamespace,
                  FeatureNamespace featureNamespace,
                  ScriptNamespace scriptNamespace, SurveyNamespace surveyNamespace,
                  DateTimeContext dateTimeSource, CurrentDravoVioProvider currentDravoVioProvider, HashMap cache, BadgeNamespace badgeNamespace) {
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
        this.namespaceCache = new HashMap();
        this.dateTimeSource = dateTimeSource;
        // The cache passed in is used only here; it is null when the context comes from
        // withDateTime.
        this.resolvedNamespace = defaultNamespace.forRuleDateTime(dateTimeSource, cache);
    }

    /**
     * Leaves this context unchanged and returns a new one that uses the override as its date-time
     * source. It passes null as the default-namespace cache, and the new instance starts with an
     * empty lazy map, so namespaces already built here are not carried over.
     */
    public final EngineContext withDateTime(DateTimeOverride dateTime) {
        return new EngineContext(appNamespace, campaignNamespace,
                defaultNamespace, deviceNamespace,
                eventNamespace, interactionNamespace,
                premiumNamespace, timeNamespace,
                userNamespace, uiNamespace,
                featureNamespace, scriptNamespace,
                surveyNamespace, dateTime, currentDravoVioProvider, null, badgeNamespace);
    }

    /**
     * The name is ignored, so any prefix written in an expression resolves to the same contextual
     * default namespace.
     */
    @Override
    public Object resolveNamespace(String name) {
        return resolvedNamespace;
    }

    /**
     * Names not listed fall through to null. "now" asks Clock2 for a fresh reading on every
     * lookup, and "currentDravoVio" asks the provider each time, so neither value is cached.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "time":
                return timeNamespace;
            case "campaign":
            case "app":
            case "event":
            case "script":
                // These namespaces are created lazily and cached per context
                Object namespace = namespaceCache.get(name);
                if (namespace == null) {
                    switch (name) {
                        case "campaign":
                            namespace = campaignNamespace.forRuleDateTime(dateTimeSource);
                            break;
                        case "app":
                            namespace = appNamespace.forRuleDateTime(dateTimeSource);
                            break;
                        case "event":
                            namespace = eventNamespace.forRuleDateTime(dateTimeSource);
                            break;
                        case "script":
                            namespace = scriptNamespace.forRuleDateTime(dateTimeSource);
                            break;
                    }
                    // A factory that returns null leaves nothing stored, so the next lookup of
                    // that name tries to build it again.
                    if (namespace != null) {
                        namespaceCache.put(name, namespace);
                    }
                }
                return namespace;
            case "now":
                return Clock2.now();
            case "user":
                return userNamespace;
            case "device":
                return deviceNamespace;
            case "interaction":
                return interactionNamespace;
            case "currentPlan":
                return premiumNamespace;
            case "ui":
                return uiNamespace;
            case "currentDravoVio":
                return currentDravoVioProvider.getCurrentDravoVio();
            case "feature":
                return featureNamespace;
            case "survey":
                return surveyNamespace;
            case "badge":
                return badgeNamespace;
        }
        return null;
    }

    /**
     * Intentionally empty: assignments that scripts make through this context are dropped rather
     * than stored.
     */
    @Override
    public void set(String name, Object value) {

    }

    /**
     * Answers false even for names that get resolves.
     */
    @Override
    public boolean has(String name) {
        return false;
    }
}
