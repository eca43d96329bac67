package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Onboarding manager configuration that handles flow,
 * referencing steps inside it with (optional) additional properties
 */
public class OnboardingManagerConfig implements Serializable, Validatable {
    /**
     * Type (String) of the manager to handle flow and UI
     */
    private String type;

    /**
     * Step IDs (array of String) that configure the flow
     */
    private String[] steps;

    /**
     * Additional properties (Map JSON) that configure the flow and UI
     */
    private Map<String, Object> properties; // can be null

    private String id; // can be null

    public OnboardingManagerConfig() {
    }

    /**
     * id stays null on this path. The instance is validated before it is returned.
     */
    public static OnboardingManagerConfig createInstance(String type, String[] steps, Map<String, Object> properties, String label) {
        OnboardingManagerConfig managerConfig = new OnboardingManagerConfig();
        managerConfig.type = type;
        managerConfig.steps = steps;
        managerConfig.properties = properties;
        managerConfig.validate();
        return managerConfig;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String[] getSteps() {
        return steps;
    }

    public String getType() {
        return type;
    }

    /**
     * validate the data, for example if Strings aren't null or empty, it throws exception if they are.
     * It could change the object's state as well, update/clean some values.
     */
    @Override
    public void validate() throws RuntimeException{
        b2_2.D(type, "expected a non-null reference for %s", "type");

        // A null steps array skips both step rules; type is still checked.
        if (steps != null) {
            // Arrays.asList wraps the array without copying, and contains matches step ids
            // exactly.
            List<String> stepArray = Arrays.asList(steps);

            // The expression is false only when both joinFeed and joinFeedAddPost are listed.
            b2_2.x(!(stepArray.contains("joinFeed") && stepArray.contains("joinFeedAddPost")), "Only single feed related step is allowed");
            // Check bottom premium step and its config is present
            boolean hasBottomConfig = stepArray.contains("bottomPremium");

            boolean managerConfigHasBottomConfig = properties != null && properties.containsKey("bottom_premium_config");

            // False only when bottomPremium is listed and properties lack bottom_premium_config.
            // Null properties count as lacking it.
            b2_2.x(!hasBottomConfig || managerConfigHasBottomConfig, " Bottom Premium step requires config");
        }
    }
}
