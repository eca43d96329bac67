/*
 * Holds one campaign rule item and exposes it through getters: an id, a run limit, entry and exit
 * condition strings and the array of Interaction items it carries. There are no setters or
 * constructor parameters, so the class itself assigns only the limit default.
 */
package co.sylavik.shared.ruleengine;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import objects.ToStringHelper;

public class Campaign implements RuleItem, Validatable {

    private String id;
    private int limit = 1; // Defaults to 1
    private String entryCondition;
    private String exitCondition;
    private Interaction[] interactions;

    @Override
    public String getId() {
        return this.id;
    }

    public String getExitCondition() {
        return exitCondition;
    }

    public int getLimit() {
        return limit;
    }

    public String getEntryCondition() {
        return entryCondition;
    }

    public Interaction[] getInteractions() {
        return interactions;
    }

    /**
     * Lists id, limit and both conditions, but leaves the interactions array out of the text.
     */
    @Override
    public String toString() {
        ToStringHelper.FieldsBuilder builder = new ToStringHelper.FieldsBuilder("Campaign");
        builder.add(id, "id");
        builder.addInt(limit, "limit");
        builder.add(entryCondition, "entryCondition");
        builder.add(exitCondition, "exitCondition");
        return builder.toString();
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.F(id, "id==null");
        b2_2.F(interactions, "interactions==null");
        b2_2.x(interactions.length > 0, "interactions is empty");
    }
}
