/*
 * Runs under Robolectric against the application's own dependency component, so the repository
 * under test is the one the app would build, not a hand-made mock.
 */
package app.circles2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.task.Task2;
import co.sylavik.app.SylaVikApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circles come from the remote config's circle list: with none there, there is nothing to join. */
@RunWith(RobolectricTestRunner.class)
public class CirclesRepositoryImplTest {

    @Test
    public void noCircleConfigMeansNoMembershipsAndNothingJoined() throws Exception {
        // The cast expects the component's circles provider to hand back this implementation; any
        // other type ends the test with a ClassCastException.
        CirclesRepositoryImpl circles = (CirclesRepositoryImpl)
                SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).circlesApiProvider.get();
        assertFalse(circles.isCirclesDisabled());
        Task2<?> memberships = circles.loadAllMemberships();
        // Blocks until the task settles, so the fault and result checks below never read an
        // unfinished task.
        memberships.waitForCompletion();
        assertFalse(memberships.isFaulted());
        assertEquals(0, ((java.util.List<?>) memberships.getResult()).size());
        // 'c1' is just a sample id; with nothing joined, it must read false.
        assertFalse(circles.isJoinedLocally("c1"));
        assertEquals(0, circles.joinedCircles().size());
    }
}
