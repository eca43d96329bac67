/*
 * A MESSAGE tutorial step that holds a pop-up's texts, image path and image scale, all fixed at
 * construction; TutorialStepResult carries one as the step a result is for.
 */
package tutorialsteps;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;

/**
 * A message step: a pop-up with a title, subtitle, caption, an image (resourcePath, drawn at
 * scale) and a button.
 */
public class TutorialStepItemData extends BaseTutorialStep {

    public final String title;
    public final String subtitle;
    public final String caption;
    public final String buttonText;
    public final String resourcePath;
    /**
     * A factor for the image, stored as given; no range is checked here.
     */
    public final double scale;
    public final boolean dismissOnClose;

    public TutorialStepItemData(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs,
                                String title, String subtitle, String caption, String buttonText, String resourcePath,
                                double scale, boolean dismissOnClose) {
        // The type is fixed to MESSAGE and warmUpFlag to false; the key is stepId, element and
        // MESSAGE joined by underscores.
        super(stepId, element, TutorialStepType.MESSAGE, cardId, delayMs, durationMs, false);
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.buttonText = buttonText;
        this.resourcePath = resourcePath;
        this.scale = scale;
        this.dismissOnClose = dismissOnClose;
    }
}
