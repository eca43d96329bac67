package tutorial.progress;

/** Where a tutorial stands: the step it is on (MultiTaskHandler reads it before reporting the step's result). */
public interface TutorialProgress {
    Object getStep();
}
