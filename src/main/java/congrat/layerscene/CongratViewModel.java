package congrat.layerscene;

/**
 * What a congrat scene's layout reports: a tap to continue, the close button, or the share button.
 */
public interface CongratViewModel {

    void onTapToContinue();

    void onCloseClicked();

    void onShareClicked();
}
