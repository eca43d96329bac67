/*
 * Contract for the set of joined circles: queries, changes by join, leave or clear, and listeners
 * told of changes.
 */
package app.circles;

import app.circle.ContentOwnerHolder;
import app.circle.JoinedCircleInfoModel;

import java.util.List;
import java.util.Optional;

public interface JoinedCirclesStorage {

    public interface Listener {
        /**
         * DatabaseJoinedCirclesStorage passes the old list and then the new one, both sorted with
         * SortComparator(3).
         */
        void onCirclesChanged(List<ContentOwnerHolder> list, List<ContentOwnerHolder> list2);
    }

    void addListener(Listener listener);

    void clear();

    Optional<ContentOwnerHolder> findById(String str);

    List<ContentOwnerHolder> getCircles();

    List<String> getIds();

    void join(List<ContentOwnerHolder> list);

    void joinCircle(JoinedCircleInfoModel joinedCircleInfoModel);

    void leave(String str);

    void removeListener(Listener listener);
}
