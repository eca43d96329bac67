package congrat.layerscene;

/**
 * What a congrat scene's layout reports: a tap to continue, or the close button.
 */
public interface CongratViewModel {

    void onTapToContinue();

    void onCloseClicked();
}
