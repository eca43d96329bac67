package onboarding;

import java.util.ArrayList;
import java.util.List;

/**
 * An onboarding step's screen as app.store.MultiTaskCallable records its steps: the progress
 * tracker keeps the names of the steps reached, in order.
 */
public class OnboardingStepView {
    public final ProgressTracker progressTracker = new ProgressTracker();

    /** The names of the steps reached, in the order they were recorded. */
    public static final class ProgressTracker {
        public final List<String> recorded = new ArrayList<>();

        public synchronized void record(String name) {
            recorded.add(name);
        }
    }
}
