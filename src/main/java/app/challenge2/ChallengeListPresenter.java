/*
 * Loads the challenge list for a ChallengeView and shows one of three results: the grouped list
 * with its header, an empty state, or one challenge as a preview. Both loads go through
 * getChallengeList, which shows the paywall and yields an empty list when paywallEnabled is set
 * and the "challenges" flag is off, and otherwise asks the use case. While a view is attached, a
 * "challenges" feature listener reloads the list.
 */
package app.challenge2;

import app.challenge5.ChallengeGroup;
import app.challenge5.ChallengeList;
import app.challenge5.ChallengeListData;
import app.paywall.Paywall;
import app.task.Task;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public final class ChallengeListPresenter extends ChallengeBasePresenter {

    public final Feature feature;
    public final Paywall paywall;
    public final boolean paywallEnabled;
    public final GetChallengeListUseCase challengeListUseCase;
    /**
     * Registered only between onViewAttached and onViewDetached; each match reruns loadChallenges,
     * which re-reads the view and skips it when detached.
     */
    public final Feature.NamedFeatureListener challengeListener
            = new Feature.NamedFeatureListener("challenges") {
        @Override
        public final void onMatched() {
            loadChallenges();
        }
    };

    public ChallengeListPresenter(Feature feature,
                                  Paywall paywall,
                                  GetChallengeListUseCase challengeListUseCase,
                                  boolean paywallEnabled) {
        this.feature = feature;
        this.paywall = paywall;
        this.paywallEnabled = paywallEnabled;
        this.challengeListUseCase = challengeListUseCase;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public final void loadChallenges() {

        // Both callbacks fetch the view when they run, because the Task can finish after the view
        // has been detached.
        getChallengeList()
                .subscribe(
                        challengeList -> {
                            ChallengeView view = getView();
                            if (view == null) {
                                return;
                            }
                            // A null list and an empty group list both lead to the empty state, as
                            // a failure does.
                            if (challengeList == null || challengeList.getChallengeGroups().isEmpty()) {
                                view.showEmptyState();
                                return;
                            }
                            view.showChallengeList(challengeList.getChallengeGroups(),
                                    challengeList.getChallengeListHeader());
                        },
                        error -> {
                            ChallengeView view = getView();

                            if (view != null) {
                                view.showEmptyState();
                            }
                        });
    }


    @Override
    public final void loadChallengePreview() {

        // Flattens every group's challenges into one list in group order, so the last element is
        // the last challenge of the last group.
        getChallengeList().map(
                challengeList -> {
                    List<Dravovio> challengeTracks = new ArrayList<>();

                    // Unlike loadChallenges, this tolerates a null group list and yields no tracks
                    // for it.
                    if (challengeList != null && challengeList.getChallengeGroups() != null) {
                        for (ChallengeGroup challengeGroup : challengeList.getChallengeGroups()) {
                            challengeTracks.addAll(challengeGroup.getChallenges());
                        }
                    }

                    return challengeTracks;
                }
        ).subscribe(
                challengeTracks -> {
                    // An empty flattened list shows nothing, and a failure is only logged, so the
                    // view is not told either way.
                    if (!challengeTracks.isEmpty() && getView() != null) {
                        //Show last challenge
                        getView().showChallenge(challengeTracks.get(challengeTracks.size() - 1));
                    }
                },
                error -> {
                    Timber.e(error, "getChallengeList failed in loadChallengePreview");
                });

    }

    /**
     * With paywallEnabled false the flag is never evaluated and the use case is always called.
     */
    public final Task<ChallengeList> getChallengeList() {
        //Return an empty list of challenges, if challenges aren't enabled, but show a paywall screen
        if (paywallEnabled && !feature.evaluateFlag("challenges")) {
            paywall.show();
            List<ChallengeGroup> challengeGroups = Collections.emptyList();
            return Task.forResult(new ChallengeListData(challengeGroups, null));
        }
        return challengeListUseCase.fetchChallenges();
    }

    @Override
    public final Task<Boolean> isChallengeEnabled() {
        // Skips both the paywall and the flag; a null list or zero groups gives false, while one
        // group gives true.
        return challengeListUseCase.fetchChallenges()
                .map(challengeList -> challengeList != null && !challengeList.getChallengeGroups().isEmpty());
    }

    @Override
    public final void onViewAttached(ChallengeView view) {
        feature.addListener(challengeListener);
    }

    @Override
    public final void onViewDetached(ChallengeView view) {
        feature.removeListener(challengeListener);
    }
}
