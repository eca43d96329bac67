/*
 * Creates the challenge list screen with Robolectric and takes the use case its presenter was
 * given, so the test covers the same wiring the screen uses. With nothing stored, fetchChallenges
 * must end faulted with MissingChallengesException.
 */
package co.sylavik.shared.feature.challenge.list.domain.usecase;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.challenge5.ChallengeList;
import app.task.Task;
import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The challenge list's use case, as the list screen's presenter is given it. */
@RunWith(RobolectricTestRunner.class)
public class GetChallengeListUseCaseTest {

    @Test
    public void withNoChallengeStoredTheListFailsAsMissingChallenges() throws Exception {
        ChallengeListActivity screen = Robolectric.buildActivity(ChallengeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeListActivity.class)).create().get();
        GetChallengeListUseCase useCase = screen.presenter.challengeListUseCase;
        Task<ChallengeList> list = useCase.fetchChallenges();
        list.waitForCompletion();
        // The error's string form is the assertion message, so any other failure shows what it
        // was.
        assertTrue(String.valueOf(list.getError()), list.getError() instanceof GetChallengeListUseCase.MissingChallengesException);
    }
}
