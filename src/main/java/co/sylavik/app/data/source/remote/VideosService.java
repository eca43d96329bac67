package co.sylavik.app.data.source.remote;

/**
 * The videos API videos.VideoRepository is made with (app.factories.AppServiceFactory, case 8); no
 * line of the program calls a member of it yet.
 */
public interface VideosService {
}
