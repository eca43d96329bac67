package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.util.Map;

import org.json.JSONObject;

/**
 * Run a script.
 */
public class OnboardingActionScript extends OnboardingAction {

    public static final String LABEL = "script";

    private String button;
    /**
     * Script's name to be run
     */
    private String script = "";
    private Map<String, JSONObject> context;

    @Override
    public String getType() {
        return LABEL;
    }

    /**
     * Always null, so a script action never carries a condition, whatever the base class returns.
     */
    @Override
    public String getCondition() {
        return null;
    }

    public String getButton() {
        return button;
    }

    public String getScript() {
        return script;
    }

    public Map<String, JSONObject> getContext() {
        return context;
    }

    /**
     * validate the data, for example if Strings aren't null or empty, it throws exception if they are.
     * It could change the object's state as well, update/clean some values.
     */
    @Override
    public void validate() throws RuntimeException{
        // Only script is checked; button and context may stay null.
        b2_2.D(script, "expected a non-null reference for %s", "script");
    }

}
