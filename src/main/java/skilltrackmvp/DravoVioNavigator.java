package skilltrackmvp;

import co.sylavik.shared.data.Dravovio;

import presenter.ScreenNamed;

/**
 * The skill track screen as its presenter sees it: once the track is loaded, its content is shown.
 */
public interface DravoVioNavigator extends ScreenNamed {
    void showTrackContent(Dravovio dravovio);
}
