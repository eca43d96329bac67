package photopicker;

/**
 * A side effect that opens the photo picker; its Source says which picture the user is to pick.
 */
public final class PhotoPickerAction {
    private PhotoPickerAction() {
    }

    /**
     * Which picture the picker is opened for.
     */
    public enum Source {
        SELECT_MAIN_PICTURE,
        SELECT_MERGED_MAIN_AND_SELFIE_PICTURE
    }
}
