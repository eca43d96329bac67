/*
 * Holds the texts of one pledge-confirmation congrat scene and lets a script build it with
 * chainable setters and with-methods, which also set the inherited identifier, duration and
 * continue flag. resolve copies the scene into a new one whose three texts have gone through a
 * TextFormatter, so this instance stays an unformatted template. validate requires the
 * confirmation message. equals and hashCode add the three texts to the fields that Scene already
 * compares.
 */
package co.sylavik.shared.ruleengine.data.congrat;

import java.util.Objects;

import text.TextFormatter;
import util.Preconditions;

/** Congrat scene that confirms the daily pledge: the confirmation message and who else pledged. */
public class DailyPledgeConfirmScene extends Scene {

    private String confirmationMessage;
    private String topUsersWhoPledged;
    private String bottomUsersWhoPledged;

    public DailyPledgeConfirmScene() {
    }

    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public DailyPledgeConfirmScene setConfirmationMessage(String confirmationMessage) {
        this.confirmationMessage = confirmationMessage;
        return this;
    }

    public String getTopUsersWhoPledged() {
        return topUsersWhoPledged;
    }

    public DailyPledgeConfirmScene setTopUsersWhoPledged(String topUsersWhoPledged) {
        this.topUsersWhoPledged = topUsersWhoPledged;
        return this;
    }

    public String getBottomUsersWhoPledged() {
        return bottomUsersWhoPledged;
    }

    public DailyPledgeConfirmScene setBottomUsersWhoPledged(String bottomUsersWhoPledged) {
        this.bottomUsersWhoPledged = bottomUsersWhoPledged;
        return this;
    }

    public DailyPledgeConfirmScene withIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public DailyPledgeConfirmScene withDuration(int durationInSeconds) {
        // Turns seconds into the base class's milliseconds. Multiplying by the long 1000L does the
        // product in long arithmetic, so 3 gives 3000 and large int values do not overflow.
        this.duration = durationInSeconds * 1000L;
        return this;
    }

    public DailyPledgeConfirmScene withShowContinue(boolean showContinue) {
        this.showContinue = showContinue;
        return this;
    }

    @Override
    public Scene resolve(TextFormatter textFormatter) {
        // Builds a fresh scene instead of formatting in place, so this instance keeps its raw
        // texts and can be resolved again with another formatter.
        DailyPledgeConfirmScene clone = new DailyPledgeConfirmScene();
        clone.identifier = identifier;
        clone.duration = duration;
        clone.showContinue = showContinue;
        // Only the three texts go through the formatter; the identifier, duration and continue
        // flag are copied as they are.
        clone.confirmationMessage = textFormatter.format(confirmationMessage);
        clone.topUsersWhoPledged = textFormatter.format(topUsersWhoPledged);
        clone.bottomUsersWhoPledged = textFormatter.format(bottomUsersWhoPledged);
        return clone;
    }

    @Override
    public void validate() throws RuntimeException {
        // Only the confirmation message is checked, so both user lists may stay unset.
        Preconditions.checkMandatory("Could not validate DailyPledgeConfirmScene: confirmationMessage is mandatory", confirmationMessage);
    }

    @Override
    public boolean equals(Object o) {
        // Scene.equals returns false unless o is of exactly this class, so the cast below cannot
        // fail.
        if (!super.equals(o)) return false;
        DailyPledgeConfirmScene that = (DailyPledgeConfirmScene) o;
        return true
                && Objects.equals(confirmationMessage, that.confirmationMessage)
                && Objects.equals(topUsersWhoPledged, that.topUsersWhoPledged)
                && Objects.equals(bottomUsersWhoPledged, that.bottomUsersWhoPledged);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), confirmationMessage, topUsersWhoPledged, bottomUsersWhoPledged);
    }
}
