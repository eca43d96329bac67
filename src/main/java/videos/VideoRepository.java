package videos;

import co.sylavik.app.data.source.remote.VideosService;

/**
 * Built by app.factories.AppServiceFactory (case 8) from the videos service; no line of the
 * program calls a member of it yet.
 */
public final class VideoRepository {
    public final VideosService videosService;

    public VideoRepository(VideosService videosService) {
        this.videosService = videosService;
    }
}
