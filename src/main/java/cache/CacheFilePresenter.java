package cache;

import app.prefetch2.EventStoreModule;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Presents a file read from the cache; its FileListener hears about the file it asked for.
 */
public class CacheFilePresenter extends BasePresenter<ScreenNamed> {

    /** Listens for one cached file on behalf of its presenter (this$0). */
    public static final class FileListener extends EventStoreModule.Listener {
        public final CacheFilePresenter this$0;

        public FileListener(CacheFilePresenter presenter) {
            this.this$0 = presenter;
        }
    }
}
