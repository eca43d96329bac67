package loading;

import dialogs.ProgressDialog;

/**
 * Holds the progress dialog shown while a load runs; null when none is shown.
 */
public class LoadingController {
    public ProgressDialog dialog;
}
