package app.content4;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Reads the quizzes, the trainings, the training categories, or the background music from the URL the previous task resolved (ContentApiImpl.queryRemote);
 * {@link #kind} picks the entity.
 */
public final class QuizResponseParser implements Continuation2 {
    public final ContentApiImpl api;
    public final int kind;

    public QuizResponseParser(ContentApiImpl api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) {
        String url = (String) task.getResult();
        switch (this.kind) {
            case 0:
                return this.api.contentService.getQuizzes(url);
            case 1:
                return this.api.contentService.getTrainings(url);
            case 2:
                return this.api.contentService.getTrainingCategories(url);
            default:
                return this.api.contentService.getBackgroundMusic(url);
        }
    }
}
