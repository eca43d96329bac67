package onboarding4;

import app.async.TaskContinuation2;
import app.sections.model.ProfileTask;
import app.task.CancellationTokenSource;
import app.task.Task2;

import java.util.concurrent.TimeUnit;

public final class ChallengeTimerImpl implements ChallengeTimer {

    public final OnboardingStateStore timerSettings;
    public long startTime = 0;
    public int timeoutSeconds;
    public int progressPercent = 0;
    public int warningSeconds;
    public boolean warningReached;
    public boolean timedOut;
    public boolean autoRestart;
    public boolean stopped;

    /**
     * The token source of the current run. Before the first start it is an uncancelled one, so
     * a journey download that starts before any step shows (OnboardingPresenter.startJourneyDownload)
     * runs with it.
     */
    public CancellationTokenSource timer = new CancellationTokenSource();

    public ChallengeTimerImpl(OnboardingStateStore timerSettings) {
        this.timerSettings = timerSettings;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    @Override
    public int getProgressPercent() {
        return progressPercent;
    }

    @Override
    public CancellationTokenSource getTimer() {
        return timer;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void updateProgress() {
        // While on a loading step after the warning, progress grows by 5 per call, up to 100,
        // instead of following the time curve.
        if (timerSettings.isLoadingStep() && warningReached) {
            progressPercent = Math.min(progressPercent + 5, 100);
        } else {
            // Exponential ease-out from 0 to 100 percent over the timeout
            long totalTimeMils = TimeUnit.SECONDS.toMillis(timeoutSeconds);
            double x = System.currentTimeMillis() - startTime;
            double result = 0;
            if (x >= totalTimeMils) {
                result += totalTimeMils;
            } else {
                // progress = 1 - 2^(-10·elapsed/timeout). With a 10 s timeout and 5 s elapsed that
                // is 1 - 2^-5 ≈ 0.969, so 96 percent. At or past the timeout it is exactly 100.
                result += (-Math.pow(2, (x * -10 / totalTimeMils)) + 1) * totalTimeMils;
            }
            progressPercent = (int) (result / totalTimeMils * 100);
        }
    }

    @Override
    public boolean isTimedOut() {
        return timedOut;
    }

    @Override
    public void start(boolean autoRestart, Integer warningSeconds, Integer timeoutSeconds) {
        this.autoRestart = autoRestart;
        // Defaults are a warning after 4 s and a timeout after 10 s.
        this.warningSeconds = warningSeconds != null ? warningSeconds : 4;
        this.timeoutSeconds = timeoutSeconds != null ? timeoutSeconds : 10;
        // Each start replaces timer and resets every state field, so the same instance can be
        // started again.
        startTime = System.currentTimeMillis();
        timer = new CancellationTokenSource();
        warningReached = false;

        // Each flag is reset just before its delayed callback is scheduled.
        Task2.delay(this.warningSeconds * 1000L).continueWith(new TaskContinuation2(this, 26));

        timedOut = false;
        Task2.delay(this.timeoutSeconds * 1000L).continueWith(new ProfileTask(this, 11));
        stopped = false;
        progressPercent = 0;
    }

    @Override
    public void stop() {
        // Only sets the flag and zeroes progress. The timer and the timeout state are left as they
        // are.
        stopped = true;
        progressPercent = 0;
    }
}
