package app.sharemedia;

import app.sharing.DeepLinkConfig;

import co.sylavik.shared.config.share.model.ShareOption;
import co.sylavik.shared.config.share.model.ShareOptionItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Hands out the {@link ShareMediaHandler} of each share option, one per option; a share with no
 * option set goes out as {@link ShareOption#GENERIC}.
 */
public class ShareMediaProvider {
    private final Map<ShareOption, ShareMediaHandler> handlers = new EnumMap<>(ShareOption.class);

    @Inject
    public ShareMediaProvider() {
    }

    public synchronized ShareMediaHandler getHandler(ShareOption option) {
        ShareOption key = option != null ? option : ShareOption.GENERIC;
        ShareMediaHandler handler = handlers.get(key);
        if (handler == null) {
            handler = new ShareMediaHandler(key);
            if (key == ShareOption.OTHER) {
                handler.deepLinkConfig = new DeepLinkConfig(this);
            }
            handlers.put(key, handler);
        }
        return handler;
    }

    /** The handlers of the listed options, in the list's order. */
    public List<ShareMediaHandler> getHandlers(List<ShareOptionItem> items) {
        List<ShareMediaHandler> result = new ArrayList<>(items.size());
        for (ShareOptionItem item : items) {
            result.add(getHandler(item.getOption()));
        }
        return result;
    }
}
