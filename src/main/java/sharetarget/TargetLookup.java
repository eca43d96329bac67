package sharetarget;

import co.sylavik.shared.config.share.model.ShareOption;

import com.google.common.base.Enums;
import com.google.common.base.Optional;

/**
 * Looks a share link's target up among the share options by its constant's name; absent when no
 * option has that name.
 */
public final class TargetLookup {
    private TargetLookup() {
    }

    public static Optional<ShareOption> find(String name) {
        return Enums.getIfPresent(ShareOption.class, name);
    }
}
