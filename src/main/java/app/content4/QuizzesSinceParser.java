package app.content4;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Reads the quizzes, the training categories or the tts entries changed since {@link #fromTs} from the URL the previous task resolved
 * (ContentApiImpl.queryRemote); {@link #kind} picks the entity.
 */
public final class QuizzesSinceParser implements Continuation2 {
    public final ContentApiImpl api;
    public final long fromTs;
    public final int kind;

    public QuizzesSinceParser(ContentApiImpl api, long fromTs, int kind) {
        this.api = api;
        this.fromTs = fromTs;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) {
        String url = (String) task.getResult();
        switch (this.kind) {
            case 0:
                return this.api.contentService.getQuizzesSince(url, this.fromTs);
            case 1:
                return this.api.contentService.getTrainingCategoriesSince(url, this.fromTs);
            default:
                return this.api.contentService.getTtsSince(url, this.fromTs);
        }
    }
}
