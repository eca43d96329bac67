/*
 * A single Function implementation whose behaviour for apply is fixed by the case index given at
 * construction. The captured object supplies the context for that case, and the argument is cast
 * to the type the case expects. A mismatch between index and argument therefore throws
 * ClassCastException. Case 0 is the one CompositeConfigSource uses to stream each source's keys
 * for a prefix.
 */
package app.remoteconfig;

import app.alnotra.listeners.ConfigMapper;
import app.editorial2.EditorialScreenPresenter;
import app.editorial2.EditorialCollectionLoadCallback;
import app.editorial3.LoadedEditorial;
import app.repository.JournalEntryRepository;
import app.training.usecase.FeatureTrainingContentRefs;

import co.sylavik.shared.data.Training;

import coaching3.CoachingItem;

import com.google.common.collect.e0_2;

import content.JournalEntryRow;

import createpost.PostDependencies;

import solnezo.SolneZoStorage;
import solnezo.LiveDravoVioManagerImpl;

import livefeed.LiveFeed;

import livesession.HostingUserState;

import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import org.joda.time.DateTime;

import remoteconfig.RemoteConfig;

import training.TrainingItem;

// Shared function whose behaviour is chosen by the case index.
public final class SwitchFunction implements Function {
    public final int switching_field;
    public final Object captured;

    public SwitchFunction(Object obj, int i) {
        this.switching_field = i;
        this.captured = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.switching_field;
        Object obj2 = this.captured;
        switch (i) {
            case 0:
                String str = (String) obj2;
                RemoteConfig remoteConfig = (RemoteConfig) obj;
                Set keysByPrefix = remoteConfig.getKeysByPrefix(str);
                // Returns a stream, not a set, so a flatMap can merge the keys of several sources.
                return keysByPrefix.stream();
            case 1:
                return ((JournalEntryRepository) obj2).toModel((JournalEntryRow) obj);
            case 2:
                CoachingItem coachingItem = (CoachingItem) obj2;
                CoachingItem coachingItem2 = (CoachingItem) obj;
                // Keeps the captured item when the uids match, and otherwise returns the incoming
                // item.
                if (!coachingItem2.getUid().equals(coachingItem.getUid())) {
                    coachingItem = coachingItem2;
                }
                return coachingItem;
            case 3: {
                PostDependencies postDependencies = (PostDependencies) obj2;
                HostingUserState hostingUserState = (HostingUserState) obj;
                PostDependencies.Availability availability;
                // Only the current user may post; every other hosting user gives NOT_ALLOWED.
                if (hostingUserState.isCurrentUser()) {
                    Object[] formatArgs = new Object[2];
                    String hostingUserId = hostingUserState.getHostingUser().getId();
                    SolneZoStorage solneZoStorage = postDependencies.userPrefs;
                    formatArgs[0] = solneZoStorage.preferences.getString("live_challenge_last_joined_feed_id", null);
                    formatArgs[1] = hostingUserId;
                    // For example, feed "f1" and host "u9" give "broadcast_f1_u9". If no feed id
                    // is stored, %s prints "null", giving "broadcast_null_u9".
                    String broadcastKey = String.format("broadcast_%s_%s", formatArgs);
                    long lastBroadcastMillis = solneZoStorage.preferences.getLong(broadcastKey, -1L);
                    // A stored -1 means no broadcast was recorded, and that case yields AVAILABLE.
                    // Otherwise the broadcast time goes through ConfigMapper case 6.
                    Optional lastBroadcast = lastBroadcastMillis != -1L ? Optional.of(new DateTime(lastBroadcastMillis)) : Optional.empty();
                    availability = (PostDependencies.Availability) lastBroadcast.map(new ConfigMapper(postDependencies, 6)).orElse(PostDependencies.Availability.AVAILABLE);
                } else {
                    availability = PostDependencies.Availability.NOT_ALLOWED;
                }
                return availability;
            }
            case 4:
                FeatureTrainingContentRefs featureTrainingContentRefs = (FeatureTrainingContentRefs) obj2;
                Training training = (Training) obj;
                // Available once fully downloaded; the last argument (duration hidden) is true when the
                // training has no media files.
                return TrainingItem.create(training, featureTrainingContentRefs.trainingMedia.sumByTrainingUid(training.getUid()), featureTrainingContentRefs.trainingFeed.isFullyDownloaded(training), !featureTrainingContentRefs.trainingMedia.hasFiles(training.getUid()));
            case 5:
                return ((LiveDravoVioManagerImpl) obj2).fetchFeed((LiveFeed) obj);
            case 6:
                EditorialScreenPresenter challengeNotifier = (EditorialScreenPresenter) obj2;
                LoadedEditorial loadedEditorial = (LoadedEditorial) obj;
                // Runs only for its side effect of posting the load callback to the presenter, so
                // the mapped result is null.
                challengeNotifier.post(new EditorialCollectionLoadCallback(challengeNotifier, loadedEditorial, 0));
                return null;
            case 7:
                return null;
            default:
                // Any index not listed builds an e0_2 from the captured object and the input, in
                // that order.
                return new e0_2(obj2, obj);
        }
    }
}
