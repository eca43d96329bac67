/*
 * Checks how Onboarding.createInstance vets a flow before it is used: its steps, the manager
 * config that lists them, and the optional logic for each step. Helpers build an end step, a
 * manager config from step names and an empty action list for one step. assertFails calls
 * createInstance and requires that exact exception class. The same step type may repeat when the
 * step ids differ. Duplicate or null ids, a missing title, duplicate logic and a null manager
 * config reject the flow. The manager config also refuses bad step lists when it is created.
 */
package co.sylavik.shared.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The onboarding flow from remote config is checked before the user is walked through it. */
public class OnboardingTest {

    /**
     * All arguments but the id are fixed, so two end steps differ only by step id. The second
     * argument is the title, which the untitled case below sets to null.
     */
    private static OnboardingStep end(String stepId) {
        return OnboardingStepEnd.createInstance(stepId, "Done", "a", "b", "c", "Start", null, null, null);
    }

    private static OnboardingManagerConfig manager(String... steps) {
        return OnboardingManagerConfig.createInstance("default", steps, null, null);
    }

    private static OnboardingStepActions logic(String stepId) {
        return OnboardingStepActions.create(stepId, Collections.emptyList());
    }

    @Test
    public void repeatedStepTypesAreToldApartByTheirStepIds() {
        Onboarding onboarding = Onboarding.createInstance("journey", "first",
                Arrays.asList(end("end1"), end("end2")), manager("end1", "end2"), null);
        assertEquals(2, onboarding.getSteps().size());
        // Passing null for the logic gives an empty list, not null.
        assertTrue(onboarding.getLogic().isEmpty());

        // A step id used twice fails with IllegalArgumentException. A null id fails with
        // NullPointerException instead.
        assertFails(IllegalArgumentException.class,
                Arrays.asList(end("same"), end("same")), manager(), null);
        assertFails(NullPointerException.class,
                Arrays.asList(end("end1"), end(null)), manager(), null);
    }

    @Test
    public void invalidStepsLogicOrManagerConfigRejectTheOnboarding() {
        OnboardingStep untitled = OnboardingStepEnd.createInstance("end", null, "a", "b", "c", "Start", null, null, null);
        assertFails(NullPointerException.class, Collections.singletonList(untitled), manager(), null);
        // Logic is keyed by step id too: two entries for "end" fail with IllegalStateException.
        assertFails(IllegalStateException.class, Collections.singletonList(end("end")), manager(),
                Arrays.asList(logic("end"), logic("end")));
        assertFails(NullPointerException.class, Collections.singletonList(end("end")), null, null);

        // The manager config is checked on its own creation. The two feed steps together are
        // refused. "bottomPremium" is accepted only when the map holds "bottom_premium_config".
        try {
            manager("joinFeed", "joinFeedAddPost");
            fail("only one feed step is allowed");
        } catch (IllegalArgumentException expected) {
        }
        try {
            manager("bottomPremium");
            fail("the bottom premium step needs its config");
        } catch (IllegalArgumentException expected) {
        }
        OnboardingManagerConfig.createInstance("default", new String[] {"bottomPremium"},
                Collections.singletonMap("bottom_premium_config", new Object()), null);
    }

    private static void assertFails(Class<? extends RuntimeException> expected, List<OnboardingStep> steps,
            OnboardingManagerConfig managerConfig, List<OnboardingStepActions> logic) {
        try {
            Onboarding.createInstance("journey", "id", steps, managerConfig, logic);
            fail("expected " + expected.getSimpleName());
        } catch (RuntimeException e) {
            // Classes are compared with equals, so a subclass of the expected exception still
            // fails the test.
            assertEquals(expected, e.getClass());
        }
    }
}
