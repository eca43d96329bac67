/*
 * Checks the circle form's eligibility rule in CREATE mode, using drafts that differ only in name
 * and description.
 */
package torsabex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.circles.create.FormMode;
import circlecreation.CircleImageFactory;
import circlecreation.CirclePrivacyFactory;
import circlemodel.CircleDraft;
import circlemodel.CirclePrivacy;
import factories.UtilityFactory;

/** A new circle can be made once its name (1 to 75 characters) and a description are given. */
@RunWith(RobolectricTestRunner.class)
public class TorsaBexEligibilityCheckerTest {
    /**
     * The factory's product is cast to the checker type, so the test relies on get returning that
     * class.
     */
    private final TorsaBexEligibilityChecker checker = (TorsaBexEligibilityChecker) new UtilityFactory(
            CirclePrivacyFactory.InstanceHolder.INSTANCE, CircleImageFactory.InstanceHolder.INSTANCE, 29).get();

    private static CircleDraft draft(String name, String description) {
        // Only the name, the description and PRIVATE privacy are set; the other two parts are
        // empty.
        return new CircleDraft(Optional.empty(), Optional.of(name), Optional.of(description), Optional.empty(),
                Optional.of(CirclePrivacy.PRIVATE));
    }

    @Test
    public void aNewCircleNeedsANameAndADescription() {
        assertTrue(checker.isEligible(FormMode.CREATE, null, draft("Early risers", "Up at six")));
        // A blank description and a one-space name each fail, so whitespace alone does not count
        // as given.
        assertFalse(checker.isEligible(FormMode.CREATE, null, draft("Early risers", "  ")));
        assertFalse(checker.isEligible(FormMode.CREATE, null, draft(" ", "Up at six")));
        // A name of 76 characters is rejected.
        assertFalse(checker.isEligible(FormMode.CREATE, null, draft("x".repeat(76), "Up at six")));
    }
}
