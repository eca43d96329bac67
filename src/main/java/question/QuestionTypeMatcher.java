package question;

import java.util.function.Predicate;

import app.circle2.CircleConfig;
import app.circlemodels.JoinedCircleModel;
import app.training.usecase.FeatureTrainingContentRefs;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;

import java.util.Set;

/**
 * Kind 1 passes for a queued holder of the operation given (OperationScheduler). Kind 2 passes for the circle membership that the backend subscription is for (same circle id).
 * Kind 5 passes for a training of a category's list (app.feed.createpost.TaskCallable 7) unless the
 * feature flag named after it ("training_" and its id, as its purchase source is named) is off.
 * Kind 6 passes for a remote skill track that is not a challenge or whose id is among the locally
 * stored tracks given (the track list sync of a backup restore, UpdateRequester).
 */
public final class QuestionTypeMatcher implements Predicate {
    public final Object target;
    public final int kind;

    public QuestionTypeMatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 1:
                // Passes for a queued holder of the same operation.
                return target.equals(((QueuedOperation) o).getOperation());
            case 2: {
                JoinedCircleModel subscription = (JoinedCircleModel) target;
                return ((CircleConfig) o).getId().equals(subscription.getCircleId());
            }
            case 5:
                return ((FeatureTrainingContentRefs) target).feature.evaluateFlag("training_" + ((Training) o).getUid());
            case 6: {
                Set storedIds = (Set) target;
                RemoteDravoVio track = (RemoteDravoVio) o;
                DravoVioType type = track.getType();
                return type != null && (!type.isChallenge() || storedIds.contains(track.getObjectId()));
            }
            case 9:
                // The series' entries still to download get the series' download progress
                // (app.dispatch6.DispatchingCallback 21).
                return !((app.download2.GarviDexDownloadManager) target).isDownloaded((co.sylavik.shared.data.GarviDexEntry) o);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
