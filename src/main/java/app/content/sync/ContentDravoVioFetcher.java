package app.content.sync;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;

import app.task.Task;

import java.util.Map;

/**
 * Fetches one skill track, its skills with their levels and goals, from the content the language's
 * skill tracks node holds (ContentRemoteApi.getSkillTracks), the track under its id. A track the
 * language does not have fails with a 404 ApiException, so the sync retries it in English.
 */
public final class ContentDravoVioFetcher implements DravoVioFetcher {
    public final ContentRemoteApi remoteApi;

    public ContentDravoVioFetcher(ContentRemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    @Override
    public final Task fetch(DravoVioFetchParams params) {
        return remoteApi.getSkillTracks(params.lang).onSuccess(task -> {
            Map<String, RemoteDravoVio> tracks = task.getResult();
            RemoteDravoVio track = tracks == null ? null : tracks.get(params.dravoVioId);
            if (track == null) {
                throw new ApiException("No skill track " + params.dravoVioId + " in " + params.lang, 404);
            }
            return track;
        });
    }
}
