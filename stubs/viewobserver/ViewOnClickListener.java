// Stand-in for the Facebook SDK's codeless click recorder (a renamed package of the shipped
// build). App events are not sent in this build, so attaching only notes each view once, by its
// identity hash, and leaves the view's own click listener as it is.
package viewobserver;

import android.view.View;

import java.util.HashSet;

public final class ViewOnClickListener {
    public static final HashSet<Integer> viewHashSet = new HashSet<>();
    public static final Companion Companion = new Companion();

    private ViewOnClickListener() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void attachListener(View view, View rootView, String activityName) {
            synchronized (viewHashSet) {
                viewHashSet.add(System.identityHashCode(view));
            }
        }
    }
}
