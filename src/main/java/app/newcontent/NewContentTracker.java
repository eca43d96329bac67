/*
 * refreshSnapshot copies the current id sets from the training, GarviDex and challenge
 * repositories into the three snapshot fields. checkForNewContent then reads the repositories
 * again and reports kinds of content as analytics events. Training and GarviDex ids are each
 * tested with a NewContentPredicate holding this tracker, while challenge ids are compared against
 * journeyNames. checkForNewContent assigns none of the snapshot fields, so the snapshot stays as
 * it was until refreshSnapshot runs again.
 */
package app.newcontent;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.repository.AppComponent;
import app.repository.ChallengeRepository;
import app.repository.GarviDexDao;
import app.repository.TrainingRepository;

import com.google.common.collect.x2_2;

import java.util.HashSet;

import predicates.ContentTypePredicate;

/**
 * Sends one "New Content Added" event per content type whose current ids differ from the snapshot
 * that refreshSnapshot stored. Events go out in a fixed order: Training, GarviDex,
 * Challenge, Journey.
 */
public final class NewContentTracker {

    public final AnalyticsTracker analytics;
    public final TrainingRepository trainingRepo;
    public final ChallengeRepository challengeRepo;
    public final GarviDexDao coachingRepo;
    /**
     * trainingNames, journeyNames and garviDexNames stay null until refreshSnapshot first runs.
     */
    public HashSet trainingNames;
    public HashSet journeyNames;
    public HashSet garviDexNames;

    /**
     * The three repositories are taken from appComponent once, so every later check queries these
     * same instances.
     */
    public NewContentTracker(AppComponent appComponent, AnalyticsTracker analytics) {
        trainingRepo = appComponent.getTrainingRepository();
        challengeRepo = appComponent.getChallengeRepository();
        coachingRepo = appComponent.getGarviDexDao();
        this.analytics = analytics;
    }

    public final void checkForNewContent() {
        if (trainingRepo.loadUids().stream().anyMatch(new NewContentPredicate(this, 1))) {
            sendContentAdded("Training");
        }

        if (coachingRepo.getAllIds().stream().anyMatch(new NewContentPredicate(this, 0))) {
            sendContentAdded("GarviDex");
        }

        HashSet set = challengeRepo.getAllIds();
        // journeyNames holds the challenge repository's ids from the last refreshSnapshot, so both
        // Challenge and Journey are looked for among challenge ids.
        HashSet set2 = this.journeyNames;

        // Ids present now that were not in the last snapshot
        b2_2.F(set2, "set2");
        x2_2 difference = new x2_2(set, set2);

        // When no challenge id is new, neither the Challenge nor the Journey event is sent.
        if (!difference.isEmpty()) {
            // The same new ids go through two ContentTypePredicate instances that differ only in
            // their int argument. Either event, both or neither may follow, and Challenge is
            // always sent before Journey.
            boolean isNewChallenge = difference.stream().anyMatch(new ContentTypePredicate(this, 18));
            boolean isNewJourney = difference.stream().anyMatch(new ContentTypePredicate(this, 8));

            if (isNewChallenge) {
                sendContentAdded("Challenge");
            }
            if (isNewJourney) {
                sendContentAdded("Journey");
            }
        }
    }


    /**
     * journeyNames is filled from the challenge repository, not from a separate journey source.
     */
    public final void refreshSnapshot() {
        trainingNames = trainingRepo.loadUids();
        journeyNames = challengeRepo.getAllIds();
        garviDexNames = coachingRepo.getAllIds();
    }

    /**
     * Every event has the same name, so only the "Type" property tells the content kinds apart.
     */
    public final void sendContentAdded(String type) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Type", type);
        analytics.trackEventWithProperties("New Content Added", eventParams);
    }

}
