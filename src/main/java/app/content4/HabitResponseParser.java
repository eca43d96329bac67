package app.content4;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Reads the habits, the tts entries, one training, or the training steps from the URL the previous task resolved (ContentApiImpl.queryRemote);
 * {@link #kind} picks the entity.
 */
public final class HabitResponseParser implements Continuation2 {
    public final ContentApiImpl api;
    public final int kind;

    public HabitResponseParser(ContentApiImpl api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) {
        String url = (String) task.getResult();
        switch (this.kind) {
            case 0:
                return this.api.contentService.getHabits(url);
            case 1:
                return this.api.contentService.getTts(url);
            case 2:
                return this.api.contentService.getTraining(url);
            default:
                return this.api.contentService.getTrainingSteps(url);
        }
    }
}
