package app.postlist;

/**
 * What FeedItemMapper is handed besides its services: the helper it reads some labels' context
 * from (the CameraX lifecycle stand-in SwitchingProvider builds from the context).
 */
public interface Host {
}
