/*
 * Holds one interaction of a campaign: its id, run limit, priority, JEXL condition and exclusion
 * condition, action script, per-action context objects, delay, and whether a delay is allowed. The
 * no-argument constructor keeps the field defaults (limit 1, priority Integer.MAX_VALUE, delay
 * permitted) for values assigned elsewhere, and the full constructor sets all nine fields. equals
 * and hashCode cover every field, and the context map is hashed through the JSON text of each
 * value. validate checks the id and, when the action text mentions one of seven post or schedule
 * action names, the context.
 */
package co.sylavik.shared.ruleengine;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.util.Map;

import org.json.JSONObject;

import objects.ToStringHelper;

public class Interaction implements RuleItem, Validatable {

    protected String id;
    private int limit = 1; // Default to 1 if not specified
    /**
     * Integer.MAX_VALUE is used when no priority is given.
     */
    private int priority = Integer.MAX_VALUE;
    private String condition;
    private String action; /* example - schedulePN */
    /**
     * Maps a name to a JSON object; the rule engine passes each entry to the action script as a
     * variable under that name.
     */
    private Map<String, JSONObject> context;
    private String delay;
    private String exclusionCondition;
    private boolean isDelayPermitted = true;

    public Interaction() {
    }

    public Interaction(String id,
                       int limit,
                       int priority,
                       String condition,
                       String action,
                       Map<String, JSONObject> context,
                       String delay,
                       String exclusionCondition,
                       boolean isDelayPermitted) {
        this.id = id;
        this.limit = limit;
        this.priority = priority;
        this.condition = condition;
        this.action = action;
        this.context = context;
        this.delay = delay;
        this.exclusionCondition = exclusionCondition;
        this.isDelayPermitted = isDelayPermitted;
    }

    /**
     * @return the corresponding action
     */
    public String getAction() {
        return action;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * @return the number of times an interaction can be executed
     */
    public int getLimit() {
        return limit;
    }

    /**
     * @return the priority of the interaction
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @return the condition, a JEXL expression
     */
    public String getCondition() {
        return condition;
    }

    /**
     * @return the context specific to the interaction action
     */
    public Map<String, JSONObject> getContext() {
        return context;
    }

    /**
     * @return the delay of the interaction
     */
    public String getDelay() {
        return delay;
    }

    /**
     * @return the exclusion condition, a JEXL expression
     */
    public String getExclusionCondition() {
        return exclusionCondition;
    }

    /**
     * @return true if the interaction has no specified limit
     */
    public boolean isInfinite() {
        // A limit of 0 means unlimited. The default is 1, so only an explicit 0 makes an
        // interaction infinite.
        return limit == 0;
    }

    /**
     * @return true if delay is permitted for this interaction
     */
    public boolean isDelayPermitted() {
        return isDelayPermitted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Interaction that = (Interaction) o;

        if (limit != that.limit) return false;
        if (priority != that.priority) return false;
        if (isDelayPermitted != that.isDelayPermitted) return false;
        // Both equals and hashCode assume a non-null id; a null id in this instance throws
        // NullPointerException.
        if (!id.equals(that.id)) return false;
        if (condition != null ? !condition.equals(that.condition) : that.condition != null)
            return false;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        if (delay != null ? !delay.equals(that.delay) : that.delay != null) return false;
        return exclusionCondition != null ? exclusionCondition.equals(that.exclusionCondition) : that.exclusionCondition == null;

    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + limit;
        result = 31 * result + priority;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + getContextHashCode();
        result = 31 * result + (delay != null ? delay.hashCode() : 0);
        result = 31 * result + (exclusionCondition != null ? exclusionCondition.hashCode() : 0);
        result = 31 * result + (isDelayPermitted ? 1 : 0);
        return result;
    }

    /**
     * Starts at 1 and, for each entry in map iteration order, multiplies by 31 and adds the key
     * hash, then multiplies by 31 and adds the hash of the value's toString text. For example, a
     * single entry with key hash k and text hash v gives 31 * (31 + k) + v.
     */
    private int getContextHashCode() {
        if (context == null) {
            return 0;
        }
        int hashCode = 1;
        for (Map.Entry<String, JSONObject> entry : context.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue().toString();
            hashCode = 31 * hashCode + (key == null ? 0 : key.hashCode());
            hashCode = 31 * hashCode + (value == null ? 0 : value.hashCode());
        }
        return hashCode;
    }

    @Override
    public String toString() {
        ToStringHelper.FieldsBuilder builder = new ToStringHelper.FieldsBuilder("Interaction");
        builder.add(id, "id");
        builder.addInt(limit, "limit");
        builder.addInt(priority, "priority");
        builder.add(condition, "condition");
        builder.add(action, "action");
        builder.add(context, "context");
        builder.add(delay, "delay");
        // Passed as text through String.valueOf.
        builder.addString(String.valueOf(isDelayPermitted), "isDelayPermitted");
        builder.add(exclusionCondition, "exclusionCondition");
        return builder.toString();
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.F(id, "id==null");

        // Uses contains rather than equality, so any action script whose text includes one of
        // these names anywhere also falls under the context check.
        final boolean actionWithMandatoryContext = b2_2.t0(action)
                && (action.contains("postCard")
                || action.contains("postFlatCard")
                || action.contains("postInter")
                || action.contains("postPN")
                || action.contains("postCardIfNotExist")
                || action.contains("schedulePN")
                || action.contains("showTabTooltip"));
        if (actionWithMandatoryContext) {
            b2_2.F(context, "Context missing for the mandatory action: " + action);
        }
    }

}
