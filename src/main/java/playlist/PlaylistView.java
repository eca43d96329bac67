package playlist;

import presenter.ScreenNamed;

/**
 * A playlist screen; showPlaylist shows its playlist.
 */
public interface PlaylistView extends ScreenNamed {
    void showPlaylist();
}
