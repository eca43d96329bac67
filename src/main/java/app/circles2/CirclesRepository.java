package app.circles2;

import circles3.CachedCircle;
import circlemodel.CircleDraft;
import app.circlemodels.JoinedCircleModel;
import app.circles3.CirclesDiscoverSectionModel;
import app.functional.GarviDexModel;
import app.circle2.CircleConfig;
import app.task.Task2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Methods returning plain values (hasCircles, hasJoinedCircles, countJoinedCircles,
 * isJoinedLocally, getInitialCirclesToJoin) answer immediately. All the others return Task2.
 */
public interface CirclesRepository {

    /**
     * @return a Task that produces a list of circles the User has joined
     */
    Task2<List<CachedCircle>> loadCircles();

    /** The signed-in user's id, empty when none is stored. */
    Optional<String> getCurrentUserId();

    /**
     * @return beware, checks the locally stored circles which may or may not be up to date
     */
    boolean hasCircles();

    /**
     * @return beware, checks the locally stored circles which may or may not be up to date
     */
    boolean hasJoinedCircles();

    Task2<List<JoinedCircleModel>> loadCircleTopics();

    Task2<GarviDexModel> deleteCircle(String circleId);

    Task2 updateCircle(CircleDraft circle, String originalCircleId);

    Task2<GarviDexModel> leaveCircle(String circleId);

    int countJoinedCircles();

    Task2 createCircle(CircleDraft circle);

    /**
     * A circle that is not found is an empty Optional, not a failed task.
     */
    Task2<Optional<CachedCircle>> findCircle(String circleId);

    Task2<Boolean> checkJoined(String circleId);

    Task2<List<CirclesDiscoverSectionModel>> loadCircleSuggestions();

    boolean isJoinedLocally(String circleId);

    Task2<CircleConfig> getCircleMembership(String circleId);

    Task2<List<CircleConfig>> loadMemberships(Collection<String> circleIds);

    Task2<List<CircleConfig>> loadAllMemberships();

    Task2 joinCircles(int enrollMo, ArrayList circleNames);

    int getInitialCirclesToJoin();

}
