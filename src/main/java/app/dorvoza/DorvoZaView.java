/*
 * View a DorvoZa presenter drives: it shows an action model or dismisses itself.
 */
package app.dorvoza;

import circles.CircleCreateValueModel;
import presenter.ScreenNamed;

public interface DorvoZaView extends ScreenNamed {
    void showAction(CircleCreateValueModel action);

    void dismiss();
}
