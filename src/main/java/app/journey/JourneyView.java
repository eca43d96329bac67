/*
 * View contract for showing journey progress for a Dravovio with its levels and progress, or for
 * hiding it.
 */
package app.journey;

import co.sylavik.shared.data.Dravovio;

import java.util.List;

import app.dravovio.progress.DravoVioProgress;

import presenter.ScreenNamed;

public interface JourneyView extends ScreenNamed {

    void showJourneyProgress(Dravovio dravoVio, List levels, DravoVioProgress dravoVioProgress);

    void hideJourneyProgress();
}
