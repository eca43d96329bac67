package ritual;

import co.sylavik.shared.data.Ritual;

import java.util.List;

import presenter.ScreenNamed;

import app.session2.SessionItems;

/**
 * The view side of the ritual screen, with one callback for content and one for error.
 */
public interface RitualView extends ScreenNamed {
    void showRitualContent(Ritual ritual, List<SessionItems> list);

    void showRitualError();

    /** The ritual has a streak to show (config.TransformWork calls it when either count is nonzero). */
    void showStats();
}
