/*
 * Answers asynchronously, through a Task, whether challenges are enabled.
 */
package app.challenge2;

import app.task.Task;

public interface ChallengeEnabledProvider {
    Task<Boolean> isChallengeEnabled();
}
