package app.content4;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Reads the garviDex node, the ringtones, or one garviDex from the URL the previous task resolved (ContentApiImpl.queryRemote);
 * {@link #kind} picks the entity.
 */
public final class GarviDexResponseParser implements Continuation2 {
    public final ContentApiImpl api;
    public final int kind;

    public GarviDexResponseParser(ContentApiImpl api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) {
        String url = (String) task.getResult();
        switch (this.kind) {
            case 0:
                return this.api.contentService.getGarviDex(url);
            case 1:
                return this.api.contentService.getRingtones(url);
            default:
                return this.api.contentService.getGarviDexById(url);
        }
    }
}
