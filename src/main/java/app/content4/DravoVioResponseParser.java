package app.content4;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Reads the dravoVio (skill track) node, the tips, or one habit from the URL the previous task resolved (ContentApiImpl.queryRemote);
 * {@link #kind} picks the entity.
 */
public final class DravoVioResponseParser implements Continuation2 {
    public final ContentApiImpl api;
    public final int kind;

    public DravoVioResponseParser(ContentApiImpl api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) {
        String url = (String) task.getResult();
        switch (this.kind) {
            case 0:
                return this.api.contentService.getSkillTracks(url);
            case 1:
                return this.api.contentService.getTips(url);
            default:
                return this.api.contentService.getHabit(url);
        }
    }
}
