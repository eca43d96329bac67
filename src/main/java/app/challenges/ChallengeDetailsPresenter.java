package app.challenges;

import presenter.BasePresenter;

/**
 * The challenge details screen's presenter (app.camera2.DispatchingCallback's challenge save posts
 * its view action through it).
 */
public class ChallengeDetailsPresenter extends BasePresenter<ChallengeDetailsView> {
}
