package sharing;

import co.sylavik.shared.config.share.model.ShareData;

import java.util.Map;

/**
 * Shares invites for the invite presenter (app.factories.ServiceFactory2, case 13) and hands the
 * generic share presenter's data on to the link step (share.ui.ShareTask 0,
 * app.async.ResultContinuation 12).
 */
public class ShareHelper {

    /**
     * The data to share for the option's target values. The link step after it reads the same
     * target values again from the option, so they only ride along here; the data itself is what
     * the next step captures and builds the link from.
     */
    public ShareData share(ShareData shareData, Map<String, String> targetValues) {
        return shareData;
    }
}
