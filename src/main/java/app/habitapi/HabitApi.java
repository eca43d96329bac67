package app.habitapi;

import app.content.sync.ContentRemoteApi;

/**
 * Where a habit is downloaded from: the content API. A habit missing in the asked language is
 * fetched again in English (app.async.ResultContinuation 14).
 */
public final class HabitApi {
    public final ContentRemoteApi api;

    public HabitApi(ContentRemoteApi api) {
        this.api = api;
    }
}
