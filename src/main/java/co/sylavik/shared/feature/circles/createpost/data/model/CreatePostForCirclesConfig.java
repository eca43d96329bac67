/*
 * Remote config for posting to circles, made of a version, a hint string for deeplink input and an
 * optional join-and-post dialog. validate always checks version and walks the dialog through
 * validateDialog only when one is present. That method follows the chain of dialogs opened by
 * positive buttons until one ends in an event, which must equal EVENT_POSITIVE.
 */
package co.sylavik.shared.feature.circles.createpost.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.data.inappmessage.InAppMessage;
import co.sylavik.shared.data.inappmessage.InAppMessageFooterButton;

public class CreatePostForCirclesConfig implements Validatable {

    /**
     * The only event that the last positive button in a dialog chain may carry.
     */
    public static final String POSITIVE_BUTTON_EVENT = "EVENT_POSITIVE";
    private String version;
    private String inputHintForDeeplink;
    private InAppMessage joinAndPostDialog;

    public static CreatePostForCirclesConfig create(String version,
                                                    String inputHint,
                                                    InAppMessage joinAndPostDialog) {
        CreatePostForCirclesConfig config = new CreatePostForCirclesConfig();
        config.version = version;
        config.inputHintForDeeplink = inputHint;
        config.joinAndPostDialog = joinAndPostDialog;

        return config;
    }

    /**
     * Recursive: each dialog runs its own validate and must then have buttons, a positive button
     * and an action. Example: dialog A's positive action opens dialog B, and B's action has the
     * event EVENT_POSITIVE, so the chain passes; if B's event were EVENT_CLOSE, it would not meet
     * the event check.
     */
    private void validateDialog(InAppMessage inAppMessage) {
        inAppMessage.validate();

        Preconditions.checkNotNull(inAppMessage.getButtons(), "'buttons' must be defined");
        InAppMessageFooterButton positiveButton = inAppMessage.getButtons().getPositive();
        Preconditions.checkNotNull(positiveButton, "Positive button must be defined");
        Preconditions.checkNotNull(positiveButton.getAction(), "Positive button action must be defined");

        // A nested dialog takes priority, and the event is checked only when no dialog is set.
        if (positiveButton.getAction().getInAppMessage() != null) {
            validateDialog(positiveButton.getAction().getInAppMessage());
        } else {
            Preconditions.checkNotNull(positiveButton.getAction().getEvent(), "Positive button action must be an event");
            Preconditions.checkArgument(POSITIVE_BUTTON_EVENT.equals(positiveButton.getAction().getEvent()), "Positive button action event must be set to " + POSITIVE_BUTTON_EVENT);
        }
    }

    public String getInputHintForDeeplink() {
        return inputHintForDeeplink;
    }

    public InAppMessage getJoinAndPostDialog() {
        return joinAndPostDialog;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkString(version);
        if (joinAndPostDialog != null) {
            validateDialog(joinAndPostDialog);
        }
    }
}
