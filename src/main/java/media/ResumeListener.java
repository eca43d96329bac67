package media;

/**
 * Told when a suspended media step has finished, so the code waiting on it can resume
 * (SuspendResumeCallback resumes its coroutine).
 */
public interface ResumeListener {
    void onFinished(ResumeEvent event);
}
