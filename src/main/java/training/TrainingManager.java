package training;

/**
 * A type that app.injection.ActivityComponentImpl (trainingManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class TrainingManager {
}

