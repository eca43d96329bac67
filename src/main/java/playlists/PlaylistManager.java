package playlists;

/**
 * A type that app.injection.ActivityComponentImpl (playlistManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class PlaylistManager {
}

