package co.sylavik.shared.ruleengine;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import java.util.HashMap;
import java.util.Map;

import logging.JexlLogger;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlException;

import app.random.ValueMap;

/**
 * Evaluates JEXL rule expressions against the engine context.
 */

public final class RuleEngine {

    private static final String LOG_TAG = "RuleEngine";
    private static final String DATA_END_MARKER = "\"[END OF DATA]\";";
    public final JexlContext context;
    /**
     * strict(true) and silent(false) make unknown variables and script errors throw rather than
     * quietly yield null.
     */
    // The rules read the app's own objects (triggeredEvent, the namespaces): JEXL 3.3+ denies
    // those unless permitted, as JEXL up to 3.2 did by default.
    public final JexlEngine jexlEngine = new JexlBuilder().permissions(org.apache.commons.jexl3.introspection.JexlPermissions.UNRESTRICTED)
            .strict(true).silent(false).logger(new JexlLogger(LOG_TAG, 1, 0)).create();
    public final JsonMapper jsonMapper;

    public RuleEngine(EngineContext context, JsonMapper jsonMapper) {
        this.context = context;
        this.jsonMapper = jsonMapper;
    }

    /**
     * Exposes the event to the script under the variable name "triggeredEvent".
     */
    /**
     * Drops, with a log, the campaigns that fail their own validation.
     */
    public final void applyCampaignRules(java.util.ArrayList<Campaign> campaigns) {
        dropInvalid(campaigns);
    }

    /**
     * Drops, with a log, the interactions that fail their own validation.
     */
    public final void applyInteractionRules(java.util.ArrayList<Interaction> interactions) {
        dropInvalid(interactions);
    }

    private static void dropInvalid(java.util.ArrayList<? extends co.sylavik.shared.data.Validatable> items) {
        java.util.Iterator<? extends co.sylavik.shared.data.Validatable> iterator = items.iterator();
        while (iterator.hasNext()) {
            co.sylavik.shared.data.Validatable item = iterator.next();
            try {
                item.validate();
            } catch (RuntimeException e) {
                Ln.w(LOG_TAG, e, "Dropping invalid rule item " + item);
                iterator.remove();
            }
        }
    }

    public final boolean evaluateEvent(String expression, TriggeredEvent event) {
        final Map<String, Object> args = new HashMap<>();
        args.put(TriggeredEvent.VARIABLE_NAME, event);
        return evaluate(expression, new ValueMap(args));
    }

    /**
     * The literals "true" and "false", in any case, are answered directly without running JEXL.
     * Any other result that is not a Boolean, including null, raises EvaluationException.
     */
    public final boolean evaluate(String expression, ValueMap args) {
        boolean isTrue = "true".equalsIgnoreCase(expression);
        boolean isFalse = "false".equalsIgnoreCase(expression);
        if (isTrue || isFalse) return Boolean.valueOf(expression);

        Object result = executeScript(expression, args, context);
        if (result instanceof Boolean) {
            return (Boolean) result;
        } else {
            throw new EvaluationException("RuleEngine evaluate returned wrongly: " + result);
        }
    }

    public final Object evaluateRaw(String expression, TriggeredEvent event) {
        final Map<String, Object> args = new HashMap<>();
        args.put(TriggeredEvent.VARIABLE_NAME, event);
        return executeScript(expression, new ValueMap(args), context);
    }

    /**
     * Runs the interaction's action script. The script sees the triggering event under
     * "triggeredEvent" and each of the interaction's context objects under its own name. True once
     * the script ran; a failing script throws.
     */
    public final boolean executeInteraction(Interaction interaction, TriggeredEvent event) {
        final Map<String, Object> args = new HashMap<>();
        if (interaction.getContext() != null) {
            args.putAll(interaction.getContext());
        }
        args.put(TriggeredEvent.VARIABLE_NAME, event);
        executeScript(interaction.getAction(), new ValueMap(args), context);
        return true;
    }

    public final Object executeScript(String expression, ValueMap args, JexlContext jexlContext) {
        try {
            // The data block, if any, comes before the end marker and the script after it
            final int endOfDataMarkerIndex = expression.indexOf(DATA_END_MARKER);
            final ScriptSource scriptSource;
            if (endOfDataMarkerIndex != -1) {
                final String data = expression.substring(0, endOfDataMarkerIndex);
                final String script = expression.substring(endOfDataMarkerIndex + DATA_END_MARKER.length());
                scriptSource = new ScriptSource(
                        script,
                        data
                );
            } else {
                scriptSource = new ScriptSource(
                        expression,
                        null
                );
            }
            final String script = scriptSource.script;
            if (scriptSource.data != null) {
                args = injectData(scriptSource.data, args);
            }

            // Logs at most the first 1000 characters of the script, with an ellipsis after them.
            Ln.v(LOG_TAG, "Executing script:\n[%s]\nwith args:\n[%s]", script.length() > 1000 ?
                    script.substring(0, 1000) + "…" : script, args.toString());
            Map<String, Object> map = args.values;
            // Script parameter names and call arguments come from the keySet and values of the
            // same map. They therefore line up by position, and the map must not change between
            // the two calls.
            return jexlEngine.createScript(script, map.keySet().toArray(new String[map.size()])).execute(jexlContext, map.values().toArray(new Object[map.size()]));
        } catch (JexlException e) {
            try {
                // Reading the message may itself throw
                //noinspection ConstantConditions
                e.getMessage();
            } catch (Exception ce) {
                // Wrap the failure so that a readable JexlException is thrown
                e = new JexlException(e.getInfo(), ce.getMessage(), ce);
            }
            throw e;
        }
    }

    /**
     * Takes the text after the first '=' up to the last '}', e.g. `data = {"a":1};` becomes
     * `{"a":1}`. The parsed map is stored under "data" in the args map itself. With no '=' or
     * unparsable JSON, the error is logged and args is returned without data.
     */
    public final ValueMap injectData(String data, ValueMap args) {
        final String dataJSON;
        // Parse the data removing assignation "data = {...};
        final int eq = data.indexOf("=");
        if (eq != -1) {
            final String rawJSON = data.substring(eq + 1).trim();
            final int closeBracket = rawJSON.lastIndexOf("}");
            if (closeBracket != -1) {
                // We add one to maintain the "}" in the string
                dataJSON = rawJSON.substring(0, closeBracket + 1);
            } else {
                dataJSON = rawJSON;
            }
        } else {
            Ln.e(LOG_TAG, "Wrong data format in script");
            return args;
        }
        try {
            final Map<String, Object> deserializeData = jsonMapper.fromJson(dataJSON, Map.class);
            final HashMap<String, Object> merged = new HashMap<>();
            final Map<String, Object> values = args.values;
            values.put("data", deserializeData);
            return new ValueMap(values);
        } catch (JSONStructureException | JSONValidationException e) {
            Ln.e(LOG_TAG, e, "Failed to deserialize data from script");
        }
        return args;
    }

    public static final class ScriptSource {
        public final String script;
        public final String data;

        public ScriptSource(String script, String data) {
            this.script = script;
            this.data = data;
        }
    }

    public static class EvaluationException extends RuntimeException {
        EvaluationException(String m) {
            super(m);
        }
    }
}
