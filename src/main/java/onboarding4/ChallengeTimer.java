/*
 * Contract for an onboarding step timer, exposing its start time, timeout, progress percent,
 * cancellation token source and stopped and timed-out flags.
 */
package onboarding4;

import app.task.CancellationTokenSource;

public interface ChallengeTimer {
    long getStartTime();

    int getTimeoutSeconds();

    int getProgressPercent();

    CancellationTokenSource getTimer();

    boolean isStopped();

    void start(boolean autoRestart, Integer warningSeconds, Integer timeoutSeconds);

    void updateProgress();

    boolean isTimedOut();

    void stop();
}
