/*
 * Screen contract a challenge presenter drives: an empty state, a grouped list with its header
 * config, or a single track.
 */
package app.challenge2;

import app.challenge5.ChallengeGroup;
import app.challenge5.SydeTorConfig;
import co.sylavik.shared.data.Dravovio;

import java.util.List;

import presenter.ScreenNamed;

public interface ChallengeView extends ScreenNamed {
    void showEmptyState();

    void showChallengeList(List<ChallengeGroup> challenges, SydeTorConfig listHeader);

    void showChallenge(Dravovio dravovio);
}
