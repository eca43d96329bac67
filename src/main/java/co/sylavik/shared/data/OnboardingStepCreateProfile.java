package co.sylavik.shared.data;

/**
 * Step that opens the login screen to create the user's profile: account, then name and picture.
 * The flags say which parts are required and which the user may skip.
 */
public class OnboardingStepCreateProfile extends OnboardingStep {

    public static final String LABEL = "createProfile";

    private boolean required;
    private boolean manualSetupRequired;
    private boolean manualSetupShown;
    private boolean nameSkipAllowed;
    private boolean emailSkipAllowed;
    private boolean pictureSkipAllowed;

    @Override
    public String getType() {
        return LABEL;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isManualSetupRequired() {
        return manualSetupRequired;
    }

    public boolean isManualSetupShown() {
        return manualSetupShown;
    }

    public boolean isNameSkipAllowed() {
        return nameSkipAllowed;
    }

    public boolean isEmailSkipAllowed() {
        return emailSkipAllowed;
    }

    public boolean isPictureSkipAllowed() {
        return pictureSkipAllowed;
    }

    @Override
    public void validate() throws RuntimeException {
    }
}
